/*
 * Click listener with a type code. Code 0 switches a PermissionManagerMainActivity's title bar to
 * view mode. Any other code forwards the click from a FeatureRecommendFragment to its host
 * activity's onRecommendAction.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.view.TitleBar;

import im.Logger;
import ly.FeatureRecommendFragment;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

public final class PermissionManagerActionListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public PermissionManagerActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PermissionManagerMainActivity) obj).titleBar.setTitleMode(TitleBar.TitleMode.View);
                return;
            default:
                FeatureRecommendFragment fragment = (FeatureRecommendFragment) obj;
                Logger logger = FeatureRecommendFragment.LOG;
                FragmentActivity activity = fragment.getActivity();
                // The host is reached only if the fragment's activity implements
                // FeatureRecommendFragment.Host. Otherwise the click is dropped, including when
                // the activity is null, since instanceof is false for null.
                if (activity instanceof FeatureRecommendFragment.Host) {
                    ((FeatureRecommendFragment.Host) activity).onRecommendAction();
                    return;
                }
                return;
        }
    }
}
