/*
 * Holds one target object and serves four callback roles, each casting the target to its own type.
 * An ad-event callback refreshes the presenter that owns an event handler. A title-bar button
 * switches a PermissionManagerMainActivity into search mode. A lazy value is obtained through a
 * static call on the target, and a media analytics event is forwarded with its listener. Only the
 * method that matches the target's actual class may be called.
 */
package app.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.m_2;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

import u8.AdPresenter;

import v8.AdEvents;

public final class PermissionManagerSearchHandler implements TitleBar.ButtonClickListener, LazyValue, ListenerSet.Event, AdEvents.Listener {
    public final Object target;

    public PermissionManagerSearchHandler(Object obj) {
        this.target = obj;
    }

    @Override // v8.AdEvents.Listener
    public void onEvent() {
        ((AdPresenter.EventHandler) this.target).this$0.refresh();
    }

    @Override // com.welvelix.common.ui.view.TitleBar.ButtonClickListener
    public void onButtonClick(View view) {
        ((PermissionManagerMainActivity) this.target).titleBar.setTitleMode(TitleBar.TitleMode.Search);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        return m_2.d_2.d((m_2) this.target);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.V((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }
}
