package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resource build: the app's own resources and the libraries' themed views load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appThemeInflatesMaterialViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        assertEquals("Ora Cleaner", activity.getString(R.string.app_name));
        MaterialButton button = new MaterialButton(activity);
        activity.setContentView(button);
        assertTrue(button.getVisibility() == View.VISIBLE);
    }
}
