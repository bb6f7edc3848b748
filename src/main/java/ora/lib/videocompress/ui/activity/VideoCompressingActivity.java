/*
 * Runs a batch of videos through compression and then shows a per-video result list. onCreate
 * reads the compress level and video list from the intent and passes the list to the presenter's
 * loadVideos. The contract callbacks then drive the screen: showVideoList binds the views and
 * calls startCompress, startCompressing hands the first video to compressVideo, and progress
 * values land on one of three thumbnail progress views. resultAdapter draws each row from
 * resultMap, keyed by video path. showCompleteAnimation ends the run: it clears keep-screen-on,
 * enables replace and save only when some item succeeded, swaps backAction and plays the mask
 * reveal.
 */
package ora.lib.videocompress.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener3.ActionClickListener;
import app.ui.listener3.ActionRunnable;
import app.ui.listener3.CompressFinishAnimListener;
import app.ui.listener3.ConstantReadRunnable;
import app.ui.listener3.DelayedPostRunnable;
import listeners.LoadingStateRunnable;
import app.ui.listener3.PhotoActionClickListener;
import app.ui.listener3.PlayVideoClickListener;
import app.ui.listener3.SelectClickListener;

import results.VideoCompressItem;

import args.FragmentArgs;

import clicks.DispatchClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ironsource.FinishActivityTask;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import contract.VideoCompressingPresenterContract;
import contract.VideoCompressingViewContract;

import utils.DateUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import format.NumberFormatter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import ora.lib.videocompress.ui.view.VideoCompressProgressView;

import runnables.DispatchRunnable;
import runnables.PostedRunnable;

import storage.manager.ora.R;

import util.CollectionUtils2;

import compat.ColorCompat;

import mvp.PresenterBinding;

