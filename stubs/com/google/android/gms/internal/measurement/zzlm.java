// Stand-in for the protobuf writer inside Firebase Analytics (com.google.android.gms:play-services-measurement).
package com.google.android.gms.internal.measurement;

/** Protobuf size computations. */
public final class zzlm {
    private zzlm() {
    }

    /** The encoded size of the tag of the given field number. */
    public static int zzz(int fieldNumber) {
        int value = fieldNumber << 3;
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
