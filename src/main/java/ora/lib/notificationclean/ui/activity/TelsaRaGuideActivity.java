/*
 * Onboarding screen for the notification cleaner. onCreate first stores
 * notification_clean_show_guide as true in the notification_clean preferences, the flag
 * TelsaRaMainActivity checks before redirecting here. It then binds the guide animation and text,
 * posts a GuideRunnable to the description view, and wires the open-clean and close buttons.
 * onDestroy stops the star view animator, and onPostCreate attaches a system-bars padding listener
 * to the root view.
 */
package ora.lib.notificationclean.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.antivirus.GuideRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.adview.SystemBarsPaddingListener;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import clicks.CloseClickListener;
import clicks.OpenCleanClickListener;

import notificationcore.NotificationConfigManager;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.notificationclean.ui.view.ShiningStarView;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;

import presenter.PhotoCompressSelectPresenter;

/**
 * Notification manager onboarding guide screen.
 * Shows this screen only once when user enters the feature first time.
 */
public class TelsaRaGuideActivity extends AppBaseActivity<PhotoCompressSelectPresenter> implements ActivityResultListener {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public ShiningStarView starView;
    public TextView guideDescView;
    public LottieAnimationView guideAnimationView;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guide);
        // Save guide shown state.
        SharedPreferences sharedPreferences = NotificationConfigManager.getInstance(this).context
                .getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            // The flag is written as soon as the screen is created, before either button is used,
            // so leaving by any path still counts as shown.
            editor.putBoolean("notification_clean_show_guide", true);
            editor.apply();
        }
        guideAnimationView = findViewById(R.id.lav_guide);
        guideDescView = findViewById(R.id.tv_guide_desc);
        // Posting defers the runnable to a later main-thread message, after onCreate returns and
        // the view is attached.
        guideDescView.post(new GuideRunnable(this, 2));

        View openClean = findViewById(R.id.btn_open_clean);
        openClean.setOnClickListener(new OpenCleanClickListener(this, 2));
        findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this, 1));
        starView = findViewById(R.id.star_view);

    }

    @Override
    public final void onDestroy() {
        // Stop the star animation before the activity goes away.
        ValueAnimator animator = starView.animator;
        // A null animator means there is nothing to cancel; nulling the field after cancel drops
        // the reference the star view holds.
        if (animator != null) {
            animator.cancel();
            starView.animator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate because the content view set in onCreate must already exist for
        // v_root to be found.
        View rootView = findViewById(R.id.v_root);
        SystemBarsPaddingListener invokeMethod = new SystemBarsPaddingListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, invokeMethod);
    }
}
