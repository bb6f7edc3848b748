/*
 * Runs the shredding screen: it reads the ShredItem list passed through RouteManager, has the
 * bound presenter shred it, and mirrors the presenter's progress callbacks in a counter and a
 * progress bar. Finished items fill the bar to 70, then an animator carries it to 100 with update
 * and end listeners attached. A fresh launch starts shredding; on recreation the presenter's state
 * decides whether to show the result or hide both panels. A back press either finishes or asks for
 * confirmation, depending on that state, and the list is written back to RouteManager on save so
 * the next onCreate can read it.
 */
package ora.lib.fileshredder.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import util.DensityUtils;
import util.DateUtils2;
import router.RouteManager;

import app.mireria.listener.DispatchClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.fileshredder.ui.presenter.ShredFilePresenter;

import shredder.listener.ItemPathExtractor;
import shredder.listener.ShredDismissAnimatorListener;
import shredder.listener.ShredFailureCollector;
import shredder.listener.DialogActionListener;
import shredder.listener.ShredProgressUpdateListener;

import shredcontract.ShredFileView;
import shredcontract.ShredFileMvpPresenter;

import storage.manager.ora.R;

import app.listeners.MultiActionClickListener;
import analytics.Analytics;
import format.NumberFormatter;
import shredmodel.ShredItem;
import shredfragment.ShredResultFragment;
import mvpbinding.PresenterBinding;
import mvp.PresenterHolder;

