package whatsappdata;

/**
 * Stores the WhatsApp files found. The application registers its log tag at start.
 */
public final class WhatsAppFileStore {
    private WhatsAppFileStore() {
    }
}
