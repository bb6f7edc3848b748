package storage.manager.ora;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The permission manager lists the apps with the permissions they ask for. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void listsAppsAskingForPermissions() throws Exception {
        for (String name : new String[] {"com.example.camera", "com.example.maps"}) {
            PackageInfo info = TestDevice.installApp(name);
            info.requestedPermissions = new String[] {Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        }
        ShadowChoreographer.setPaused(true);
        PermissionManagerMainActivity activity = Robolectric.buildActivity(PermissionManagerMainActivity.class)
                .setup().get();
        RecentAppTest.settle();
        List<String> shown = RecentAppTest.screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("camera", "maps")));
    }
}
