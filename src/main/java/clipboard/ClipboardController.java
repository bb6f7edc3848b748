package clipboard;

/**
 * Controls the clipboard manager. The application registers its log tag at start.
 */
public final class ClipboardController {
    private ClipboardController() {
    }
}
