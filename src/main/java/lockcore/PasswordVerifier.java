package lockcore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes the app lock's PIN and pattern, and checks an entry against the stored hash. */
public final class PasswordVerifier {

    /** Key the security question's answer is encrypted with on this device. */
    public static final String answerKey = "app_lock_security_answer";

    private PasswordVerifier() {
    }

    /** SHA-256 hex of the PIN or pattern string; only this is stored. */
    public static String hashPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifyPin(String pin, String storedHash) {
        return pin != null && storedHash != null && storedHash.equals(hashPassword(pin));
    }

    public static boolean verifyPattern(String pattern, String storedHash) {
        return pattern != null && storedHash != null && storedHash.equals(hashPassword(pattern));
    }
}
