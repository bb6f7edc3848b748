/*
 * Runs one of seven click actions on an untyped target, chosen by an integer code. The actions are
 * compressing the selected videos, closing the virus-pattern screen, delegating to a player
 * control view, opening the full-screen photo viewer, requesting the exact-alarm permission,
 * running a widget-pin task and dismissing the uninstall dialog. The photo viewer path finds the
 * tapped image through the grouped adapter and adds a PhotoViewFragment to the host fragment's
 * child manager, then registers for its result. Any code other than 0 to 5 reaches the default
 * branch, which expects the uninstall dialog fragment.
 */
package app.ui.listener3;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.AdManager;

import app.album.ImageGroupAdapter;
import app.core.PhotoViewResultListener;
import app.recycler.GroupedAdapter;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import common.Handlers;
import common.Logger;

import results.VideoCompressItem;

import io.bidmachine.media3.ui.PlayerControlView;

import java.util.ArrayList;
import java.util.Collection;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.jalrivia.ui.models.ImageModel;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;

import ora.photo.ui.PhotoViewFragment;

import permission.PermissionHelper;

import jalrivia.ui.preview.GalleryFragmentHolder;

import model.ImageGroup;

import presenter.VideoCompressingPresenter;

import storage.manager.ora.R;

import util.CollectionUtils2;

public final class PhotoActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;



    public PhotoActionClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) this.target;
                int i = VideoCompressingActivity.DEFAULT_VALUE;
                VideoCompressingPresenter compressPresenter = videoCompressingActivity.presenterDelegate.getPresenter();
                Collection collection = videoCompressingActivity.resultMap.values();
                // Collects only the results whose selected flag is set, in the map's iteration
                // order. An empty map yields an empty list, which is still passed to the
                // presenter.
                ArrayList list = new ArrayList<>();
                if (CollectionUtils2.isNotEmpty(collection)) {
                    for (Object o : collection) {
                        if (((VideoCompressItem) o).selected) {
                            list.add(o);
                        }
                    }
                }
                // The second argument, true, is what separates this path from the same collection
                // in SelectClickListener, which passes false.
                compressPresenter.processSelected(list, true);
                break;
            case 1:
                VirusPatternUpdateActivity virusPatternUpdateActivity = (VirusPatternUpdateActivity) this.target;
                int patternDefault = VirusPatternUpdateActivity.DEFAULT_INT;
                virusPatternUpdateActivity.finish();
                break;
            case 2:
                PlayerControlView.b((PlayerControlView) this.target, view);
                break;
            case 3:
                openPhotoView();
                break;
            case 4:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) this.target;
                int diaryDefault = AppDiaryActivity.NONE;
                // The exact-alarm permission exists only from API 31, so on older versions this
                // click does nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    Logger permissionLogger = PermissionHelper.LOG;
                    PermissionRequestAutoCloseActivity.launchForPermission(appDiaryActivity, "exact_alarm", 0);
                    AdManager.getInstance().getClass();
                    // Marks the next app-open ad to be skipped. It then posts a follow-up task,
                    // with code 1 and the label Exact Alarm, to the main handler 60000 ms later.
                    // That task wraps a ClearAppOpenSkipRunnable.
                    AdManager.skipNextAppOpenAd();
                    com.facebook.appevents.ClearAppOpenSkipRunnable eventTask = new com.facebook.appevents.ClearAppOpenSkipRunnable();
                    com.applovin.impl.mediation.PermissionFollowUpOrReopenTabTask timeoutRunnable = new com.applovin.impl.mediation.PermissionFollowUpOrReopenTabTask(1, eventTask, "Exact Alarm");
                    Handlers.MAIN.postDelayed(timeoutRunnable, 60000L);
                }
                break;
            case 5:
                WidgetFunctionActivity widgetFunctionActivity = (WidgetFunctionActivity) this.target;
                int widgetDefault = WidgetFunctionActivity.defaultValue;
                // Hands a task with code 1 to runIfPinSupported, which decides whether it runs.
                widgetFunctionActivity.runIfPinSupported(new com.applovin.impl.sdk.k0_2(widgetFunctionActivity, 1));
                break;
            default:
                BaseMainActivity.UninstallAppDialogFragment uninstallFragment = (BaseMainActivity.UninstallAppDialogFragment) this.target;
                FragmentActivity activity = uninstallFragment.getActivity();
                // A detached fragment has no activity, and the click then does nothing.
                if (activity != null) {
                    uninstallFragment.dismissDialog(activity);
                    break;
                }
                break;
        }
    }

    /**
     * Opens the photo viewer at the tapped image. It does nothing if the group, the image or the
     * fragment holder is missing.
     */
    private void openPhotoView() {
        ImageGroupAdapter.ImageViewHolder imageViewHolder = (ImageGroupAdapter.ImageViewHolder) this.target;
        ImageGroupAdapter imageGroupAdapter = imageViewHolder.adapter;
        // findPosition splits the flat adapter position into a group index and a child index
        // within that group.
        GroupedAdapter.Position position = GroupedAdapter.GroupHelper.findPosition(imageViewHolder.getBindingAdapterPosition(), imageGroupAdapter.items);
        ImageGroup imageGroup = (ImageGroup) imageGroupAdapter.getItem(position.group);
        if (imageGroup != null) {
            ImageModel model = imageGroup.getImage(position.child);
            if (model != null) {
                GalleryFragmentHolder opener = imageGroupAdapter.fragmentHolder;
                if (opener != null) {
                    // The index passed on is the model's place in the adapter's whole imageModels
                    // list, found with equals, not its child index within the group.
                    int indexOf = imageGroupAdapter.imageModels.indexOf(model);
                    Fragment hostFragment = opener.fragment;
                    Fragment fragment = new PhotoViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("photo_view://current_photo_index", indexOf);
                    fragment.setArguments(bundle);
                    FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // Only the enter animation is set. The exit and pop slots are 0, which means
                    // no animation.
                    transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
                    transaction.add(R.id.v_photo_view_container, fragment, "PhotoViewFragment");
                    // commit is asynchronous, so the fragment is attached on a later pass of the
                    // main loop.
                    transaction.commit();
                    // The host fragment is the lifecycle owner, so results arrive only while it is
                    // at least started. Opening the viewer again replaces the listener registered
                    // under the same key.
                    hostFragment.getChildFragmentManager().setFragmentResultListener("photoView://request", hostFragment, new PhotoViewResultListener());
                }
            }
        }
    }
}
