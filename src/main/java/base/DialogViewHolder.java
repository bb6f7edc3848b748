package base;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a dialog's layout that get restyled: its top area and its title.
 */
public final class DialogViewHolder {
    public final View topView;
    public final TextView titleTextView;

    public DialogViewHolder(View topView, TextView titleTextView) {
        this.topView = topView;
        this.titleTextView = titleTextView;
    }
}
