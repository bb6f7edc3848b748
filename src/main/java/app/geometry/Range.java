/*
 * Mutable integer range; length is end minus pos, not start.
 */
package app.geometry;

public final class Range {
    public int pos;
    public int start;
    public int end;
    public int flags;
    public int count;

    public final int length() {
        return end - pos;
    }
}
