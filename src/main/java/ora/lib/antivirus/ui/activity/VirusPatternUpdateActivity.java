/*
 * Drives the virus pattern update screen from presenter callbacks. onCreate binds the views and
 * asks the presenter to start the update at once. onUpdateStarted shows a looping animation and
 * records the start time, and the presenter then reports back through onUpdateSucceeded,
 * onUpdateFailed or onNoNeedToUpdate. On success a 4-second progress animation plays before the
 * result is revealed. The no-update case is held back until the updating state has been visible
 * for 2 seconds, and failure offers a retry button. Closing the page goes through an interstitial
 * ad before the page really finishes.
 */
package ora.lib.antivirus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.sdk.ShowPatternsUpToDateTask;
import com.welvelix.common.ui.view.TitleBar;

import ads.ActivityCallbacks;

import adtype.AdType;

import activityresult.ActivityResultListener;
import ads.AdManager;

import app.ui.callback.AlphaAnimationListener;
import app.ui.callback.AlphaAnimationListener2;
import app.ui.callback.ButtonActionClickListener;
import app.ui.callback.NavigationClickListener;
import app.ui.callback.ProgressAnimationListener;
import app.ui.callback.ScaleAnimationListener;
import app.ui.callback.ThemedActivityClickListener;

import app.ui.listener3.PhotoActionClickListener;

import contract.PatternUpdatePresenter;
import contract.PatternUpdateView;

import eo.DateUtils2;
import helper.DensityUtils;

import mvp.PresenterBinding;

import ora.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;
import ora.lib.common.ui.activity.PerformCleanActivity;

import storage.manager.ora.R;

