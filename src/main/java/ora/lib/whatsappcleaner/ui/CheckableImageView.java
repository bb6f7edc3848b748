/*
 * An image view that keeps a checked flag and swaps between a checked and an unchecked drawable,
 * so it can serve as a selection mark. toggle goes through setChecked, so the image always follows
 * the flag once either has been called.
 */
package ora.lib.whatsappcleaner.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import storage.manager.ora.R;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * Starts false, but the constructor does not call setChecked, so the layout's own image shows
     * until the first setChecked or toggle.
     */
    public boolean checked = false;

    public CheckableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.Checkable
    public final boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setImageResource(R.drawable.ic_menu_checked);
        } else {
            setImageResource(R.drawable.ic_similar_photo_unchecked);
        }
    }

    @Override // android.widget.Checkable
    public final void toggle() {
        setChecked(!this.checked);
    }
}
