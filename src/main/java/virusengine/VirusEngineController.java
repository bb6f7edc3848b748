package virusengine;

/**
 * Runs the antivirus engine. The application registers its log tag at start.
 */
public final class VirusEngineController {
    private VirusEngineController() {
    }
}
