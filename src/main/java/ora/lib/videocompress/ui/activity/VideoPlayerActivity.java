/*
 * Plays one local video file full screen, taking its path from the "vpa:path" intent extra.
 * onCreate builds an ExoPlayer with a progressive file source, links the play and replay buttons
 * and a seek bar to it, and starts playback at once. A player listener swaps the play or pause
 * icon, shows replay when playback ends, and sizes the seek bar when the player becomes ready. A
 * self-reposting runnable refreshes the time text and seek position every 300 ms. onDestroy
 * releases the player.
 */
package ora.lib.videocompress.ui.activity;


import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import app.ui.listener3.DialogActionClickListener;
import app.ui.listener3.MainMenuClickListener;
import app.ui.listener3.PlaybackControlListener;
import app.ui.listener3.SystemUiToggleListener;


import com.welvelix.common.ui.view.TitleBar;



import utils.FileSizeFormatter;

import java.util.Collections;
import java.util.List;



import ora.lib.common.ui.activity.AppBaseActivity;


import storage.manager.ora.R;



import mvp.PhotoCompressSelectPresenter;

public class VideoPlayerActivity extends AppBaseActivity<PhotoCompressSelectPresenter> {
    public static final int DEFAULT_VALUE = 0;
    public TitleBar titleBar;
    public View bottomView;
    /**
     * Created in onCreate only after a non-empty path is found, so it stays null when the screen
     * closes early.
     */
    public ExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String path = getIntent().getStringExtra("vpa:path");
        // A missing or empty path closes the screen; the return skips building the player.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackButtonClickListener(new DialogActionClickListener(this, DEFAULT_VALUE));
        // Half-transparent black behind the title bar, with white title text on top.
        int bgColor = Color.parseColor("#7F000000");
        titleBar.backgroundColor = bgColor;
        titleBar.titleTextColor = Color.WHITE;
        configure.apply();
        bottomView = findViewById(R.id.v_bottom);
        AppCompatSeekBar progressSeekBar = findViewById(R.id.sb_progress);
        // Only the end of a drag seeks, so moving the thumb does not seek until it is released;
        // progress is in milliseconds because the maximum is set to the duration.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }
        });
        ImageView playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(new PlaybackControlListener(this, DEFAULT_VALUE));
        ImageView replayButton = findViewById(R.id.iv_replay);
        replayButton.setOnClickListener(new MainMenuClickListener(this, DEFAULT_VALUE));
        TextView durationView = findViewById(R.id.tv_progress_duration);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        builder.setTrackSelector(trackSelector);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(this);
        builder.setMediaSourceFactory(sourceFactory);
        player = builder.build();
        Uri uri = Uri.parse(path);
        // Media is read through FileDataSource, so the path must point to a local file.
        FileDataSource.Factory factory = new FileDataSource.Factory();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy tracker = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // Sets the continue-loading check interval to 1048576 bytes (1 MiB) and uses the default
        // load-error policy.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory)
                .setLoadErrorHandlingPolicy(tracker).setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem);
        List mediaSources = Collections.singletonList(mediaSource);
        player.setMediaSources(mediaSources);
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Shows pause while playing and play while paused; replay is hidden once playback
                // starts again.
                int s = playWhenReady ? R.drawable.ic_vector_video_pause : R.drawable.ic_vector_video_play;
                playButton.setImageResource(s);
                if (playWhenReady) {
                    replayButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 4: playback ended, 3: ready to play
                if (playbackState == 4) {
                    // On the ended state, playWhenReady is turned off so the icon returns to play
                    // and the replay button appears.
                    player.setPlayWhenReady(false);
                    replayButton.setVisibility(View.VISIBLE);
                } else if (playbackState == 3) {
                    long duration = player.getDuration();
                    // The duration in milliseconds becomes the seek bar maximum, matching the
                    // millisecond positions set by the poller.
                    progressSeekBar.setMax((int) duration);
                }
            }
        };
        player.addListener(listener);
        player.prepare();
        // Playback starts as soon as the player is prepared.
        player.setPlayWhenReady(true);
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setPlayer(player);
        playerView.setOnClickListener(new SystemUiToggleListener(this, DEFAULT_VALUE));
        // Reposts itself every 300 ms. Example: position 65000 ms and duration 125000 ms are
        // formatted as 65 and 125 seconds. Math.max keeps an unknown, negative duration at 0.
        playerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String duration = FileSizeFormatter.formatTime(player.getCurrentPosition() / 1000) + "/"
                        + FileSizeFormatter.formatTime(Math.max(0L, player.getDuration()) / 1000);
                durationView.setText(duration);
                int progress = (int) player.getCurrentPosition();
                progressSeekBar.setProgress(progress);
                playerView.postDelayed(this, 300);
            }
        }, 300);
        // Lays content out behind the status and navigation bars, and sticky immersive mode lets
        // the bars return only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDestroy() {
        // Skips release when onCreate finished early and no player was built.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public int getStatusBarStyle() {
        return 0;
    }
}
