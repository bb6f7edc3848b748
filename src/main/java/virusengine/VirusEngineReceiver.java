package virusengine;

/**
 * Receives the antivirus engine's broadcasts. The application registers its log tag at start.
 */
public final class VirusEngineReceiver {
    private VirusEngineReceiver() {
    }
}
