/*
 * Drives the photo compression progress screen for a presenter that does the compression work. On
 * a fresh launch, onCreate starts compression with the image ids from the route store and a
 * quality extra; on recreation, it redraws the screen for the presenter's current state. The
 * presenter then calls onCompressStarted, onProgressChanged and onCompressionFinished, and the
 * last of these keeps the compressing view up for at least three seconds before the result step.
 * showResult builds the result message and plays the completion animation, and onTaskComplete
 * swaps that animation for the ok icon. onResumeAction then shows the clean result fragment and
 * clears isCompressing, so back no longer asks for confirmation.
 */
package ora.lib.jalrivia.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.PhotoCompressResultTask;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import eo.DateUtils2;
import utils.LocaleUtils;
import eo.RouteManager;

import j20.CompleteTaskRunnable;
import j20.ExitClickListener;
import j20.ShowResultRunnable;
import j20.TitleBarExitListener;

import java.util.Locale;

import eo.FileSizeFormatter;

import l20.PhotoCompressingPresenterContract;
import l20.PhotoCompressingView;

import model.AdPlacementHelper;
import model.CompressResultInfo;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import ora.lib.jalrivia.ui.view.CompressProgressBar;

import apphelper.CleanRecordHelper;

import storage.manager.ora.R;

import activityresult.ActivityResultListener;

import mvp.PresenterBinding;

import mvp.PresenterHolder;

@PresenterBinding(PhotoCompressingPresenter.class)
public class PhotoCompressingActivity extends PerformCleanActivity<PhotoCompressingPresenterContract> implements PhotoCompressingView, TaskCompleteAnimView.TaskCompleteListener, ActivityResultListener {

  public static final int DEFAULT_COUNT = 0;
  /**
   * Bound to the main looper, so the delayed result steps run on the UI thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public TitleBar titleBar;

  public TextView countText;

  public TextView resultText;

  public ImageView okIcon;
  public LottieAnimationView animationView;

  public final AdPlacementHelper resultAdHelper = new AdPlacementHelper("I_TRB_JalriVia");

  public CompressProgressBar progressBar;

  /**
   * Stays true until onResumeAction runs; while it is true, back opens the exit confirmation
   * dialog.
   */
  public boolean isCompressing = true;

  public TaskCompleteAnimView taskCompleteAnimView;
  /**
   * Built in showResult and passed to the clean result fragment in onResumeAction.
   */
  public CompressResultInfo resultInfo;

  public View cleanResultLayout;

  public View compressingLayout;

