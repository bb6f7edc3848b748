package virusengine;

/**
 * The antivirus engine's state: whether the running scan was asked to stop. The application
 * registers its log tag at start.
 */
public final class VirusEngineState {
    public volatile Boolean cancelRequested = Boolean.FALSE;
}
