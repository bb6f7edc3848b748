package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import eo.ServiceStarter;


import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import ora.lib.main.ui.activity.LandingActivity;
import ora.lib.toolbar.receiver.RetryStartToolbarReceiver;
import ora.lib.toolbar.service.ToolbarService;
import ora.lib.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import toolbar.ToolbarConfig;
import toolbar.ToolbarManager;
import toolbar.util.ContextProvider;

/** The notification toolbar: switched on and off in its setting, its buttons, and its restart. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

    /** The app's process-wide helpers keep the first context; each test has a new application. */
    @Before
    public void forgetEarlierApplications() throws ReflectiveOperationException {
        TestDevice.forgetInstances(ToolbarManager.class, ServiceStarter.class, ContextProvider.class);
    }

    @Test
    public void toolbarIsSwitchedOnShowsItsButtonsAndIsSwitchedOff() {
        Application app = ApplicationProvider.getApplicationContext();
        // While the toolbar is off, the retry alarm starts nothing.
        new RetryStartToolbarReceiver().onReceive(app, new Intent(app, RetryStartToolbarReceiver.class));
        assertNull(shadowOf(app).getNextStartedService());

        ToolbarSettingActivity setting = Robolectric.buildActivity(ToolbarSettingActivity.class).setup().get();
        ThinkToggleItem item = setting.findViewById(ToolbarSettingActivity.ITEM_ID_ENABLE);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ToolbarConfig.isToolbarEnabled(app));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), start.getComponent().getClassName());

        ToolbarService service = Robolectric.buildService(ToolbarService.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View toolbar = notification.contentView.apply(app, new FrameLayout(app));
        toolbar.findViewById(R.id.keep_ll_clean).performClick();
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("junk_clean", jump.getStringExtra("to_feature"));
        toolbar.findViewById(R.id.keep_ll_antivirus).performClick();
        assertEquals("antivirus", shadowOf(app).getNextStartedActivity().getStringExtra("to_feature"));

        // Once on, the retry alarm restarts the service.
        new RetryStartToolbarReceiver().onReceive(app, new Intent(app, RetryStartToolbarReceiver.class));
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ToolbarConfig.isToolbarEnabled(app));
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
