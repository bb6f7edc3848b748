/*
 * Implements five callback interfaces around a single untyped target, and each callback casts that
 * target to the type it needs. An instance therefore works only for the callback whose cast
 * matches what it was built with. A finished task animation and a fragment result both run a
 * runnable, and a title-bar button opens the widget screen. A list item click opens an
 * allowed-count dialog, and execute passes a Boolean into a Device.Builder.
 */
package app.ui.listener3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import toolkit.HomeFragment;

import com.welvelix.common.ui.view.TitleBar;

import common.Logger;

import io.bidmachine.Executable;
import io.bidmachine.protobuf.sdk.Device;

import zn.ThinkItem;

import ora.lib.applock.ui.activity.BreakInAlertSettingActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.widget.activity.WidgetFunctionActivity;

import ora.photo.ui.PhotoViewFragment;

public final class CallbackAdapter implements TaskCompleteAnimView.TaskCompleteListener, ThinkItem.ClickListener, Executable, androidx.fragment.app.FragmentResultListener, TitleBar.ButtonClickListener {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        ((DelayedPostRunnable) this.target).run();
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        Runnable runnable = (Runnable) this.target;
        log.Logger logger = PhotoViewFragment.LOG;
        // A null target is tolerated here, unlike the other callbacks, which dereference it
        // directly.
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onButtonClick(View view) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        HomeFragment.logger.debug("==> widgetTitleButtonInfo click");
        // Starts the widget activity from the fragment's context, then sends the analytics event.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), WidgetFunctionActivity.class));
        Analytics.getInstance().sendEvent("click_toolbar_widget", null);
    }

    @Override
    public void onThinkItemClick(int i, int id) {
        BreakInAlertSettingActivity breakInAlertSettingActivity = (BreakInAlertSettingActivity) this.target;
        int defaultValue = BreakInAlertSettingActivity.DEFAULT_VALUE;
        // Only the item with id 201 reacts, and the first argument is not read.
        if (id != 201) {
            return;
        }
        new BreakInAlertSettingActivity.ChooseEntriesAllowedCountDialogFragment().showDialog(breakInAlertSettingActivity, "ChooseEntriesAllowedCountDialogFragment");
    }

    @Override
    public void execute(Object obj) {
        ((Device.Builder) this.target).setRingmute((Boolean) obj);
    }
}
