/*
 * Dialog button listener dispatched by kind. Kind 0 turns a selection in the traffic-type dialog
 * into a sort type on its activity. Any other kind casts target to JsResult and forwards it, with
 * the dialog and the clicked position, to Xb.c.
 */
package app.ui.listener4;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;

    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch ( this.kind )
        {
            case 0:
                // For kind 0, target must be a TrafficTypeDialogFragment.
                NetworkTrafficMainActivity activity = (NetworkTrafficMainActivity) ( (NetworkTrafficMainActivity.TrafficTypeDialogFragment) this.target ).getActivity();
                // A dialog whose activity is gone ignores the click.
                if ( activity == null )
                {
                    return;
                }
                // maps the dialog's item position to a sort type
                switch ( i )
                {
                    // Positions 0 and 1 are sort types 0 and 1, and every later position gives 2.
                    case 0:
                    case 1:
                        break;
                    default:
                        i = 2;
                }
                int i2 = i;
                // This listener always passes false as the second argument, so choosing position 4
                // calls setSortType(2, false).
                activity.setSortType( i2, false );
            return;
            default:
                Xb.c( (JsResult) this.target, dialogInterface, i );
        }
    }
}
