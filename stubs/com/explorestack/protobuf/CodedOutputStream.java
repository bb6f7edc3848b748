// Stand-in for the ad SDK's relocated protobuf runtime: writes length-delimited fields in the protobuf wire format.
package com.explorestack.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class CodedOutputStream {
    private final OutputStream out;

    public CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeBytesSizeNoTag(byte[] value) {
        return computeUInt32SizeNoTag(value.length) + value.length;
    }

    public static int computeStringSizeNoTag(String value) {
        return computeBytesSizeNoTag(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeUInt32NoTag(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        // Wire type 2 marks a length-delimited field.
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeUInt32NoTag(value.length);
        out.write(value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }
}
