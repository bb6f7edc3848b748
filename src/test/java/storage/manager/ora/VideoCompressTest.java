package storage.manager.ora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.videocompress.ui.activity.VideoCompressingActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Video compress: from its tile, pick videos, choose a level and compress them. */
@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {

    @Test
    public void pickedVideosGoThroughPreviewToTheirResults() throws Exception {
        TestDevice.storage();
        for (int i = 0; i < 3; i++) {
            File video = TestDevice.file("DCIM/Camera/VID_" + i + ".mp4", 200_000 + i);
            TestDevice.media(video, "video/mp4", 640, 360);
            DataSource source = DataSource.toDataSource(video.getAbsolutePath());
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        }
        VideoCompressMainActivity main = PhotoCompressTest.openTile("video_compress", VideoCompressMainActivity.class);
        // Nothing picked yet: there is nothing to compress.
        assertFalse(main.compressButton.isEnabled());
        RecyclerView videos = main.findViewById(R.id.rv_videos);
        assertEquals(3, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        videos.findViewHolderForAdapterPosition(2).itemView.performClick();
        main.compressButton.performClick();

        VideoCompressPreviewActivity preview = PhotoCompressTest.next(main, VideoCompressPreviewActivity.class);
        PhotoCompressTest.idleUntil(() -> preview.compressButton.isEnabled());
        assertEquals("1/2", preview.indexText.getText().toString());
        assertEquals("640*360", preview.resolutionText.getText().toString());
        // The quality hint shows only off the middle level, where the screen starts.
        View hint = preview.findViewById(R.id.tv_quality_hint);
        assertFalse(hint.isShown());
        RecyclerView thumbnails = preview.findViewById(R.id.rv_videos);
        thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).performClick();
        VideoPlayerActivity player = PhotoCompressTest.next(preview, VideoPlayerActivity.class);
        assertSame(player.player, ((PlayerView) player.findViewById(R.id.player_view)).getPlayer());
        // The time label is empty until the player's first tick fills it.
        assertEquals("", ((TextView) player.findViewById(R.id.tv_progress_duration)).getText().toString());
        player.finish();

        ((SeekBar) preview.findViewById(R.id.sb_compress_level)).setProgress(2);
        assertEquals(3, preview.compressLevel);
        assertTrue(hint.isShown());
        preview.compressButton.performClick();

        VideoCompressingActivity compressing = PhotoCompressTest.next(preview, VideoCompressingActivity.class);
        PhotoCompressTest.idleUntil(() -> compressing.resultMap.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView results = compressing.findViewById(R.id.rv_compress_results);
        // The result list is diffed on a thread of its own.
        PhotoCompressTest.idleUntil(() -> results.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, results.getAdapter().getItemCount());
        // Robolectric's extractor reads no track from the files, so each video ends as a failed row
        // and nothing can be saved.
        assertEquals("Failed", ((TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_exception_result)).getText().toString());
        assertTrue(((TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_exception_desc)).getText().toString().startsWith("No video track"));
        assertFalse(compressing.saveButton.isEnabled());
        assertTrue(compressing.findViewById(R.id.tv_result_message).isShown());
    }
}
