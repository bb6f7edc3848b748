/*
 * Singleton whose getVersion forwards to Sdk1000000Extensions, returning the platform's version
 * for extension 1000000.
 */
package sdk.extension;

import org.jetbrains.annotations.NotNull;

public final class Sdk1000000VersionProvider {
    @NotNull
    public static final Sdk1000000VersionProvider INSTANCE = new Sdk1000000VersionProvider();

    public final int getVersion() {
        return Sdk1000000Extensions.getVersion();
    }
}
