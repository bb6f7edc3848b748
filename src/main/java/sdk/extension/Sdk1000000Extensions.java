/*
 * Returns the platform's SdkExtensions version for extension id 1000000.
 */
package sdk.extension;

import android.os.ext.SdkExtensions;

public final class Sdk1000000Extensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
