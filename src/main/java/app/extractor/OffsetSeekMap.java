/*
 * Forwards every ExtractorOutput call to a wrapped output, except that a seek map passed in is
 * itself wrapped. The wrapped map reports seek points whose byte positions are increased by
 * offsetUs, while their times and all other seek map queries pass through unchanged.
 */
package app.extractor;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ForwardingSeekMap;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

public final class OffsetSeekMap implements ExtractorOutput{

    public final long offsetUs;
    public final ExtractorOutput output;

    public OffsetSeekMap(long offsetUs, ExtractorOutput output) {
        this.offsetUs = offsetUs;
        this.output = output;
    }

    @Override
    public void endTracks() {
        output.endTracks();
    }

    @Override
    public void seekMap(SeekMap map) {
        // Shifts the byte positions of all seek points by the offset.
        SeekMap wrapped = new ForwardingSeekMap(map) {
            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                SeekPoints points = map.getSeekPoints(timeUs);
                // For example, with offsetUs 4096 a seek point at position 0 is reported at 4096,
                // the reverse of the subtraction OffsetInput applies to positions.
                return new SeekPoints(
                        new SeekPoint(points.first.timeUs, points.first.position + offsetUs),
                        new SeekPoint(points.second.timeUs, points.second.position + offsetUs)
                );
            }
        };
        output.seekMap(wrapped);
    }

    @Override
    public TrackOutput track(int id, int type) {
        return output.track(id, type);
    }
}
