package whatsappcore;

/**
 * Keeps the WhatsApp files moved to the recycle bin. The application registers its log tag at start.
 */
public final class WhatsAppRecycleBinController {
    private WhatsAppRecycleBinController() {
    }
}