@PresenterBinding(VideoCompressingPresenter.class)
public class VideoCompressingActivity extends AppBaseActivity<VideoCompressingPresenterContract>
        implements VideoCompressingViewContract {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the batch in order; updateVideoProgress uses each video's position here to choose its
     * progress view.
     */
    public final ArrayList<VideoInfo> videoList = new ArrayList<>();
    // Compression results keyed by the video's data path
    public final HashMap<String, VideoCompressItem> resultMap = new HashMap<>();
    public TitleBar titleBar;
    public LottieAnimationView animationView;
    public TextView resultMessageView;
    public View okIconView;
    public View resultSummaryView;
    public View replaceButton;
    public View saveButton;
    public TaskCompleteAnimView okayAnimView;
    /**
     * Runs on the title-bar back button and on system back; showCompleteAnimation replaces it with
     * a different runnable once compression ends.
     */
    public Runnable backAction = new FinishActivityTask(this, 2);
    public int compressLevel;
    /**
     * Empty until showVideoList fills it, so updateVideoProgress ignores progress that arrives
     * earlier.
     */
    public List<VideoCompressProgressView> progressViews = Collections.emptyList();
    public TextView countProgressView;
    public AlertDialog progressDialog;
    public AlertDialog cancelDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Rows are diffed with VideoInfo.DiffCallback; each row looks up its result in resultMap
     * rather than holding it.
     */
    public final ListAdapter<VideoInfo, RecyclerView.ViewHolder> resultAdapter =
            new ListAdapter<VideoInfo, RecyclerView.ViewHolder>(new VideoInfo.DiffCallback()) {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder absHolder, int position) {
            ResultViewHolder holder = (ResultViewHolder) absHolder;

            VideoInfo videoInfo = getItem(position);
            ImageView thumbnailView = holder.thumbnailView;
            TextView exceptionResultText = holder.exceptionResultView;
            TextView exceptionDescText = holder.exceptionDescView;
            // A missing entry and an entry with success false both take the else branch, which
            // styles them differently.
            VideoCompressItem result = resultMap.get(videoInfo.data);
            boolean success = result != null && result.success;
            holder.contentGroup.setVisibility(success ? View.VISIBLE : View.GONE);
            holder.exceptionGroup.setVisibility(success ? View.GONE : View.VISIBLE);
            if (success) {
                // Percentage saved, using integer division: 200 bytes compressed to 50 gives 100 -
                // 25 = 75, shown as "-75%"; compressed to 250 gives 100 - 125 = -25, shown as
                // "+25%" for a file that grew.
                long compressRatio = (100L - result.compressedSize * 100L / videoInfo.size);
                holder.compressRatioView.setText(String.format(Locale.getDefault(),
                        compressRatio < 0 ? "+%d%%" : "-%d%%", Math.abs(compressRatio)));
                holder.originalSizeView.setText(NumberFormatter.formatSize(1, videoInfo.size));
                // Orientation 90 or 270 both give 90 here and swap the stored sides, so 1920x1080
                // at 270 is shown as 1080*1920.
                int orientation = videoInfo.orientation % 180;
                int width = orientation == 90 ? videoInfo.height : videoInfo.width;
                int height = orientation == 90 ? videoInfo.width : videoInfo.height;
                holder.originalResolutionView.setText(String.format(Locale.getDefault(), "%d*%d", width, height));
                holder.compressSizeView.setText(NumberFormatter.formatSize(1, result.compressedSize));
                holder.compressResolutionView.setText(String.format(Locale.getDefault(), "%d*%d",
                        result.width, result.height));
            } else {
                // No result means the video was never compressed: orange note with the cancelled
                // text. A failed result is shown in red with its own errorMessage.
                boolean notCompressed = result == null;
                holder.warnIconView.setImageResource(notCompressed ? R.drawable.ic_vector_compress_note :
                        R.drawable.ic_vector_compress_warn);
                exceptionDescText.setTextColor(ColorCompat.getColor(holder.itemView.getContext(), notCompressed ?
                        R.color.orange_main : R.color.red_main));
                exceptionResultText.setTextColor(ColorCompat.getColor(holder.itemView.getContext(), notCompressed ?
                        R.color.orange_main : R.color.red_main));
                exceptionResultText.setText(notCompressed ? R.string.not_compressed : R.string.failed);
                exceptionDescText.setText(notCompressed ? getResources().getString(R.string.compress_cancelled) :
                        result.errorMessage);
            }
            Glide.with(holder.itemView.getContext())
                    .load(videoInfo.data)
                    .centerCrop()
                    .into(thumbnailView);

            // The listener receives the result even when it is null, for videos that were not
            // compressed.
            thumbnailView.setOnClickListener(new PlayVideoClickListener(result, videoInfo));
        }
    };
    /**
     * Set when the saving dialog appears; showLoadingState measures the dialog's elapsed time from
     * it.
     */
    public long startTime = DEFAULT_VALUE;

    @Override
    public void showLoadingState(int progress, boolean add) {
        LoadingStateRunnable r = new LoadingStateRunnable(this, add, progress);
        // Keep the saving dialog visible for at least 500 ms
        long duration = Math.max(DEFAULT_VALUE, 500 - (SystemClock.elapsedRealtime() - startTime));
        // Example: if the dialog appeared 120 ms ago the runnable waits 380 ms; after 700 ms the
        // negative value is raised to 0 and it runs at once.
        mainHandler.postDelayed(r, duration);
    }

    @Override
    public void showVideoList(List<VideoInfo> list) {
        // An empty or null list closes the screen instead of starting an empty run.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        videoList.clear();
        videoList.addAll(list);
        // Only three progress views exist, so updateVideoProgress reuses them by wrapping the
        // video index.
        progressViews = Arrays.asList(
                (VideoCompressProgressView) findViewById(R.id.v_thumb_1),
                (VideoCompressProgressView) findViewById(R.id.v_thumb_2),
                (VideoCompressProgressView) findViewById(R.id.v_thumb_3)
        );
        TextView stopView = findViewById(R.id.tv_stop_compress);
        // ORs in the underline flag so the paint's existing flags stay set.
        stopView.getPaint().setFlags(stopView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        stopView.setOnClickListener(new ActionClickListener(this, DEFAULT_VALUE));
        animationView = findViewById(R.id.lav_anim);
        resultMessageView = findViewById(R.id.tv_result_message);
        okIconView = findViewById(R.id.iv_ok);
        resultSummaryView = findViewById(R.id.v_result_summary);
        countProgressView = findViewById(R.id.tv_count_progress);
        // The counter starts at 0 of the batch size.
        countProgressView.setText(String.format(Locale.getDefault(), "%d/%d",
                DEFAULT_VALUE, videoList.size()));
        okayAnimView = findViewById(R.id.okay_anim_view);
        replaceButton = findViewById(R.id.btn_replace);
        replaceButton.setOnClickListener(new PhotoActionClickListener(this, DEFAULT_VALUE));
        saveButton = findViewById(R.id.v_save);
        saveButton.setOnClickListener(new SelectClickListener(this, DEFAULT_VALUE));
        RecyclerView resultListView = findViewById(R.id.rv_compress_results);
        resultListView.setLayoutManager(new LinearLayoutManager(this));
        resultListView.setAdapter(resultAdapter);
        // Picks the day or night compressing animation to match the current mode.
        if (!DateUtils2.isNightMode(this)) {
            animationView.setAnimation("lottie/video_compress/compressing/data.json");
        } else {
            animationView.setAnimation("lottie/video_compress/compressing_night/data.json");
        }
        animationView.playAnimation();
        // The views and videoList must be set before this call, because startCompressing reads
        // videoList.
        presenterDelegate.getPresenter().startCompress();
    }

    @Override
    public void startCompressing() {
        // Keeps the display on while compressing; showCompleteAnimation clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoList.isEmpty()) {
            // With nothing to compress, goes straight to the completion screen.
            showCompleteAnimation();
        } else {
            // Only the video at index 0 is passed here, together with compressLevel from the
            // intent.
            presenterDelegate.getPresenter().compressVideo(videoList.get(DEFAULT_VALUE), compressLevel);
        }
    }

    @Override
    public void updateVideoProgress(VideoInfo info, int progress) {
        if (progressViews.isEmpty()) {
            return;
        }
        // Example: the fifth video (index 4) maps to 4 % 3 = 1, the second progress view.
        int index = videoList.indexOf(info) % progressViews.size();
        progressViews.get(index).setProgress(progress);
    }

    @Override
    public void showVideoResult(VideoInfo videoInfo) {
        // runOnUiThread makes the row update run on the main thread, whichever thread calls this.
        runOnUiThread(new DispatchRunnable(1, this, videoInfo));
    }

    @Override
    public void showItemResult(VideoCompressItem item) {
        PostedRunnable runnable = new PostedRunnable(2, this, item);
        // Delays each item result by 500 ms.
        mainHandler.postDelayed(runnable, 500);
    }

    @Override
    public void onCompressFinished() {
        runOnUiThread(new ActionRunnable(this, DEFAULT_VALUE));
    }

    @Override
    public void showSavingProgressDialog() {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(R.string.video_saving);
        // Not cancelable, so the user cannot dismiss the saving dialog.
        parameter.cancelable = false;
        parameter.id = "save result";
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgs.putParcelable("parameter", parameter, fragment);
        fragment.listener = null;
        fragment.showSafely(this, "SaveResultProgressDialogFragment");
        // Recorded after the dialog is shown, so the 500 ms minimum in showLoadingState counts
        // from here.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compressing);
        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackButtonClickListener(new DispatchClickListener(this, 2));
        configure.apply();
        // Reads backAction at press time, so swapping the field changes what system back does.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backAction.run();
            }
        });
        // A restored instance finishes at once rather than resuming; the batch is started only on
        // a fresh launch.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Compress level defaults to 2 when the extra is absent.
            compressLevel = intent.getIntExtra("vca:compress_level", 2);
            // Unchecked cast of the serialized list; a missing or empty list closes the screen.
            ArrayList<VideoInfo> videos = (ArrayList<VideoInfo>) intent.getSerializableExtra("vca:video_list");
            if (videos == null || videos.isEmpty()) {
                finish();
            } else {
                presenterDelegate.getPresenter().loadVideos(videos);
            }
        } else {
            finish();
        }
    }

    public void showCompleteAnimation() {
        // Dismisses and clears any open progress dialog so it is not left over the result screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // True when at least one stored result succeeded; if there are no results or every one
        // failed, both buttons stay disabled.
        boolean hasResult = false;
        if (!CollectionUtils2.isEmpty(resultMap.values())) {
            for (VideoCompressItem item : resultMap.values()) {
                if (item.success) {
                    hasResult = true;
                    break;
                }
            }
        }
        replaceButton.setEnabled(hasResult);
        saveButton.setEnabled(hasResult);
        // Replaces the back action now that the run has finished.
        backAction = new ConstantReadRunnable();
        animationView.cancelAnimation();
        DateUtils2.setLightStatusBar(getWindow(), false);

        boolean finalHasResult = hasResult;
        DelayedPostRunnable endAction = new DelayedPostRunnable(this, finalHasResult);
        View maskView = findViewById(R.id.iv_mask);
        // After a 500 ms start delay the mask fades in and grows twentyfold over 500 ms; the
        // listener receives endAction, built with hasResult.
        maskView.animate()
                .alpha(1f)
                .scaleX(20f)
                .scaleY(20f)
                .setDuration(500)
                .setListener(new CompressFinishAnimListener(this, maskView, endAction))
                .setStartDelay(500);
    }

    /**
     * Caches every view of one result row; onBindViewHolder toggles contentGroup and
     * exceptionGroup so only one of them shows.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnailView;
        public final TextView compressRatioView;
        public final TextView originalSizeView;
        public final TextView originalResolutionView;
        public final TextView compressSizeView;
        public final TextView compressResolutionView;
        public final TextView exceptionResultView;
        public final TextView exceptionDescView;
        public final ImageView warnIconView;
        public final Group contentGroup;
        public final Group exceptionGroup;

        public ResultViewHolder(ViewGroup parent) {
            // The row view comes from the helper call with the result-row layout, the parent and
            // false.
            super(com.facebook.appevents.AppEventsHelper.a(parent, R.layout.list_item_video_compress_result, parent, false));
            thumbnailView = itemView.findViewById(R.id.iv_video_thumb);
            compressRatioView = itemView.findViewById(R.id.tv_compress_ratio);
            originalSizeView = itemView.findViewById(R.id.tv_original_size);
            originalResolutionView = itemView.findViewById(R.id.tv_original_resolution);
            compressSizeView = itemView.findViewById(R.id.tv_compress_size);
            compressResolutionView = itemView.findViewById(R.id.tv_compress_resolution);
            exceptionResultView = itemView.findViewById(R.id.tv_exception_result);
            exceptionDescView = itemView.findViewById(R.id.tv_exception_desc);
            warnIconView = itemView.findViewById(R.id.iv_warn);
            contentGroup = itemView.findViewById(R.id.content_group);
            exceptionGroup = itemView.findViewById(R.id.exception_group);
        }
    }
}
