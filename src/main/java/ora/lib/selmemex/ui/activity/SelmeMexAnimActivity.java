/*
 * Shows a boost animation for the game app passed in the start_game_app extra, then a guarded
 * panel with elapsed minutes and a close button. startAnimation resets to the boosting panel and
 * runs a two-second animator from 0 to 1 with ProgressAnimationListener and BoostAnimatorListener
 * attached, while a Lottie animation plays; stopAnimation cancels both. finish goes through the
 * I_SelmeMex interstitial, which onCreate preloads, and only then calls finishPage. A new intent
 * carrying a game app restarts the sequence in the same instance.
 */
package ora.lib.selmemex.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.callback.ProgressAnimationListener;
import app.ui.callback.ButtonActionClickListener;

import androidx.core.view.ViewCompat;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;

import storage.manager.ora.R;

import insetlistener.WindowInsetsHandler;

import ads.AdManager;
import adtype.AdType;

import vz.GameLoadTask;

import core.Logger;

import boostanim.BoostAnimatorListener;
import com.bumptech.glide.RequestBuilder;
import interstitial.InterstitialHelper;
import mvpbase.Presenter;
import com.bumptech.glide.request.RequestOptions;
import util.DateUtils2;

public class SelmeMexAnimActivity extends AppBaseActivity<Presenter> {
    public static final Logger logger = new Logger("SelmeMexAnimActivity");
    public Button closeButton;
    public GameApp gameApp;
    public LottieAnimationView animationView;
    public TextView percentageText, minValueText;
    public GameLoadTask loadTask;
    /**
     * Start of the elapsed time that onResume shows in minutes.
     */
    public long startTime;
    /**
     * When true, onResume shows the guarded panel instead of the boosting panel; it is cleared for
     * each new game app.
     */
    public boolean isGuarded = false;
    public View boostingView, guardedView;
    public ValueAnimator animator;
    public ImageView appIconView;

    @Override
    public void finish() {
        InterstitialHelper.showAd(this, "I_SelmeMex", new InterstitialHelper.Callback() {
            @Override
            public final void onSkipped() {
                SelmeMexAnimActivity.this.finishPage();
            }

            @Override
            public final void onClosed(Activity activity) {
                SelmeMexAnimActivity.this.finishPage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_assistant_anim);
        // Preloaded on create so the placement is ready when finish asks for it.
        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_SelmeMex");
        DateUtils2.setDecorFitsSystemWindows(getWindow(), false);
        Intent intent = getIntent();
        this.gameApp = intent.getParcelableExtra("start_game_app");
        // Without a game app there is nothing to show, so onCreate returns before any view is
        // looked up.
        if(gameApp == null) {
            finish();
            return;
        }
        minValueText = findViewById(R.id.tv_min_value);
        boostingView = findViewById(R.id.v_boosting);
        guardedView = findViewById(R.id.v_guarded_state);
        appIconView = findViewById(R.id.iv_app);
        percentageText = findViewById(R.id.tv_percentage);

        ImageView imageView = appIconView;
        // Glide loads the GameApp itself as its model, with updateDigest supplying the cache key,
        // and rounds the icon corners by 20 pixels.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(gameApp);
        RoundedCorners transformation = new RoundedCorners(20);
        requestBuilder.apply(new RequestOptions().transform(transformation)).into(imageView);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new ButtonActionClickListener(this, 4));

        animationView = findViewById(R.id.lottie_animation);
        // Scales the Lottie animation with center-crop; its JSON and images come from the
        // game_assistant asset folders.
        animationView.disableExtraScaleModeInFitXY();
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.setRepeatMode(1);
        animationView.setRepeatCount(-1);
        animationView.setAnimation("lottie/game_assistant/data.json");
        animationView.setImageAssetsFolder("lottie/game_assistant/images");
        startAnimation();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Both animations stop before finishing, so nothing keeps running while the
                // interstitial shows.
                stopAnimation();
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Besides stopping the animations, cancels loadTask with interruption and drops its
        // listener so no callback reaches this destroyed activity.
        stopAnimation();
        GameLoadTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.listener = null;
            this.loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-null extra resets isGuarded, reloads the icon for the new app and restarts
        // the animation.
        gameApp = intent.getParcelableExtra("start_game_app");
        if (gameApp != null) {
            isGuarded = false;
            ImageView imageView = appIconView;
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(gameApp);
            RoundedCorners transformation = new RoundedCorners(20);
            requestBuilder.apply(new RequestOptions().transform(transformation)).into(imageView);
            startAnimation();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View view = findViewById(R.id.rl_root);
        WindowInsetsHandler listener = new WindowInsetsHandler();
        // Applies window insets on the root view, since onCreate turned off fitting the decor to
        // the system windows.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isGuarded){
            boostingView.setVisibility(View.GONE);
            guardedView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            // Whole minutes since startTime, rounded down with a floor of 1: 30000 ms gives 0,
            // raised to 1, and 150000 ms gives 2.
            long l = System.currentTimeMillis() - startTime;
            int min = (int) (l / 60000L);
            if (min < 1) {
                min = 1;
            }
            minValueText.setText(String.valueOf(min));
        }
    }

    public void startAnimation() {
        boostingView.setVisibility(View.VISIBLE);
        guardedView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        // Listeners are removed before cancel so the earlier run's end listener does not fire when
        // cancel ends it.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(2000L);
        animator.addUpdateListener(new ProgressAnimationListener(this, 1));
        animator.addListener(new BoostAnimatorListener(this));
        animator.start();
    }

    public void stopAnimation() {
        // onDestroy can run after onCreate returned early, when animator and animationView are
        // still null, hence the checks.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        LottieAnimationView animationView = this.animationView;
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }
}
