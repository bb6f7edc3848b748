package webcontent;

/**
 * Loads the web content pages. The application registers its log tag at start.
 */
public final class WebContentController {
    private WebContentController() {
    }
}
