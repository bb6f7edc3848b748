package whatsappcore;

/**
 * Runs the WhatsApp cleaner. The application registers its log tag at start.
 */
public final class WhatsAppCleanController {
    private WhatsAppCleanController() {
    }
}
