/*
 * Routes a view click to one of eight actions chosen by the integer passed at construction,
 * casting the stored target to the class that action expects. Codes 0 to 7 each expect a specific
 * target class, and any other value falls to the default branch, which finishes an
 * AddGameActivity. If the code and the target do not match, the cast throws ClassCastException
 * when the view is clicked, not when the listener is built. The actions include confirming a
 * compression cancel, toggling select-all for break-in alerts or an image group, launching the
 * system uninstall screen and scrolling the home fragment.
 */
package app.ui.listener3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import app.album.ImageGroupAdapter;
import app.core.ActivityRunnable;
import app.recycler.GroupedAdapter;
import toolkit.HomeFragment;

import applock.ui.adapter.BreakInAlertListAdapter;

import common.Logger;

import helper.AccessPermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import ora.lib.appdiary.ui.activity.AppDiaryActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.applock.ui.activity.BreakInAlertUpdater;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;

import model.ImageGroup;

import storage.manager.ora.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed for the listener's lifetime, so one instance
     * always performs the same action.
     */
    public final int type;
    /**
     * Held as Object and cast in each branch, so it must be an instance of the class that the
     * chosen type expects.
     */
    public final Object target;

    public ActionClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final VideoCompressingActivity videoCompressingActivity = (VideoCompressingActivity) this.target;
                int i = VideoCompressingActivity.DEFAULT_VALUE;
                com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(videoCompressingActivity);
                builder.c(R.string.dialog_msg_cancel_compression);
                builder.e(io.bidmachine.R.string.no, null, true);
                builder.d(io.bidmachine.R.string.yes, new CompressingExitDialogListener(videoCompressingActivity));
                // The built dialog is stored in cancelDialog before it is shown, so the activity
                // can reach it while it is open. The dismiss listener sets the field back to null.
                // The yes button goes to CompressingExitDialogListener.
                videoCompressingActivity.cancelDialog = builder.a();
                videoCompressingActivity.cancelDialog.setOnDismissListener(new CompressingDialogDismissListener(videoCompressingActivity));
                videoCompressingActivity.cancelDialog.show();
                break;
            case 1:
                final BreakInAlertListActivity breakInAlertListActivity = (BreakInAlertListActivity) this.target;
                // The tri-state checkbox cycles here. State 1 clears every selection and moves to
                // 2, and state 2 selects every alert and moves to 1. Any other state is written
                // back unchanged, with no change to the selection.
                int checkState = breakInAlertListActivity.selectAllCheckBox.getCheckState();
                if (checkState == 1) {
                    BreakInAlertListAdapter breakInAlertListAdapter = breakInAlertListActivity.alertAdapter;
                    breakInAlertListAdapter.selectedItems.clear();
                    breakInAlertListAdapter.notifyDataSetChanged();
                    BreakInAlertUpdater breakInAlertUpdater = breakInAlertListAdapter.listener;
                    if (breakInAlertUpdater != null) {
                        // The listener receives the same map that was just cleared, so it sees an
                        // empty selection.
                        breakInAlertUpdater.updateSelection(breakInAlertListAdapter.selectedItems);
                    }
                    checkState = 2;
                } else if (checkState == 2) {
                    BreakInAlertListAdapter breakInAlertListAdapter2 = breakInAlertListActivity.alertAdapter;
                    HashMap hashMap = breakInAlertListAdapter2.selectedItems;
                    // Walks every cursor row and keys the map by row id, with the value column's
                    // string as the value. Existing keys are overwritten, so a repeated select-all
                    // adds no duplicates. An empty cursor leaves the map as it was.
                    if (breakInAlertListAdapter2.alertCursor.moveToFirst()) {
                        do {
                            hashMap.put(breakInAlertListAdapter2.alertCursor.getId(), breakInAlertListAdapter2.alertCursor.cursor.getString(breakInAlertListAdapter2.alertCursor.valueColumnIndex));
                        } while (breakInAlertListAdapter2.alertCursor.moveToNext());
                    }
                    breakInAlertListAdapter2.notifyDataSetChanged();
                    BreakInAlertUpdater breakInAlertUpdater2 = breakInAlertListAdapter2.listener;
                    if (breakInAlertUpdater2 != null) {
                        breakInAlertUpdater2.updateSelection(breakInAlertListAdapter2.selectedItems);
                    }
                    checkState = 1;
                }
                // The new state is written only after the adapter and the listener have been
                // updated.
                breakInAlertListActivity.selectAllCheckBox.setCheckState(checkState);
                break;
            case 2:
                ImageGroupAdapter.GroupViewHolder groupViewHolder = (ImageGroupAdapter.GroupViewHolder) this.target;
                ImageGroupAdapter imageGroupAdapter = groupViewHolder.adapter;
                // The header's flat adapter position is turned into a group index by findPosition
                // over the adapter's items.
                int bindingAdapterPosition = groupViewHolder.getBindingAdapterPosition();
                ImageGroup imageGroup = (ImageGroup) imageGroupAdapter.getItem(GroupedAdapter.GroupHelper.findPosition(bindingAdapterPosition, imageGroupAdapter.items).group);
                if (imageGroup != null) {
                    ArrayList arrayList = imageGroup.images;
                    HashSet hashSet = imageGroup.selectedImages;
                    // Toggles the whole group. A group of 5 images with 3 selected becomes fully
                    // selected, and a group with all 5 selected becomes empty.
                    if (hashSet.size() >= arrayList.size()) {
                        hashSet.clear();
                    } else {
                        hashSet.addAll(arrayList);
                    }
                    // Refreshes the header and its children together, starting at the header
                    // position. For 4 images, the range is the header plus 4 rows, 5 items in all.
                    // A payload is passed so that bound views can update in part.
                    imageGroupAdapter.notifyItemRangeChanged(bindingAdapterPosition, 1 + arrayList.size(), 1);
                    imageGroupAdapter.updateSelectionState();
                    break;
                }
                break;
            case 3:
                WhatsAppCleanerDeveloperActivity whatsAppCleanerDeveloperActivity = (WhatsAppCleanerDeveloperActivity) this.target;
                logging.Logger logger = WhatsAppCleanerDeveloperActivity.logger;
                // Code 3 only closes the activity.
                whatsAppCleanerDeveloperActivity.finish();
                break;
            case 4:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) this.target;
                int diaryDefault = AppDiaryActivity.NONE;
                appDiaryActivity.getClass();
                // Code 4 asks for the access permission on behalf of the diary activity.
                AccessPermissionHelper.requestPermission(appDiaryActivity);
                break;
            case 5:
                final WidgetFunctionActivity widgetFunctionActivity = (WidgetFunctionActivity) this.target;
                int widgetDefault = WidgetFunctionActivity.defaultValue;
                // Hands an ActivityRunnable built with code 1 to runIfPinSupported, which decides
                // whether it runs.
                widgetFunctionActivity.runIfPinSupported(new ActivityRunnable(widgetFunctionActivity, 1));
                break;
            case 6:
                BaseMainActivity.UninstallAppDialogFragment uninstallFragment = (BaseMainActivity.UninstallAppDialogFragment) this.target;
                FragmentActivity activity = uninstallFragment.getActivity();
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                if (activity != null) {
                    String str = uninstallFragment.packageName;
                    // ACTION_DELETE with a package: URI opens the system uninstall screen. The
                    // result comes back to this fragment under the request code passed below, and
                    // the dialog is dismissed right after the launch.
                    Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + str));
                    uninstallFragment.startActivityForResult(intent, 20230920);
                    uninstallFragment.dismissDialog(activity);
                    break;
                }
                break;
            case 7:
                HomeFragment homeFragment = (HomeFragment) this.target;
                log.Logger homeLogger = HomeFragment.logger;
                // Sends the analytics event first, then posts a task with code 3 to the scroll
                // view's queue, so it runs on a later pass of the main loop and not inside this
                // click.
                Analytics.getInstance().sendEvent("CLK_SlideUpInHome", null);
                homeFragment.scrollView.post(new com.applovin.impl.mediation.ads.ShowStartPhotoOrScrollHomeTask(homeFragment, 3));
                break;
            default:
                // The default branch covers every code outside 0 to 7.
                AddGameActivity addGameActivity = (AddGameActivity) this.target;
                int addGameDefault = AddGameActivity.initialValue;
                addGameActivity.finish();
                break;
        }
    }
}
