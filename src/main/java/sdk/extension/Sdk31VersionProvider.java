/*
 * Singleton whose getVersion forwards to Sdk31Extensions, returning the platform's version for
 * extension 31.
 */
package sdk.extension;

import org.jetbrains.annotations.NotNull;

public final class Sdk31VersionProvider {
    @NotNull
    public static final Sdk31VersionProvider INSTANCE = new Sdk31VersionProvider();

    public final int getVersion() {
        return Sdk31Extensions.getVersion();
    }
}
