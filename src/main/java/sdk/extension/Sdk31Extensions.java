/*
 * Returns the platform's SdkExtensions version for extension id 31.
 */
package sdk.extension;

import android.os.ext.SdkExtensions;

public final class Sdk31Extensions {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
