/*
 * Runs the empty-folder clean screen. It takes the folder list handed over through RouteManager
 * and passes it to the bound presenter. When the presenter reports a count through
 * showCleanResult, the screen counts up to it and then switches to a completion page. The
 * completion page plays TaskCompleteAnimView, and its callback onTaskComplete shows the OK icon
 * and posts OkIconRunnable. mResultInfo is built in showResultPage and mOkIcon is found in
 * onTaskComplete; onResumeAction reads both later. When the intent says nothing needs cleaning,
 * the presenter is skipped and the completion page is shown at once.
 */
package ora.lib.emptyfolder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import activityresult.ActivityResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.welvelix.common.ui.view.TitleBar;

import commonrunnable.OkIconRunnable;

import utils.DateUtils2;
import eo.RouteManager;

import emptyfoldercontract.ICleanEmptyFolderPresenter;
import emptyfoldercontract.ICleanEmptyFolderView;

import emptyfolderlistener.AnimationUpdateListener;

import java.util.List;

import logging.Logger;

import logutil.DebugLogger;

import mvpannotation.PresenterBinding;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.emptyfolder.ui.presenter.CleanEmptyFolderPresenter;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import storage.manager.ora.R;

import model.AdPlacementHelper;
import model.CompressResultInfo;

@PresenterBinding(CleanEmptyFolderPresenter.class)
public class CleanEmptyFolderActivity extends PerformCleanActivity<ICleanEmptyFolderPresenter>
        implements ICleanEmptyFolderView, ActivityResultListener, TaskCompleteAnimView.TaskCompleteListener {

    /**
     * Shared static logger, used for the cleaned-count debug line.
     */
    public static final Logger LOGGER = new Logger("CleanEmptyFolderActivity");

    /**
     * Tracker built from a fixed key string and handed to showCleanFragment in onResumeAction.
     */
    public final AdPlacementHelper mTracker = new AdPlacementHelper("N_TR_EmptyFolder");

    public View mResultView;
    public TextView mCleanedCountText;
    public LottieAnimationView mLottieView;
    public TextView mTitleText;
    public ValueAnimator mAnimator;
    /**
     * Set in showCleanResult before the count animation starts, so showResultPage can format the
     * final message from it.
     */
    public int mCleanedCount;
    public View mCompleteView;
    public TaskCompleteAnimView mTaskCompleteAnimView;
    /**
     * Null until showResultPage runs; carries the title and message passed on to the result
     * fragment.
     */
    public CompressResultInfo mResultInfo;
    public ImageView mOkIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clean_empty_folder);
        mResultView = findViewById(R.id.v_result);
        mCleanedCountText = findViewById(R.id.tv_cleaned_count);
        mLottieView = findViewById(R.id.lottie_animation);
        mTitleText = findViewById(R.id.tv_title);
        mCompleteView = findViewById(R.id.v_complete);
        mTaskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        // The view may be missing from the layout, so the listener is attached only when it was
        // found.
        if (mTaskCompleteAnimView != null) {
            mTaskCompleteAnimView.setTaskCompleteAnimViewListener(this);
        }

        // A fresh start loads and cleans; after recreation the presenter kept by mPresenterHolder
        // decides instead, so a finished clean is not run a second time.
        if (savedInstanceState == null) {
            loadEmptyFolders();
        } else {
            // Recreated: restore from the presenter's state
            PresenterHolder<ICleanEmptyFolderPresenter> holder = mPresenterHolder;
            if (holder.getPresenter().isCleanFinished()) {
                // Shows the stored count again, which replays the full count-up animation.
                showCleanResult(holder.getPresenter().getCleanedCount());
            } else if (holder.getPresenter().shouldReloadClean()) {
                loadEmptyFolders();
            } else {
                // Neither finished nor reloadable, so there is nothing to show and the screen
                // closes.
                finish();
            }
        }
    }

    public void loadEmptyFolders() {
        Intent intent = getIntent();
        // Set by the scan screen when its scan found no folders; defaults to false.
        boolean noNeedToClean = intent.getBooleanExtra("no_need_to_clean_empty_folder", false);
        if (noNeedToClean) {
            showResultPage(true);
        } else {
            // The list comes from a fixed route key rather than from the intent, and its element
            // type is not checked here.
            List folders = (List) RouteManager.getInstance().get(
                    "empty_folder://empty_folders");
            mPresenterHolder.getPresenter().cleanEmptyFolders(folders);
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel because ValueAnimator.cancel also fires
        // onAnimationEnd, which would otherwise call showResultPage on a destroyed activity.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void showCleanResult(final int count) {
        DebugLogger.logValue("empty folders cleaned: ", count, LOGGER);
        mCleanedCount = count;

        mResultView.setVisibility(View.VISIBLE);

        // Counts from 0 to count over 4 s, easing in and out; for count 12 the frames pass through
        // 0..12 and end on 12, while a count of 0 still runs the full 4 s.
        mAnimator = ValueAnimator.ofInt(0, count);
        mAnimator.setDuration(4000);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The update listener is given this activity; what it draws on each frame is decided by
        // that class.
        mAnimator.addUpdateListener(new AnimationUpdateListener(this));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the Lottie animation started in initLottieAnimation, which repeats forever
                // and would not end by itself.
                if (mLottieView.isAnimating()) {
                    mLottieView.cancelAnimation();
                }
                // Writes the exact final count in case the last update frame did not.
                mCleanedCountText.setText(String.valueOf(count));

                showResultPage(false);
            }
        });
        mAnimator.start();

        // Logged when the animation starts, not when it ends, so the event is sent even if the
        // screen closes mid-count.
        Analytics.getInstance().logEvent("clean_empty_folder", null);
    }

    @Override
    public String getBackAdPlacement() {
        // Fixed key string returned for the back action; getResultAdPlacement returns a second
        // one.
        return "I_TRA_EmptyFolder";
    }

    @Override
    public String getResultAdPlacement() {
        return "I_TRB_EmptyFolder";
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void showResultPage(boolean noNeedToClean) {
        // The Lottie view is removed from the layout, while the count area is only made invisible
        // and so keeps its space.
        mLottieView.setVisibility(View.GONE);
        mResultView.setVisibility(View.INVISIBLE);
        mCompleteView.setVisibility(View.VISIBLE);
        DateUtils2.setLightStatusBar(getWindow(), false);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        titleBar.backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        titleBar.titleTextColor = -1;
        configure.apply();

        // The no-need case shows a fixed message; otherwise the title and the result info are both
        // formatted with mCleanedCount, e.g. 12.
        if (noNeedToClean) {
            mTitleText.setText(R.string.text_msg_all_empty_folders_cleaned);
            mResultInfo = new CompressResultInfo(
                    getString(R.string.title_empty_folder_cleaner),
                    getString(R.string.text_msg_all_empty_folders_cleaned));
        } else {
            mTitleText.setText(getString(R.string.text_msg_empty_folders_cleaned,
                    mCleanedCount));
            mResultInfo = new CompressResultInfo(
                    getString(R.string.title_empty_folder_cleaner),
                    getString(R.string.text_task_result_empty_folders_cleaned, mCleanedCount));
        }
        mTaskCompleteAnimView.setVisibility(View.VISIBLE);
        // When this animation finishes, onTaskComplete is called through the listener set in
        // onCreate.
        mTaskCompleteAnimView.playAnimation();
    }

    @Override
    public void onResumeAction() {
        // Passes the result info, the tracker and the OK icon gathered earlier, together with the
        // fixed values 10 and 500 and the main container id.
        showCleanFragment(10, R.id.main, mResultInfo, mTracker, mOkIcon, 500);
    }

    @Override
    public void initLottieAnimation() {
        // Picks the night or day image folder before setting the animation data, so the frames
        // load from the matching set.
        boolean nightMode = DateUtils2.isNightMode(this);
        if (nightMode) {
            mLottieView.setImageAssetsFolder(
                    "lottie/empty_folder/clean_empty_folder/images_night");
        } else {
            mLottieView.setImageAssetsFolder(
                    "lottie/empty_folder/clean_empty_folder/images");
        }
        mLottieView.setAnimation("lottie/empty_folder/clean_empty_folder/data.json");
        mLottieView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieView.playAnimation();
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        // Looked up here rather than in onCreate, and kept in mOkIcon for onResumeAction.
        mOkIcon = findViewById(R.id.iv_ok);
        mOkIcon.setVisibility(View.VISIBLE);

        taskCompleteAnimView.setVisibility(View.INVISIBLE);

        // Runs OkIconRunnable with this activity after 500 ms, on the looper of the thread that
        // calls this method.
        new Handler().postDelayed(new OkIconRunnable(this, 1), 500);
    }
}
