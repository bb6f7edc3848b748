package ora.lib.swipeclean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.welvelix.common.ui.view.TitleBar;

import app.lib.listeners.ActivityListenerAdapter;

import fenbevex.result.TaskResultFragment;

import mvp.PhotoCompressSelectPresenter;

import ora.lib.common.ui.activity.PerformCleanActivity;

import storage.manager.ora.R;

/**
 * Shown when an album's swipe clean is done: after the interstitial, swipe clean's result page
 * tells how much space it has freed and lists the albums left to go on with.
 */
public class SwipeCleanCompletedActivity extends PerformCleanActivity<PhotoCompressSelectPresenter> {
    public String albumTitle;
    public ImageView okImage;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SwipeCleanCompletedActivity.class);
        intent.putExtra("album_title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_clean_completed);
        albumTitle = getIntent().getStringExtra("album_title");
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_swipe_clean);
        configure.setOnBackClickListener(v -> finish());
        configure.apply();
        okImage = findViewById(R.id.iv_ok);
        if (savedInstanceState == null) {
            showInterstitialThen(new ActivityListenerAdapter(this));
        }
    }

    /** The interstitial is over: the result page comes up. */
    public void onPerformCleanDone() {
        onResumeAction();
    }

    @Override
    public String getBackAdPlacement() {
        return "I_TRA_SwipeClean";
    }

    @Override
    public String getResultAdPlacement() {
        return "I_TRB_SwipeClean";
    }

    @Override
    public void onResumeAction() {
        SharedPreferences preferences = getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
        long cleaned = preferences == null ? 0 : preferences.getLong("cleaned_size", 0);
        Bundle args = new Bundle();
        args.putString("title", albumTitle != null ? albumTitle : getString(R.string.title_swipe_clean));
        args.putString("message", getString(R.string.text_swipe_clean_freed, Formatter.formatShortFileSize(this, cleaned)));
        int[] location = new int[2];
        okImage.getLocationInWindow(location);
        args.putInt("result_view_y", location[1]);
        // Swipe clean's task type, which picks the feature cards of the plain result view.
        args.putInt("source", 14);
        // The scene the result page preloads its native ad for.
        args.putString("ad_scene_id_native_top_card", "N_TR_FenbeVex");
        TaskResultFragment fragment = new TaskResultFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.main, fragment).commitAllowingStateLoss();
    }
}
