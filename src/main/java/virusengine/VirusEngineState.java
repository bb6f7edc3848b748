package virusengine;

/**
 * The antivirus engine's state. The application registers its log tag at start.
 */
public final class VirusEngineState {
    private VirusEngineState() {
    }
}
