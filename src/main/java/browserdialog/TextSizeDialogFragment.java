package browserdialog;

import androidx.fragment.app.DialogFragment;

import dialog.DialogResultHelper;

/**
 * Lets the user set a browser tab's text size with a seek bar; shown from the tab, which is told
 * once when it closes.
 */
public class TextSizeDialogFragment extends DialogFragment {
    public static final String TAG = "TextSizeDialogFragment";

    public final DialogResultHelper resultHelper = new DialogResultHelper(this, TAG);
}
