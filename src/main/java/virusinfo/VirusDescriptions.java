package virusinfo;

import android.content.Context;

import java.util.Locale;

/**
 * A short explanation of what a detected threat does, picked by the family named in its virus
 * name (for example "Android.Trojan.FakeInst"). Returns null for names of no known family, so
 * callers fall back to the scan summary.
 */
public final class VirusDescriptions {
    private VirusDescriptions() {
    }

    public static String getDescription(Context context, String virusName) {
        if (virusName == null) {
            return null;
        }
        String name = virusName.toLowerCase(Locale.US);
        if (name.contains("ransom")) {
            return "Ransomware locks your device or files and demands payment to release them.";
        }
        if (name.contains("banker") || name.contains("bank")) {
            return "Banking malware tries to steal your banking and payment credentials.";
        }
        if (name.contains("spy")) {
            return "Spyware secretly collects personal data such as messages, contacts or location.";
        }
        if (name.contains("sms")) {
            return "This threat may send premium SMS messages that cost you money.";
        }
        if (name.contains("backdoor") || name.matches(".*(^|[^a-z])rat([^a-z]|$).*")) {
            return "A backdoor lets attackers control your device remotely.";
        }
        if (name.contains("dropper") || name.contains("downloader")) {
            return "This threat downloads and installs other malicious apps without your consent.";
        }
        if (name.contains("exploit") || name.contains("rootkit")) {
            return "This threat abuses system flaws to gain privileges it should not have.";
        }
        if (name.contains("trojan")) {
            return "A trojan hides harmful actions behind a seemingly useful app.";
        }
        if (name.contains("adware") || name.contains("ad.")) {
            return "Adware shows intrusive ads and may track your activity.";
        }
        if (name.contains("riskware") || name.contains("pua") || name.contains("pup")) {
            return "Riskware is not malicious by itself but can be misused to harm your device or privacy.";
        }
        return null;
    }
}