@PresenterBinding(ShredFilePresenter.class)
public class ShredFileActivity extends PerformCleanActivity<ShredFileMvpPresenter> implements ShredFileView {
    public static final int initialIndex = 0;
    /**
     * Main-looper handler; runWithoutInterstitial posts onto it so the next step runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built with the native placement id and handed to showCleanFragment in onResumeAction.
     */
    public final AdPlacementHelper logger = new AdPlacementHelper("N_TR_FileShredder");
    public View v_completed;
    public ImageView iv_ok;
    public TextView tv_shredding_progress;
    public View v_shredding;
    public LinearProgressIndicator v_progress;
    public LottieAnimationView lottie_view;
    /** Set when the result should follow without an interstitial first. */
    public boolean skipInterstitial = false;
    public androidx.appcompat.app.AlertDialog cancelDialog;
    public ValueAnimator progressAnimator;
    /**
     * Items being shredded, read from RouteManager in onCreate and written back in
     * onSaveInstanceState.
     */
    public List<ShredItem> filePaths;
    /**
     * Sent as the result parameter of the failure analytics event in showShredResult.
     */
    public String resultLabel;
    /**
     * Supplies the title and message for ShredResultFragment and is passed to showCleanFragment,
     * so it must be set before either of them runs.
     */
    public CompressResultInfo resultInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shred_file);

        TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setOnBackClickListener(new DispatchClickListener(this, 1));
        configure.setTitle(R.string.title_file_shredder);
        configure.apply();

        v_shredding = findViewById(R.id.v_shredding);
        v_completed = findViewById(R.id.v_completed);
        iv_ok = findViewById(R.id.iv_ok);
        tv_shredding_progress = findViewById(R.id.tv_shredding_progress);
        v_progress = findViewById(R.id.v_progress);
        lottie_view = findViewById(R.id.lottie_animation);
        // Picks the night or day animation asset to match the current theme.
        if(DateUtils2.isNightMode(this)){
            lottie_view.setAnimation("lottie/file_shredder/clean_night/data.json");
        }else {
            lottie_view.setAnimation("lottie/file_shredder/clean/data.json");
        }

        TextView tv_stop = findViewById(R.id.tv_stop);
        // Enlarges the stop link's touch area by 10dp converted to pixels and underlines it so it
        // reads as a link.
        NumberFormatter.expandTouchArea(DensityUtils.dpToPx(10.0F), tv_stop);
        tv_stop.setPaintFlags(tv_stop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_stop.setOnClickListener(new MultiActionClickListener(this, 3));

        filePaths = (List<ShredItem>) RouteManager.getInstance().get("shred_file://shred_files");
        // With no items there is nothing to shred, so the screen closes at once and the presenter
        // is never called.
        if(filePaths == null || filePaths.isEmpty()){
            finish();
            return;
        }
        // The bar runs from 0 to 100: updateProgress maps finished items onto 0 to 70, and the
        // completion animator supplies 70 to 100.
        v_progress.setMax(100);
        tv_shredding_progress.setText(String.format(Locale.getDefault(), "%d/%d", 0, filePaths.size()));
        PresenterHolder<ShredFileMvpPresenter> holder = this.presenterHolder;
        // A null bundle means a fresh launch, so shredding starts; after recreation the
        // presenter's state is checked instead of starting again.
        if (savedInstanceState == null) {
            holder.getPresenter().startShredding(filePaths);
        } else {
            ShredFilePresenter.State currentState = holder.getPresenter().getCurrentState();
            // Shredding finished but the result is not yet shown, so the presenter is asked to
            // show it now.
            if(currentState == ShredFilePresenter.State.Shredded){
                holder.getPresenter().showResult();
            }else if(currentState == ShredFilePresenter.State.ShowResult){
                // The result is already showing, so both the progress panel and the completed
                // panel stay hidden.
                v_completed.setVisibility(View.GONE);
                v_shredding.setVisibility(View.GONE);
            }
        }
        // A back press finishes only once the result is showing; before that it opens the cancel
        // confirmation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (holder.getPresenter().getCurrentState() == ShredFilePresenter.State.ShowResult) {
                    finish();
                } else {
                    showCancelDialog();
                }
            }
        });
    }

    /**
     * No only dismisses the dialog, while Yes runs DialogActionListener with index 0; the built
     * dialog is kept in cancelDialog.
     */
    public void showCancelDialog() {
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this);
        builder.setMessage(R.string.dialog_msg_cancel_shredding);
        builder.setNegativeButton(io.bidmachine.R.string.no, null, true);
        builder.setPositiveButton(io.bidmachine.R.string.yes, new DialogActionListener(this, 0));
        cancelDialog = builder.create();
        cancelDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateProgress(int success, int tatol, ArrayList failures, boolean immediately) {
        int maxValue = 70;
        int v = maxValue * success / tatol;
        tv_shredding_progress.setText(String.format(Locale.getDefault(),"%d/%d", success, tatol));
        v_progress.setProgress(v, true);
        // At completion the bar sits at 70 and an animator eases it to 100 over 2000 ms, or
        // instantly when immediately is true; the end listener receives failures, tatol and
        // immediately.
        if(success == tatol){
            //完成情况
            progressAnimator = ValueAnimator.ofInt(maxValue, 100);
            progressAnimator.setDuration(immediately ? 0 : 2000);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(new ShredProgressUpdateListener(this, success, tatol));

            progressAnimator.addListener(new ShredDismissAnimatorListener(this, failures, tatol, immediately));
            progressAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before cancel because ValueAnimator.cancel fires onAnimationEnd,
        // which would otherwise run the dismiss listener on a destroyed activity.
        if(progressAnimator != null){
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the list back under the key onCreate reads, so a recreated activity finds the
        // same items.
        RouteManager.getInstance().put(filePaths, "shred_file://shred_files");
    }

    /** Goes on to the result directly, with no interstitial before it. */
    public void runWithoutInterstitial(Runnable next) {
        // Posting instead of calling directly defers next until the main looper's current message
        // has finished.
        mainHandler.post(next);
    }

    @Override
    public String getBackAdPlacement() {
        return "I_TRA_FileShredder";
    }

    @Override
    public String getResultAdPlacement() {
        return "I_TRB_FileShredder";
    }

    @Override
    public void onResumeAction() {
        // Shows the completion fragment in R.id.main with resultInfo and logger, anchored on
        // iv_ok, then logs the completion page view.
        showCleanFragment(15, R.id.main, resultInfo, logger, iv_ok, 500);
        Analytics.getInstance().sendEvent("PGV_FileShredderCompleteShred",null);
    }

    /**
     * Failures are grouped by the key ItemPathExtractor gives, and each group passes through
     * ShredFailureCollector, which fills resultList. That list reaches ShredResultFragment through
     * RouteManager, while the title, the message and iv_ok's on-screen y go in the fragment's
     * arguments.
     */
    public static void showShredResult(ShredFileActivity shredFileActivity, List<ShredItem> failures) {
        ArrayList<ShredItem> resultList = new ArrayList<>();
        ((Map) failures.stream().collect(Collectors.groupingBy(new ItemPathExtractor()))).forEach(new ShredFailureCollector(shredFileActivity, resultList));

        String str = (String) shredFileActivity.resultInfo.title;
        String str2 = (String) shredFileActivity.resultInfo.message;
        View v = shredFileActivity.iv_ok;

        ShredResultFragment shredResultFragment = new ShredResultFragment();
        RouteManager.getInstance().put(resultList, "shred_failed_file://shred_failed_files");
        Bundle args = new Bundle();
        args.putString("title",str);
        args.putString("message",str2);
        int[] location = new int[2];
        // getLocationOnScreen fills [x, y]; only y is passed, so the fragment can line up with
        // iv_ok.
        v.getLocationOnScreen(location);
        args.putInt("result_view_y",location[1]);
        shredResultFragment.setArguments(args);
        FragmentManager supportFragmentManager = shredFileActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.main, shredResultFragment, null);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
        // state is saved, but the transaction may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // count is the number of failures before grouping, so entries that share a key are each
        // counted.
        params.put("count",failures.size());
        params.put("result",shredFileActivity.resultLabel);
        analytics.sendEvent("PGV_FileShredderCompleteShredContainFailure",params);
    }
}
