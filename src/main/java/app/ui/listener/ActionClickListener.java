/*
 * One click listener class shared by two actions chosen by actionType: 0 finishes the
 * RecentAppMainActivity held as target, and any other value passes target to a helper on another
 * type.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final KeyEvent.Callback target;
    public final int actionType;

    public ActionClickListener(KeyEvent.Callback target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        KeyEvent.Callback callback = this.target;
        // The target must match the cast for its type: a mismatched target fails with
        // ClassCastException only when clicked, not at construction.
        switch (type) {
            case 0:
                int unusedValue = RecentAppMainActivity.unusedInt;
                ((RecentAppMainActivity) callback).finish();
                break;
            default:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) callback);
                break;
        }
    }
}
