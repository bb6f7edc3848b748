package shredderengine;

/**
 * Overwrites and deletes shredded files. The application registers its log tag at start.
 */
public final class ShredderEngine {
    private ShredderEngine() {
    }
}
