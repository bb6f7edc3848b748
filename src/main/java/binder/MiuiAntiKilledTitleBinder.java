package binder;

import android.view.View;
import android.widget.ImageView;

import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import helper.AccessPermissionHelper;

import storage.manager.ora.R;

/**
 * Fills the title of the MIUI anti-killed guide with the app's panel and icon, and hands the icon
 * to the fragment, which animates it.
 */
public final class MiuiAntiKilledTitleBinder implements ThinkDialogFragment.DialogViewBinder {
    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment fragment;
    public final AccessPermissionHelper.Guide guide;

    public MiuiAntiKilledTitleBinder(MiuiOldAndHuaweiNewAntiKilledGuideDialogFragment fragment,
                                     AccessPermissionHelper.Guide guide) {
        this.fragment = fragment;
        this.guide = guide;
    }

    @Override
    public void bind(View view) {
        ((ImageView) view.findViewById(R.id.iv_background_panel)).setColorFilter(guide.getColor());
        ImageView appIcon = view.findViewById(R.id.iv_app);
        appIcon.setImageDrawable(guide.getIcon());
        fragment.imageView = appIcon;
        fragment.animatedView = appIcon;
    }
}