@PresenterBinding(VirusPatternUpdatePresenter.class)
public class VirusPatternUpdateActivity extends PerformCleanActivity<PatternUpdatePresenter> implements PatternUpdateView, ActivityResultListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Main-thread handler holding the delayed no-update display. It is cleared in onDestroy so the
     * delayed task never touches views after destruction.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    public Button actionButton;
    public ImageView okImageView;
    public ImageView failedImageView;
    public LottieAnimationView lottieAnimationView;
    public TextView statusTextView;
    public TextView detailsTextView;
    /**
     * Set in onUpdateStarted and read by onNoNeedToUpdate to work out how long the updating state
     * has been shown, so onUpdateStarted has to run first.
     */
    public long startTime;
    public View textAreaView;

    @Override
    public final void onNoNeedToUpdate() {
        // Worked example: if the answer arrives 500 ms after the start, the display is posted with
        // a 1500 ms delay. If it arrives after 2500 ms, it is shown at once.
        long startTimeInterval = System.currentTimeMillis() - startTime;
        if (startTimeInterval >= 2000L) {
            showNoNeedToUpdate();
        } else {
            // Keep the updating state visible for at least 2 seconds
            ShowPatternsUpToDateTask runnable = new ShowPatternsUpToDateTask(this, 2);
            handler2.postDelayed(runnable, 2000L - startTimeInterval);
        }
    }

    @Override
    public final void onUpdateSucceeded() {
        // The button is wired now but stays hidden until the progress animation ends.
        actionButton.setText(io.bidmachine.R.string.ok);
        actionButton.setOnClickListener(new PhotoActionClickListener(this, 1));

        // Set the update success description
        detailsTextView.setText(R.string.text_update_virus_definitions);

        // Animate the progress from 0 to 100
        ValueAnimator updateProgressAnimator = ValueAnimator.ofInt(0, 100);
        // The listener receives each value from 0 to 100 as the animation advances.
        updateProgressAnimator.addUpdateListener(new ProgressAnimationListener(this, 0));
        // The animation lasts 4s
        updateProgressAnimator.setDuration(4000);
        updateProgressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Listen to the end of the animation
        updateProgressAnimator.addListener(new AnimationHolder() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The looping animation from onUpdateStarted has an infinite repeat count, so it
                // must be cancelled here.
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                statusTextView.setText(R.string.text_update_complete);

                SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
                // The version name comes from the "virus_scan" preferences, with "0" used when it
                // is missing or the preferences are null. The formatted string is parsed as HTML.
                CharSequence versionSequence = getString(R.string.text_pattern_version,
                        sharedPreferences != null ? sharedPreferences.getString("pattern_version_name", "0") : "0");
                detailsTextView.setText(Html.fromHtml(versionSequence.toString()));

                // Show the check mark icon
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // Inside this listener, "this" is the AnimationHolder, and the animation listeners
                // reach the activity through its activity field.
                valueAnimator.addUpdateListener(new ScaleAnimationListener(this));
                valueAnimator.setDuration(700);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                okImageView.setVisibility(View.VISIBLE);
                valueAnimator.start();

                // Move the text area up by 30 dp and the button from 30 dp down to 50 dp up
                float y = -DensityUtils.dpToPx(30.0f);
                ObjectAnimator textAreaAnimator = ObjectAnimator.ofFloat(textAreaView, View.TRANSLATION_Y, 0.0f, y);
                textAreaAnimator.setDuration(1000);
                textAreaAnimator.setInterpolator(new LinearInterpolator());
                textAreaAnimator.start();

                ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(actionButton, View.TRANSLATION_Y, DensityUtils.dpToPx(30.0f), -DensityUtils.dpToPx(50.0f));
                buttonAnimator.setDuration(1000);
                buttonAnimator.setInterpolator(new LinearInterpolator());
                buttonAnimator.start();

                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // The fade-in lasts the same 1000 ms as the two moves, so all three finish
                // together.
                alphaAnimator.addUpdateListener(new AlphaAnimationListener2(this));
                alphaAnimator.setDuration(1000);
                alphaAnimator.setInterpolator(new LinearInterpolator());
                alphaAnimator.start();
            }
        });
        updateProgressAnimator.start();
    }

    @Override
    public final void onUpdateStarted() {
        // Must be recorded before any onNoNeedToUpdate call, because the 2-second minimum is
        // measured from here.
        startTime = System.currentTimeMillis();

        // Hide the failed image and the action button
        failedImageView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        // Display the update animation and set the page description
        lottieAnimationView.setVisibility(View.VISIBLE);
        statusTextView.setText(io.bidmachine.R.string.updating);
        detailsTextView.setText(null);

        if (DateUtils2.isNightMode(this)) {
            lottieAnimationView.setAnimation("lottie/virus_pattern_update/updating_night/data.json");
        } else {
            lottieAnimationView.setAnimation("lottie/virus_pattern_update/updating/data.json");
        }
        // A repeat count of -1 loops until the animation is cancelled on success or replaced in
        // showNoNeedToUpdate, which sets the count back to 0 so it plays once.
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

    @Override
    public final void onUpdateFailed() {
        failedImageView.setVisibility(View.VISIBLE);
        lottieAnimationView.setVisibility(View.GONE);

        statusTextView.setText(R.string.text_pattern_update_failed_title);
        detailsTextView.setText(R.string.text_pattern_update_failed_details);

        actionButton.setText(R.string.retry);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new ThemedActivityClickListener(this, 0));
    }

    @Override
    public final void finish() {
        // Every finish call first offers the interstitial. Whether the ad is shown or not,
        // finishPage does the real finish.
        ActivityCallbacks.showInterstitialAd(this, "I_VirusPatternUpdate",
                new ActivityCallbacks.Callback() {
                    @Override
                    public final void onAdNotShown() {
                        finishPage();
                    }

                    @Override
                    public final void onAdClosed(Activity activity) {
                        finishPage();
                    }
                });
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_virus_pattern_update);

        AdManager.getInstance().preloadAd(AdType.Interstitial, "I_VirusPatternUpdate");

        // Set the page title
        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_virus_definitions_update);
        configure.setBackClickListener(new ButtonActionClickListener(this, 0));
        configure.apply();

        // Lottie animation that displays the update
        lottieAnimationView = findViewById(R.id.lottie_animation);
        okImageView = findViewById(R.id.iv_ok);
        statusTextView = findViewById(R.id.tv_status);
        detailsTextView = findViewById(R.id.tv_details);
        actionButton = findViewById(R.id.btn_action);
        failedImageView = findViewById(R.id.iv_image_failed);

        textAreaView = findViewById(R.id.v_text_area);

        // The update starts only after every view above is bound, because the presenter callbacks
        // write to those fields.
        presenterDelegate.getPresenter().startUpdate();
    }

    @Override
    public final void onDestroy() {
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * No back or result ad placement names are supplied for this page.
     */
    @Override
    public final String getBackAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    @Override
    public final void onResumeAction() {
    }

    /**
     * Plays the no-update animation once and shows the current pattern version. It then slides the
     * text area and button up together while fading in. Worked example at 3 px per dp: both move
     * from 0 to -90 px over 1000 ms.
     */
    public final void showNoNeedToUpdate() {
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setVisibility(View.VISIBLE);
        statusTextView.setText(R.string.text_no_need_update_pattern);
        
        SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", Context.MODE_PRIVATE);
        CharSequence versionSequence = getString(R.string.text_pattern_version, 
                sharedPreferences != null ? sharedPreferences.getString("pattern_version_name", "0") : "0");
        detailsTextView.setText(Html.fromHtml(versionSequence.toString()));
        
        if (DateUtils2.isNightMode(this)) {
            lottieAnimationView.setAnimation("lottie/virus_pattern_update/no_need_to_update_night/data.json");
        } else {
            lottieAnimationView.setAnimation("lottie/virus_pattern_update/no_need_to_update/data.json");
        }
        lottieAnimationView.playAnimation();

        actionButton.setText(io.bidmachine.R.string.ok);
        // The OK button here gets a different listener from the one used after a successful
        // update.
        actionButton.setOnClickListener(new NavigationClickListener(this, DEFAULT_INT));
        actionButton.setVisibility(View.VISIBLE);

        // Moves the text and button up together for 30 dp
        float y = -DensityUtils.dpToPxInContext(this, 30.0f);
        ObjectAnimator textAreaAnimator = ObjectAnimator.ofFloat(textAreaView, View.TRANSLATION_Y, 0.0f, y);
        textAreaAnimator.setDuration(1000);
        textAreaAnimator.setInterpolator(new LinearInterpolator());
        textAreaAnimator.start();

        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(actionButton, View.TRANSLATION_Y, 0.0f, y);
        buttonAnimator.setDuration(1000);
        buttonAnimator.setInterpolator(new LinearInterpolator());
        buttonAnimator.start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new AlphaAnimationListener(this));
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    /**
     * The end listener of the update animation, reaching back to this activity for the follow-up
     * animations.
     */
    public abstract class AnimationHolder extends AnimatorListenerAdapter {
        public final VirusPatternUpdateActivity activity = VirusPatternUpdateActivity.this;
    }
}
