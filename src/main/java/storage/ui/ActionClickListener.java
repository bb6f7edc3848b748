/*
 * One click listener serves several screens. The type given at construction picks the branch and
 * the class that target is cast to. Type 0 toggles a big-file row's selection, 1 opens a popup
 * with a single disable entry, and 2 slides a preview's title bar in or out. Type 3 dismisses the
 * notification-permission dialog and logs the cancel, and any other value opens the recent-apps
 * screen from the battery screen.
 */
package storage.ui;

import app.core.ValueAdapterFactory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

import app.ui.callback.RealtimeScanConfirmListener;

import analytics.Analytics;

import java.util.ArrayList;

import kn.OptionsPopupMenu;

import m50.BarHiddenListener;
import m50.BarShownListener;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.activity.ElviFenMainActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

import storage.manager.ora.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Must match target's class: 0 BigFileHolder, 1 RealtimeVirusDetectedActivity, 2
     * RecycledFilePreviewActivity, 3 PostNotificationDialog, and anything else
     * BatteryInfoMainActivity. A mismatch throws ClassCastException on click.
     */
    public final int type;

    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object object = this.target;
        switch (i) {
            case 0:
                ElviFenAdapter.BigFileHolder bigFileHolder = (ElviFenAdapter.BigFileHolder) object;
                ElviFenAdapter elviFenAdapter = bigFileHolder.getAdapter();
                // Can be RecyclerView.NO_POSITION (-1) while the row is being removed or laid out,
                // which is why the range check follows.
                int adapterPosition = bigFileHolder.getBindingAdapterPosition();
                ElviFenMainActivity.FileClickListener listener = elviFenAdapter.listener;
                // With no listener attached, checkbox taps do nothing and the selection stays
                // unchanged.
                if (listener == null) {
                    return;
                }
                if (adapterPosition >= 0 && adapterPosition < elviFenAdapter.getItemCount()) {
                    FileInfo fileInfo = (FileInfo) elviFenAdapter.filteredFiles.get(adapterPosition);
                    listener.getClass();
                    if (adapterPosition < 0 || adapterPosition >= elviFenAdapter.getItemCount()) {
                        return;
                    }
                    // Only the checked position is passed on; the fetched fileInfo is not used
                    // further.
                    elviFenAdapter.onToggleSelection(adapterPosition);
                    return;
                }
                return;
            case 1:
                RealtimeVirusDetectedActivity realtimeVirusDetectedActivity = (RealtimeVirusDetectedActivity) object;
                // The popup gets one entry with id 1, and RealtimeScanConfirmListener handles that
                // choice.
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(new OptionsPopupMenu.Item(1, realtimeVirusDetectedActivity.getString(R.string.disable)));
                OptionsPopupMenu popupMenu = new OptionsPopupMenu(realtimeVirusDetectedActivity, realtimeVirusDetectedActivity.moreButton);
                popupMenu.items = arrayList;
                popupMenu.listener = new RealtimeScanConfirmListener(realtimeVirusDetectedActivity);
                popupMenu.show();
                return;
            case 2:
                RecycledFilePreviewActivity recycledFilePreviewActivity = (RecycledFilePreviewActivity) object;
                // Taps are ignored while isAnimating is set, so a second tap cannot start a
                // clashing animation.
                if (!recycledFilePreviewActivity.isAnimating) {
                    recycledFilePreviewActivity.isAnimating = true;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    // When visible, the bar slides up by its own height; a 120 px bar moves from 0
                    // to -120. When hidden, the single-value animator runs from the current offset
                    // back to 0.
                    if (recycledFilePreviewActivity.isVisible) {
                        View view2 = recycledFilePreviewActivity.titleBar;
                        animatorSet.playTogether(ObjectAnimator.ofFloat(view2, View.TRANSLATION_Y, 0.0f, -view2.getHeight()));
                        animatorSet.addListener(new BarHiddenListener(recycledFilePreviewActivity));
                    } else {
                        animatorSet.playTogether(ObjectAnimator.ofFloat(recycledFilePreviewActivity.titleBar, View.TRANSLATION_Y, 0.0f));
                        animatorSet.addListener(new BarShownListener(recycledFilePreviewActivity));
                    }
                    animatorSet.start();
                    return;
                }
                return;
            case 3:
                BaseMainActivity.PostNotificationDialog permissionDialog = (BaseMainActivity.PostNotificationDialog) object;
                FragmentActivity activity2 = permissionDialog.getActivity();
                // Dismissing needs an attached activity, but the analytics event below is sent
                // either way.
                if (activity2 != null) {
                    permissionDialog.dismissSafely(activity2);
                }
                // Logs the permission prompt as canceled, with MainUI as its source.
                Analytics.getInstance().sendEvent("PER_PostNotification", ValueAdapterFactory.mapOf("result", "canceled", "from", "MainUI"));
                return;
            default:
                BatteryInfoMainActivity batteryInfoMainActivity = (BatteryInfoMainActivity) object;
                batteryInfoMainActivity.getClass();
                // Opens the recent-apps screen in the same task as the battery screen.
                batteryInfoMainActivity.startActivity(new Intent(batteryInfoMainActivity, RecentAppMainActivity.class));
                return;
        }
    }
}
