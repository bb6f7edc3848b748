package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.AddGameActivity;
import ora.lib.selmemex.ui.activity.GameBoxActivity;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Game boost: games added from the installed apps, boosted and started, and removed. */
@RunWith(RobolectricTestRunner.class)
public class GameBoostTest {

    private static void installLaunchable(String packageName) {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.applicationInfo = TestDevice.installApp(packageName).applicationInfo;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName(packageName, activity.name), launcher);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return labels;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void gamesAreAddedBoostedAndRemoved() {
        installLaunchable("com.example.chess");
        installLaunchable("com.example.racing");
        installLaunchable("com.example.puzzle");
        SelmeMexMainActivity main = open(SelmeMexMainActivity.class, null);
        DeviceStatusTest.await(() -> main.findViewById(R.id.ll_emptyView).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.rl_add_game).performClick();
        AddGameActivity add = open(AddGameActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView candidates = add.findViewById(R.id.rv_apps);
        DeviceStatusTest.await(() -> labels(candidates).size() == 3);
        assertTrue(labels(candidates).containsAll(List.of("chess", "racing", "puzzle")));
        for (String game : new String[] {"racing", "chess"}) {
            candidates.getChildAt(labels(candidates).indexOf(game)).findViewById(R.id.btn_add).performClick();
            DeviceStatusTest.await(() -> !labels(candidates).contains(game));
        }
        assertEquals(List.of("puzzle"), labels(candidates));

        SelmeMexMainActivity again = open(SelmeMexMainActivity.class, null);
        RecyclerView games = again.findViewById(R.id.rv_games);
        DeviceStatusTest.await(() -> labels(games).size() == 2);
        assertEquals(List.of("chess", "racing"), labels(games));
        assertEquals(View.GONE, again.findViewById(R.id.ll_emptyView).getVisibility());

        // Boosting a game plays the boost, showing its percentage, and then starts the game; back
        // on the screen, the guarded state shows the minutes the game has run.
        Button boostButton = games.getChildAt(1).findViewById(R.id.btn_add);
        assertEquals("Boost", boostButton.getText().toString());
        boostButton.performClick();
        ActivityController<SelmeMexAnimActivity> boosting = Robolectric.buildActivity(SelmeMexAnimActivity.class,
                shadowOf(again).getNextStartedActivity()).setup();
        SelmeMexAnimActivity boost = boosting.get();
        View content = boost.findViewById(android.R.id.content);
        assertTrue(TestViews.texts(content), TestViews.texts(content).matches("\\d+\n% boosted\n"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(boost).getNextStartedActivity();
        assertEquals("com.example.racing", started.getComponent().getPackageName());
        assertTrue(boost.isGuarded);
        boosting.pause().resume();
        assertEquals("Close\n1\nmin boosted\n", TestViews.texts(content));

        // Removing the racing game leaves chess.
        RemoveGameActivity remove = open(RemoveGameActivity.class, null);
        RecyclerView removable = remove.findViewById(R.id.rv_apps);
        DeviceStatusTest.await(() -> removable.getChildCount() == 2);
        removable.getChildAt(1).performClick();
        remove.findViewById(R.id.btn_remove).performClick();
        DeviceStatusTest.await(remove::isFinishing);
        SelmeMexMainActivity last = open(SelmeMexMainActivity.class, null);
        RecyclerView left = last.findViewById(R.id.rv_games);
        DeviceStatusTest.await(() -> labels(left).size() == 1);
        assertEquals(List.of("chess"), labels(left));

        last.findViewById(R.id.v_game_box).performClick();
        GameBoxActivity box = open(GameBoxActivity.class, shadowOf(last).getNextStartedActivity());
        assertEquals("https://gamesnacks.com/", shadowOf((WebView) box.findViewById(R.id.wv_main)).getLastLoadedUrl());
    }

    @Test
    public void anotherBoostDuringTheAnimationStartsTheGameOnce() {
        installLaunchable("com.example.chess");
        installLaunchable("com.example.racing");
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<SelmeMexAnimActivity> boosting = Robolectric.buildActivity(SelmeMexAnimActivity.class,
                new Intent(app, SelmeMexAnimActivity.class).putExtra("start_game_app",
                        new GameApp("com.example.chess", "com.example.chess.MainActivity")));
        // The second boost arrives a second into the first one's animation.
        new Handler(Looper.getMainLooper()).postDelayed(() -> boosting.newIntent(
                new Intent(app, SelmeMexAnimActivity.class).putExtra("start_game_app",
                        new GameApp("com.example.racing", "com.example.racing.MainActivity"))), 1000);
        boosting.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("com.example.racing", shadowOf(boosting.get()).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(boosting.get()).getNextStartedActivity());
    }
}
