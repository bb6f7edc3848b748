package storage.manager.ora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host here: the Application from the manifest, then the
 * launcher activity (or the one named by -Dactivity=...), then each screen the app opens next,
 * until one stays, on a 1080x2280 phone. Prints what that screen shows and writes a PNG of it
 * to target/screen.png.
 * The device has mounted shared storage the app may manage; -Dstorage=DIR copies a folder of
 * files into it, -Dapps=pkg1,pkg2 installs apps of those names. The app's preferences are kept
 * in target/start-device between runs, as a phone keeps them. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        File files = TestDevice.storage();
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            TestDevice.copyInto(new File(storage), files);
        }
        for (String pkg : System.getProperty("apps", "").split(",")) {
            if (!pkg.trim().isEmpty()) {
                TestDevice.installApp(pkg.trim());
            }
        }
        File saved = new File("target/start-device/shared_prefs");
        File prefs = new File(app.getDataDir(), "shared_prefs");
        keep(saved, prefs);
        for (String file : prefs.list()) {
            // Reads each kept file again, also one the Application has already opened.
            app.getSharedPreferences(file.replace(".xml", ""), Context.MODE_MULTI_PROCESS);
        }

        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            intent = main;
            name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        }
        System.out.println("application: " + app.getClass().getName());
        // Frames run only as the clock moves, so the screens' endless animations can't keep the
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        List<Activity> open = new ArrayList<>();
        while (name != null && open.size() < 6) {
            System.out.println("activity: " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent.setClassName(app, name)).setup().get();
            open.add(activity);
            // Ten seconds of the screen's own waits and frames, in steps so each wait it posts
            // on the way runs in turn.
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            }
            intent = shadowOf(activity).getNextStartedActivity();
            name = intent != null && intent.getComponent() != null
                    && app.getPackageName().equals(intent.getComponent().getPackageName())
                    ? intent.getComponent().getClassName() : null;
        }
        Activity activity = open.get(open.size() - 1);
        for (int i = open.size() - 1; i >= 0 && activity.isFinishing(); i--) {
            activity = open.get(i);
        }
        System.out.println("stays: " + activity.getClass().getName());
        keep(prefs, saved);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** Copies the preference files of one folder over those of another. */
    private static void keep(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        for (File file : files == null ? new File[0] : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
