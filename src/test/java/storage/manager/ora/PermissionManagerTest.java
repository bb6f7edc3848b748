package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.SensitivePermissionGroups;

import appinfo.PermissionGroup;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;
import ora.lib.permissionmanager.ui.fragment.PermissionManagerLabelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The permission manager lists the apps with the permissions they ask for, and one app's. */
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

    @Test
    public void anAppsPageListsItsPermissionGroups() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        PackageInfo info = TestDevice.installApp("com.example.camera");
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        shadowOf(app.getPackageManager()).installPackage(info);
        ShadowChoreographer.setPaused(true);
        PermissionManagerMainActivity main = Robolectric.buildActivity(PermissionManagerMainActivity.class)
                .setup().get();
        RecentAppTest.settle();
        RecentAppTest.screen(main);
        ArrayList<View> rows = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(rows, "camera", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        ActivityController<AppPermissionsActivity> controller = Robolectric.buildActivity(AppPermissionsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppPermissionsActivity page = controller.get();
        RecentAppTest.settle();
        // Microphone, camera and contacts in the order the app asks for them; no row for Internet.
        List<String> shown = RecentAppTest.screen(page);
        String microphone = PermissionManagerLabelFragment.groupName(app, group(9));
        String camera = PermissionManagerLabelFragment.groupName(app, group(3));
        String contacts = PermissionManagerLabelFragment.groupName(app, group(4));
        assertEquals(shown.toString(), List.of(microphone, camera, contacts), shown.subList(shown.indexOf("Sort") + 1,
                shown.indexOf("Sort") + 4));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_permissions)).getChildCount());

        page.findViewById(R.id.btn_manage_permission).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.example.camera", settings.getDataString());

        // Uninstalled from its settings: back on the page, the user is told and it closes.
        shadowOf(app.getPackageManager()).deletePackage("com.example.camera");
        controller.pause().resume();
        RecentAppTest.settle();
        AlertDialog gone = (AlertDialog) ShadowDialog.getLatestDialog();
        gone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    static PermissionGroup group(int id) {
        for (PermissionGroup group : SensitivePermissionGroups.GROUPS) {
            if (group.id == id) {
                return group;
            }
        }
        throw new AssertionError(id);
    }
}
