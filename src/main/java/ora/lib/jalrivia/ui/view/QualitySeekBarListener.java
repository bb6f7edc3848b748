/*
 * Turns seek bar moves into a compression request. It maps the position to a quality level and, if
 * that differs from the preview screen's current quality, stores the new level and asks the
 * presenter to recompress the shown image.
 */
package ora.lib.jalrivia.ui.view;

import android.widget.SeekBar;

import io.bidmachine.media3.exoplayer.k;

import jalrivia.ui.preview.JalriViaPreviewFragment;

public final class QualitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CompressQualitySeekBar qualitySeekBar;

    public QualitySeekBarListener(CompressQualitySeekBar qualitySeekBar) {
        this.qualitySeekBar = qualitySeekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CompressQualitySeekBar.OnQualityChangeListener listener = qualitySeekBar.listener;
        if (listener != null) {
            // progress is always within 0 to 2 because the owning bar sets its max to the last
            // index.
            int quality = CompressQualitySeekBar.QUALITY_LEVELS[progress];
            // The listener wraps the preview fragment that owns this seek bar.
            JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) ((k) listener).a;
            if (fragment.compressQuality != quality) {
                if (fragment.image == null) {
                    // No image to compress yet: fall back to the default level.
                    fragment.qualitySeekBar.seekBar.setProgress(1);
                    return;
                }
                fragment.compressQuality = quality;
                fragment.presenterDelegate.getPresenter().onImageSelected(fragment.image, fragment.compressQuality);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
