/*
 * Reads back the consent status name cached under last_consent_status in th_ump_config and turns
 * it into the app's integer code. It returns 1 when nothing is stored or the name is not
 * recognised.
 */
package consent;

import android.content.ContextWrapper;
import android.text.TextUtils;

import prefs.PreferenceStore;

public final class ConsentStatusCache {
    public static final PreferenceStore prefs = new PreferenceStore("th_ump_config");

    public static int getLastConsentStatus(ContextWrapper context) {
        String consentStatus = prefs.getString(context, "last_consent_status", null);
        if (!TextUtils.isEmpty(consentStatus)) {
            consentStatus.getClass();
            switch (consentStatus) {
                case "Required":
                    return 3;
                case "Obtained":
                    return 4;
                case "NotRequired":
                    return 2;
            }
        }
        return 1;
    }
}
