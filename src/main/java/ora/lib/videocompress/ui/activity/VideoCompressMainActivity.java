package ora.lib.videocompress.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.listener3.CompressItemClickListener;
import app.ui.listener3.CompressRunnable;

import im.AppExecutors;

import logging.Logger;

import ora.lib.videocompress.model.VideoInfo;

import storage.manager.ora.R;

/**
 * The videos on the device, newest first: the user picks some and goes on to preview and compress
 * them. Videos made by an earlier compression ask before being picked again.
 */
public class VideoCompressMainActivity extends ThemedBaseActivity {
    public static final Logger logger = Logger.forClass(VideoCompressMainActivity.class);
    /** Where compressed copies are saved. */
    public static final String COMPRESSED_FOLDER = "Compressed";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final VideoAdapter videoAdapter = new VideoAdapter(this);
    public final Transition listTransition = new AutoTransition();
    public ViewGroup listContainer;
    public Button compressButton;
    public boolean againHintShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(io.bidmachine.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_video_compress);
        configure.setOnBackClickListener(v -> finish());
        configure.apply();

        listContainer = findViewById(R.id.fl_list_container);
        RecyclerView recyclerView = findViewById(R.id.rv_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(videoAdapter);
        compressButton = findViewById(R.id.btn_compress);
        compressButton.setOnClickListener(v -> openPreview());
        updateCompressButton();

        SharedPreferences prefs = getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        prefs.edit().putLong("last_enter_video_compress_time", System.currentTimeMillis()).apply();
        loadVideos();
    }

    /** Reads the device's videos off the main thread; CompressRunnable shows them. */
    public void loadVideos() {
        Context context = getApplicationContext();
        AppExecutors.executor.execute(() -> {
            List<VideoInfo> videos = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path != null && new File(path).exists()) {
                        videos.add(new VideoInfo(cursor.getLong(0), path, cursor.getLong(2)));
                    }
                }
            }
            handler.post(new CompressRunnable(this, videos));
        });
    }

    public static boolean isCompressedVideo(VideoInfo videoInfo) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), COMPRESSED_FOLDER);
        File parent = new File(videoInfo.data).getParentFile();
        return folder.equals(parent);
    }

    private void updateCompressButton() {
        int count = videoAdapter.selected.size();
        compressButton.setEnabled(count > 0);
        compressButton.setText(count > 0 ? getString(R.string.btn_compress_count, count) : getString(R.string.compress));
    }

    private void openPreview() {
        if (videoAdapter.selected.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, VideoCompressPreviewActivity.class);
        intent.putExtra("vcp:video_list", new ArrayList<>(videoAdapter.selected));
        startActivityForResult(intent, 273);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a compression new files exist, and the picked ones are done.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            videoAdapter.selected.clear();
            updateCompressButton();
            loadVideos();
        }
    }

    /** The video grid; a tap picks or drops a video. */
    public static final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int DEFAULT_VALUE = 0;
        public final VideoCompressMainActivity activity;
        public final List<VideoInfo> videos = new ArrayList<>();
        public final LinkedHashSet<VideoInfo> selected = new LinkedHashSet<>();

        public VideoAdapter(VideoCompressMainActivity activity) {
            this.activity = activity;
        }

        public void setVideos(List<VideoInfo> list) {
            videos.clear();
            videos.addAll(list);
            selected.retainAll(list);
            notifyDataSetChanged();
            activity.updateCompressButton();
        }

        public void onItemClicked(VideoInfo videoInfo, int position) {
            if (!selected.remove(videoInfo)) {
                selected.add(videoInfo);
            }
            notifyItemChanged(position);
            activity.updateCompressButton();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_video_compress, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoInfo videoInfo = videos.get(position);
            View view = holder.itemView;
            Glide.with(view).load(new File(videoInfo.data)).into((ImageView) view.findViewById(R.id.iv_thumbnail));
            ((TextView) view.findViewById(R.id.tv_size)).setText(Formatter.formatShortFileSize(view.getContext(), videoInfo.size));
            boolean compressed = isCompressedVideo(videoInfo);
            view.findViewById(R.id.tv_compressed).setVisibility(compressed ? View.VISIBLE : View.GONE);
            boolean picked = selected.contains(videoInfo);
            ((CheckBox) view.findViewById(R.id.cb_select)).setChecked(picked);
            view.setOnClickListener(new CompressItemClickListener(this, compressed, picked, videoInfo, position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
