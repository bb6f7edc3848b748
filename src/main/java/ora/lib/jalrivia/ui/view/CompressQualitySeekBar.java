/*
 * Compound view wrapping a SeekBar whose positions 0 to 2 select one of the levels in
 * QUALITY_LEVELS. Changes are reported through QualitySeekBarListener to the listener set here.
 */
package ora.lib.jalrivia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import storage.manager.ora.R;

public class CompressQualitySeekBar extends FrameLayout {

    public final SeekBar seekBar;
    public static final int[] QUALITY_LEVELS = {70, 50, 30};

    public OnQualityChangeListener listener;

    public CompressQualitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View groupView = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_quality_seek_bar, this);
        seekBar = groupView.findViewById(R.id.sb_compress_quality);
        // Max is the last index, so every progress value is a valid index into QUALITY_LEVELS; the
        // default position 1 selects 50.
        seekBar.setMax(QUALITY_LEVELS.length - 1);
        seekBar.setProgress(1);
        seekBar.setOnSeekBarChangeListener(new QualitySeekBarListener(this));
    }

    public void setListener(OnQualityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // FrameLayout does not pass its enabled state to its children, so the inner SeekBar is
        // toggled explicitly.
        super.setEnabled(enabled);
        this.seekBar.setEnabled(enabled);
    }

    public interface OnQualityChangeListener {

    }

}
