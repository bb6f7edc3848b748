package fn;

/** Hex encoding of byte data such as signing certificates. */
public final class HashUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private HashUtils() {
    }

    /** Upper-case hex of the bytes, null for null input. */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
