package photoprivacyui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The "Got it" button of the location sheet: closes the sheet.
 */
public final class GotItClickListener implements View.OnClickListener {
    public final DialogFragment sheet;
    public final int kind;

    public GotItClickListener(DialogFragment sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismissAllowingStateLoss();
    }
}
