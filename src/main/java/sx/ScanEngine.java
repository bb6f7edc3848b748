package sx;

import android.content.Context;

import im.Logger;

import virusengine.VirusEngineState;

/**
 * The antivirus engine of one scan; its state tells the scan when it was asked to stop.
 */
public final class ScanEngine {
    public static final Logger LOG = Logger.forClass(ScanEngine.class);

    public final Context context;
    private final VirusEngineState state = new VirusEngineState();

    public ScanEngine(Context context) {
        this.context = context;
    }

    public VirusEngineState getState() {
        return state;
    }
}
