/*
 * Wraps one untyped target and treats it, depending on which interface method is called, as a
 * NotificationSettingActivity, a String or a SimpleBasePlayer.State. Each method casts it, so an
 * instance works only through the method matching the object it was built with.
 */
package io.bidmachine;

import android.content.Intent;

import zn.ThinkItem;
import androidx.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;

public final class NotificationSettingItemClickListener implements LazyValue, ListenerSet.Event, ThinkItem.ClickListener {
    public final Object a;

    public NotificationSettingItemClickListener(Object obj) {
        this.a = obj;
    }

    @Override
    public final void onThinkItemClick(int position, int id) {
        NotificationSettingActivity notificationSettingActivity = (NotificationSettingActivity) this.a;
        int state = NotificationSettingActivity.DEFAULT_ID;
        // Only item id 99 reacts, by opening the toolbar settings screen with the activity as
        // Context; clicks with any other id do nothing.
        if (id == 99) {
            notificationSettingActivity.startActivity(new Intent(notificationSettingActivity, ToolbarSettingActivity.class));
        }
    }

    @Override
    public final Object get() {
        return t2_2.d((String) this.a);
    }

    @Override
    public final void invoke(Object listener) {
        SimpleBasePlayer.p((SimpleBasePlayer.State) this.a, (Player.Listener) listener);
    }
}