  /**
   * Wall-clock time when compression started, used to enforce the minimum display time and saved
   * in the instance state.
   */
  public long compressStartTime;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_compressing);
    TitleBar titleBar = findViewById(io.bidmachine.R.id.title_bar);
    this.titleBar = titleBar;
    TitleBar.Configure configure = titleBar.getConfigure();
    configure.setTitle(R.string.title_photo_compress);
    configure.setOnBackClickListener(new TitleBarExitListener(this, 0));
    configure.apply();
    progressBar = findViewById(R.id.v_progress_bar);
    countText = findViewById(R.id.tv_counts);
    taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
    okIcon = findViewById(R.id.iv_ok);
    resultText = findViewById(R.id.tv_compress_result);
    cleanResultLayout = findViewById(R.id.ll_clean_result);
    compressingLayout = findViewById(R.id.v_compressing);
    animationView = findViewById(R.id.lottie_animation);
    TaskCompleteAnimView view = taskCompleteAnimView;
    if (view != null) {
      view.setTaskCompleteAnimViewListener(this);
    }
    // Chooses the night or day variant of the compressing animation.
    if (!DateUtils2.isNightMode(this)) {
      this.animationView.setAnimation("lottie/photo_compress/compressing/data.json");
    } else {
      this.animationView.setAnimation("lottie/photo_compress/compressing_night/data.json");
    }
    PresenterHolder presenterHolder = this.presenterHolder;
    if (savedInstanceState == null) {
      long[] imageIds = (long[]) RouteManager.getInstance().get("photo_compress://images");
      // With no ids there is nothing to compress, so the screen closes at once.
      if (imageIds == null || imageIds.length == 0) {
        finish();
        return;
      }
      // Quality defaults to 50 when the intent has no CompressQuality extra.
      int compressQuality = getIntent().getIntExtra("CompressQuality", 50);
      ((PhotoCompressingPresenterContract) presenterHolder.getPresenter()).startCompress(imageIds, compressQuality);
    } else {
      // Restore the screen for the presenter's current state
      switch (((PhotoCompressingPresenterContract) presenterHolder.getPresenter()).getCurrentState().ordinal()) {
        // State ordinal 1 redraws the compressing view with the presenter's current total and
        // compressed counts.
        case 1:
          String compressingText = getResources().getString(R.string.text_compressing);
          TitleBar.Configure configure1 = this.titleBar.getConfigure();
          configure1.setTitleText(compressingText);
          configure1.apply();
          compressingLayout.setVisibility(View.VISIBLE);
          animationView.playAnimation();
          updateProgress(((PhotoCompressingPresenterContract) presenterHolder.getPresenter()).getTotalCount(), ((PhotoCompressingPresenterContract) presenterHolder.getPresenter()).getCompressedCount());
          break;
        // State ordinal 2 only restores the status bar colour.
        case 2:
          getWindow().setStatusBarColor(getColor(io.bidmachine.R.color.colorPrimary));
          break;
        // State ordinal 0 resets the view to zero progress and takes the start time from the saved
        // state, so the three-second minimum still counts from the first start.
        case 0:
          String compressingText1 = getResources().getString(R.string.text_compressing);
          TitleBar.Configure configure2 = titleBar.getConfigure();
          configure2.setTitleText(compressingText1);
          configure2.apply();
          compressStartTime = savedInstanceState.getLong("mCompressStartTime");
          progressBar.setData(0);
          countText.setText("0/" + ((PhotoCompressingPresenterContract) presenterHolder.getPresenter()).getTotalCount());
          compressingLayout.setVisibility(View.VISIBLE);
          animationView.playAnimation();
          break;
      }
    }
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public final void handleOnBackPressed() {
        if (isCompressing) {
          new ConfirmExitDialogFragment().show(PhotoCompressingActivity.this, "ConfirmExitDialogFragment");
        } else {
          finish();
        }
      }
    });
  }

  @Override
  public final void onCompressStarted(int imageCount) {
    String compressingText = getResources().getString(R.string.text_compressing);
    TitleBar.Configure configure = titleBar.getConfigure();
    configure.setTitleText(compressingText);
    configure.apply();
    // Stored here so that onCompressionFinished can measure how long the compressing view has been
    // shown.
    compressStartTime = System.currentTimeMillis();
    progressBar.setData(0);
    countText.setText("0/" + imageCount);
    compressingLayout.setVisibility(View.VISIBLE);
    animationView.playAnimation();
  }

  @Override
  public final void onProgressChanged(int totalImages, int progress) {
    updateProgress(totalImages, progress);
  }

  @Override
  public final void onCompressionFinished(int totalImages, int compressedImages, long totalOriginalSize, long totalCompressedSize) {
    updateProgress(totalImages, compressedImages);

    long currentTime = System.currentTimeMillis();
    // The finish time goes under a different key from the entry time that the select screen writes
    // to the same preferences file.
    SharedPreferences prefs = getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEdit = null;
    if (prefs == null) {
      prefsEdit = null;
    } else {
      prefsEdit = prefs.edit();
    }
    if (prefsEdit != null) {
      prefsEdit.putLong("current_last_photo_compress_time", currentTime);
      prefsEdit.apply();
    }

    // Keep the compressing screen visible for at least three seconds
    long elapsed = System.currentTimeMillis() - compressStartTime;
    // For example, finishing 1200 ms after the start posts CompleteTaskRunnable with a delay of
    // 1800 ms, while finishing after 4000 ms posts ShowResultRunnable after a flat 500 ms.
    if (elapsed <= 3000) {
      mainHandler.postDelayed(new CompleteTaskRunnable(this, compressedImages, totalOriginalSize, totalCompressedSize), 3000 - elapsed);
    } else {
      mainHandler.postDelayed(new ShowResultRunnable(this, compressedImages, totalOriginalSize, totalCompressedSize), 500);
    }
  }

  /**
   * The percentage uses integer division, so 3 of 8 images gives 300 / 8 = 37 on the bar and "3/8"
   * in the count text.
   */
  public final void updateProgress(int totalImages, int compressedImages) {
    if (progressBar != null) {
      int progress = (compressedImages * 100) / totalImages;
      progressBar.setData(progress);
    }
    if (countText != null) {
      Locale usLocale = Locale.US;
      String formatString = compressedImages + "/" + totalImages;
      countText.setText(formatString);
    }
  }

  /**
   * Dialog hosted by this activity; the positive button exits through ExitClickListener, and
   * cancel only dismisses the dialog and leaves the screen as it is.
   */
  public static class ConfirmExitDialogFragment extends ThinkDialogFragment.HostedDialogFragment<PhotoCompressingActivity> {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
      ThinkDialogFragment.Builder dialogBuilder = new ThinkDialogFragment.Builder(getContext());
      dialogBuilder.setTitle(R.string.confirm);
      dialogBuilder.setMessage(R.string.dialog_msg_app_exit_photo_compress);
      dialogBuilder.setPositiveButton(R.string.exit, new ExitClickListener(this), true);
      dialogBuilder.setNegativeButton(io.bidmachine.R.string.cancel, null);
      return dialogBuilder.create();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Only the start time is saved; everything else is taken from the presenter on recreation.
    outState.putLong("mCompressStartTime", compressStartTime);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final String getBackAdPlacement() {
    return "I_TRA_JalriVia";
  }

  @Override
  public final void onResumeAction() {
    CompressResultInfo resultInfo2 = resultInfo;
    ImageView imageView = okIcon;
    final int startDelay = 500;
    // Uses the result info built in showResult and the ok icon shown by onTaskComplete, so it
    // expects both to have run first.
    showCleanFragment(13, R.id.root, resultInfo2, resultAdHelper, imageView, startDelay);
    // From here on, back finishes directly instead of asking for confirmation.
    isCompressing = false;
  }

  @Override
  public final String getResultAdPlacement() {
    return "I_TRB_JalriVia";
  }

  @Override
  public final void onTaskComplete(TaskCompleteAnimView view) {
    // The finished animation is hidden and replaced by the ok icon, and the next step is posted
    // 500 ms later.
    view.setVisibility(View.INVISIBLE);
    okIcon.setVisibility(View.VISIBLE);
    mainHandler.postDelayed(new PhotoCompressResultTask(this, 2), 500);
  }

  @Override
  public final Context getContext() {
    return this;
  }

  public final void showResult(int imageCount, long originalSize, long compressedSize) {
    DateUtils2.setStatusBarDarkIcons(getWindow(), false);
    // For example, 5,000,000 bytes before and 3,200,000 after gives 1,800,000 saved, which goes
    // into the freed-space text and is recorded as a clean record; zero or negative savings fall
    // back to the plural count message.
    long saved = originalSize - compressedSize;
    if (saved > 0) {
      resultInfo = new CompressResultInfo(getString(R.string.title_photo_compress), String.format(LocaleUtils.getLocale(), getString(R.string.space_freed), FileSizeFormatter.format(3, saved)));
      resultText.setText(String.format(LocaleUtils.getLocale(), getString(R.string.space_freed), FileSizeFormatter.format(3, saved)));
      CleanRecordHelper.saveCleanRecord(getApplicationContext(), saved);
    } else {
      String resultMessage = getResources().getQuantityString(R.plurals.text_photo_compressed, imageCount, imageCount);
      resultInfo = new CompressResultInfo(getString(R.string.title_photo_compress), resultMessage);
      resultText.setText(resultMessage);
    }
    // Both branches end here: the result is shown and the completion animation starts, and this
    // activity was set as that view's listener in onCreate.
    cleanResultLayout.setVisibility(View.VISIBLE);
    resultText.setVisibility(View.VISIBLE);
    taskCompleteAnimView.setVisibility(View.VISIBLE);
    taskCompleteAnimView.playAnimation();
  }
}
