package storage;

/**
 * Provides storage usage. The application registers its log tag at start.
 */
public final class StorageInfoProvider {
    private StorageInfoProvider() {
    }
}
