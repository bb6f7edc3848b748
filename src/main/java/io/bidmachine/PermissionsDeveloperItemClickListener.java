/*
 * Multi-purpose listener wrapping one object whose meaning depends on the callback used. As a
 * list-item click handler on the permissions developer screen, it maps item ids to permission and
 * settings screens. As a ListenerSet event, it forwards a player listener with the stored player
 * state. As an Executable, it adds a view to a stored HashSet. As a LazyValue, it passes the
 * stored string to UrlProvider.a. Every path casts the field without checking, so only the
 * matching role may be invoked.
 */
package io.bidmachine;

import analytics.Analytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashSet;

import ora.lib.common.ui.activity.BindNotificationDialogActivity;
import ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity;

import permission.PermissionHelper;

import ui.ListItem;

public final class PermissionsDeveloperItemClickListener implements LazyValue, ListenerSet.Event, Executable, ListItem.OnListItemClickListener {

    public final Object a;

    public PermissionsDeveloperItemClickListener(final Object value) {
        this.a = value;
    }

    @Override
    public void onListItemClick(int position, final int id) {
        PermissionsDeveloperActivity permissionsDeveloperActivity;
        permissionsDeveloperActivity = (PermissionsDeveloperActivity)this.a;
        // Only the id decides the action; position is ignored. An id outside 105 to 112 matches no
        // case and does nothing.
        switch(id) {
            case 105:
                try {
                    // The package: URI scopes the overlay settings to this app. After launching, a
                    // guide dialog is shown whose variant depends on whether SDK is 30 or newer.
                    // If the launch throws, the error is logged and no guide appears.
                    Uri uri = Uri.parse("package:" + permissionsDeveloperActivity.getPackageName());
                    permissionsDeveloperActivity.startActivityForResult(
                            new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri), 0);
                    if (Build.VERSION.SDK_INT >= 30) {
                        CommonGuideDialogActivity.showGuide(3, permissionsDeveloperActivity);
                        return;
                    }
                    CommonGuideDialogActivity.showGuide(4, permissionsDeveloperActivity);
                    return;
                }
                catch (Exception ex) {
                    PermissionHelper.logger.error("Fail to start float window activity!", null);
                    return;
                }
            case 106:
                // Started without a request code, so the activity gets no result callback when the
                // user returns from usage-access settings.
                permissionsDeveloperActivity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                return;

            case 107:
                PermissionHelper.openPermissionSettings(permissionsDeveloperActivity, 0, false);
                return;
            case 108:
                permissionsDeveloperActivity.startActivity(new Intent(permissionsDeveloperActivity, BindNotificationDialogActivity.class));
                return;
            case 109:
                PermissionHelper.openSpecialAccessSettings(permissionsDeveloperActivity, 0, false);
                return;
            case 110:
                // Request codes 101, 102 and 103 let onActivityResult tell these launches apart
                // from each other and from the overlay request, which uses 0.
                permissionsDeveloperActivity.startActivityForResult(new Intent("android.os.storage.action.CLEAR_APP_CACHE"), 101);
                return;
            case 111:
                PermissionHelper.requestPermissionForResult(permissionsDeveloperActivity, 102);
                return;
            case 112:
                // On SDK below 31 this id does nothing. A failed launch is logged and reported as
                // an analytics event instead of propagating.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        permissionsDeveloperActivity.startActivityForResult(new Intent(
                                "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                                Uri.parse("package:" + permissionsDeveloperActivity.getPackageName())
                        ), 103);
                        CommonGuideDialogActivity.showGuide(4, permissionsDeveloperActivity);
                        return;
                    }
                    catch (Exception ex) {
                        PermissionHelper.logger.error("Exception", ex);
                        Analytics.getInstance().sendEvent("jump_to_exact_alarm_failed", null);
                        return;
                    }
                }
        }
    }

    @Override
    public void invoke(final Object value) {
        // ListenerSet calls this once per registered listener, passing each one with the stored
        // State to SimpleBasePlayer.i.
        SimpleBasePlayer.i((SimpleBasePlayer.State)this.a, (Player.Listener)value);
    }

    @Override
    public void execute(final Object value) {
        ((HashSet)this.a).add((View)value);
    }

    @Override
    public Object get() {
        return UrlProvider.a((String)this.a);
    }
}
