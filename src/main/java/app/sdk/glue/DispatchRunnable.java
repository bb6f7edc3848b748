/*
 * Runs one of five actions chosen by kind, casting the stored target to the type that action
 * needs. Kind 2 hides a dialog's top view and restyles its title.
 */
package app.sdk.glue;

import android.view.View;
import android.widget.TextView;

import com.facebook.GraphRequest;
import com.inmobi.media.A0;
import com.inmobi.media.B0;
import com.inmobi.media.m6_2;
import com.ironsource.he_2;
import com.ironsource.ue_2;

import base.DialogViewHolder;
import util.DateUtils2;
import util.DensityUtils;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind 0, so run takes the first branch with this target.
     */
    public DispatchRunnable(GraphRequest.b_2 target, long time, long interval) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((GraphRequest.e_2)this.target).b();
                break;
            case 1:
                he_2.c(((ue_2)this.target));
                break;
            case 2:
                DialogViewHolder holder = (DialogViewHolder)this.target;
                View view = holder.topView;
                if(view!=null) {
                    // Gone, so the top view also stops taking layout space.
                    view.setVisibility(View.GONE);

                }
                TextView textView = holder.titleTextView;
                // Only the 15 dp argument is nonzero and is converted to pixels by dpToPx;
                // setTextSize with a plain float sets 18 scaled pixels.
                DateUtils2.setMargins(textView, 0, DensityUtils.dpToPx(15.0F), 0, 0);
                textView.setTextSize(18.0F);

                break;
            case 3:
                A0.a(((B0)this.target));
                break;
            // Any kind other than 0 to 3 lands here and needs an m6_2 target.
            default:
                m6_2.d(((m6_2)this.target));
                break;
        }
    }
}
