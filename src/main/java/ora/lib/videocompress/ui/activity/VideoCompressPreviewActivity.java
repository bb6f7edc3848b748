package ora.lib.videocompress.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.listener3.CompressLevelSeekListener;
import app.ui.listener3.ExistingVideoFilter;
import app.ui.listener3.ExitClickListener;
import app.ui.listener3.OpenVideoPlayerListener;
import app.ui.listener3.PreviewScrollListener;
import app.ui.listener3.ToolbarActionListener;
import app.ui.listener3.TrackSelectionClickListener;
import app.ui.listener3.VideoMetadataLoader;

import logging.Logger;

import ora.lib.videocompress.model.VideoInfo;

import storage.manager.ora.R;

/**
 * The picked videos side by side before compressing: the centred one shows its size, resolution
 * and length, and a seek bar sets how strongly all of them are compressed.
 */
public class VideoCompressPreviewActivity extends ThemedBaseActivity {
    public static final Logger logger = Logger.forClass(VideoCompressPreviewActivity.class);
    public static final Logger LOG = logger;
    /** The compress levels the seek bar steps through; 2 is the recommended one. */
    public static final int[] COMPRESS_LEVELS = {1, 2, 3};

    public List<VideoInfo> videoList = new ArrayList<>();
    public int compressLevel = 2;
    public RecyclerView recyclerView;
    public PreviewLayoutManager layoutManager;
    public final ThumbnailAdapter adapter = new ThumbnailAdapter();
    public TextView sizeText;
    public TextView resolutionText;
    public TextView durationText;
    public TextView indexText;
    public View compressButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<VideoInfo> videos = (ArrayList<VideoInfo>) getIntent().getSerializableExtra("vcp:video_list");
        if (videos == null || videos.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_compress_preview);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_video_compress);
        configure.setOnBackClickListener(new ExitClickListener(this, 0));
        configure.apply();

        recyclerView = findViewById(R.id.rv_videos);
        layoutManager = new PreviewLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PreviewScrollListener(this));
        sizeText = findViewById(R.id.tv_size);
        resolutionText = findViewById(R.id.tv_resolution);
        durationText = findViewById(R.id.tv_duration);
        indexText = findViewById(R.id.tv_index);

        SeekBar seekBar = findViewById(R.id.sb_compress_level);
        seekBar.setMax(COMPRESS_LEVELS.length - 1);
        seekBar.setProgress(1);
        seekBar.setOnSeekBarChangeListener(new CompressLevelSeekListener(this, COMPRESS_LEVELS, findViewById(R.id.tv_quality_hint)));
        compressButton = findViewById(R.id.btn_compress);
        compressButton.setOnClickListener(new ToolbarActionListener(this, 0));
        compressButton.setEnabled(false);

        // Each video's metadata is read on the pool; the last reader hands over to the UI thread.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        AtomicInteger pending = new AtomicInteger(videos.size());
        videoList = videos;
        for (VideoInfo videoInfo : videos) {
            executor.execute(new VideoMetadataLoader(this, videoInfo, pending, executor, 0));
        }
    }

    /** All metadata is read: shows the videos whose files still exist. */
    public void onMetadataLoaded(ExecutorService executor) {
        executor.shutdown();
        ExistingVideoFilter filter = new ExistingVideoFilter();
        List<VideoInfo> existing = new ArrayList<>();
        for (VideoInfo videoInfo : videoList) {
            if (filter.test(videoInfo)) {
                existing.add(videoInfo);
            }
        }
        videoList = existing;
        if (videoList.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        compressButton.setEnabled(true);
        onCurrentVideoChanged(0);
    }

    public void onCurrentVideoChanged(int position) {
        if (position < 0 || position >= videoList.size()) {
            return;
        }
        indexText.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, videoList.size()));
        updateCompressInfo(videoList.get(position));
    }

    public void updateCompressInfo(VideoInfo videoInfo) {
        sizeText.setText(Formatter.formatShortFileSize(this, videoInfo.size));
        resolutionText.setText(String.format(Locale.getDefault(), "%d*%d", videoInfo.width, videoInfo.height));
        durationText.setText(DateUtils.formatElapsedTime(videoInfo.duration / 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from compressing: the picked videos are done.
        if (requestCode == 274) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** A horizontal list whose items are all as wide; the current item is the one in the middle. */
    public static final class PreviewLayoutManager extends LinearLayoutManager {
        public int itemWidth;

        public PreviewLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            if (getChildCount() > 0) {
                itemWidth = getChildAt(0).getWidth();
            }
        }

        public int findCurrentPosition() {
            if (getChildCount() == 0) {
                return 0;
            }
            int center = getWidth() / 2;
            int best = 0;
            int bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = getPosition(child);
                }
            }
            return best;
        }
    }

    /** A video's thumbnail: a tap brings it to the middle, its play button plays it. */
    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final VideoCompressPreviewActivity activity;
        public final ImageView thumbnailView;
        public final View playButton;

        public ThumbnailViewHolder(VideoCompressPreviewActivity activity, View view) {
            super(view);
            this.activity = activity;
            thumbnailView = view.findViewById(R.id.iv_thumbnail);
            playButton = view.findViewById(R.id.iv_play);
            view.setOnClickListener(new TrackSelectionClickListener(this, 0));
        }
    }

    public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
        @NonNull
        @Override
        public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_compress_preview, parent, false);
            return new ThumbnailViewHolder(VideoCompressPreviewActivity.this, view);
        }

        @Override
        public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
            VideoInfo videoInfo = videoList.get(position);
            Glide.with(holder.thumbnailView).load(new File(videoInfo.data)).into(holder.thumbnailView);
            holder.playButton.setOnClickListener(new OpenVideoPlayerListener(VideoCompressPreviewActivity.this, videoInfo));
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }
}
