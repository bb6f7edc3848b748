package storage.manager.ora;

import static org.junit.Assert.assertTrue;

import java.util.List;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The app manager lists the installed apps. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void listsInstalledApps() throws Exception {
        TestDevice.storage();
        TestDevice.installApp("com.example.mail");
        TestDevice.installApp("com.example.maps");
        ShadowChoreographer.setPaused(true);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("mail", "maps")));
    }
}
