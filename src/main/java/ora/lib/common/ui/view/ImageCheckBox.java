package ora.lib.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A check box drawn as an image, checked or not.
 */
public class ImageCheckBox extends AppCompatImageView {
    public boolean checked;

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    public void toggle() {
        setChecked(!checked);
    }
}
