/*
 * On click, calls r on the float window permission dialog fragment with the activity it is
 * attached to, which is null if the fragment has been detached.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.AppLockMainActivity;

public final class FragmentRefreshClickListener implements View.OnClickListener {

    public final AppLockMainActivity.GrantFloatWindowDialogFragment fragment;

    public FragmentRefreshClickListener(AppLockMainActivity.GrantFloatWindowDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppLockMainActivity.GrantFloatWindowDialogFragment fragment = this.fragment;
        fragment.r(fragment.getActivity());
    }
}
