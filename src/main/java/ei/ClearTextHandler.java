package ei;

import android.widget.EditText;

/**
 * An input with a clear button: holds its edit text and hears when the text was cleared.
 */
public abstract class ClearTextHandler {
    public EditText editText;

    public abstract void onTextCleared();
}
