/*
 * Handles a click in one of two ways, chosen by the integer kind. Kind 0 closes a
 * SuggestRemoveAdsActivity, and any other kind dismisses an OptionDialogFragment.
 */
package app.listener2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import rating.OptionDialogFragment;
import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and target must be of the type that branch casts to, or the
     * cast throws.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SuggestRemoveAdsActivity activity = (SuggestRemoveAdsActivity) target;
                int defaultValue = SuggestRemoveAdsActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            default: {
                OptionDialogFragment fragment = (OptionDialogFragment) target;
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    fragment.dismissSafely(activity);
                }
                return;
            }
        }
    }
}
