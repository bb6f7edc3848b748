/*
 * Mutable holder pairing a raw byte payload with an integer version.
 */
package scan.model;

public final class DataBlock {
    public byte[] data;
    public int version;
}
