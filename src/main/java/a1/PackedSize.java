package a1;

/**
 * Reads a size packed into a long: the width's float bits in the high 32 bits, the height's in
 * the low 32 bits.
 */
public final class PackedSize {
    private PackedSize() {
    }

    public static float width(long packedSize) {
        return Float.intBitsToFloat((int) (packedSize >>> 32));
    }

    public static float height(long packedSize) {
        return Float.intBitsToFloat((int) packedSize);
    }
}
