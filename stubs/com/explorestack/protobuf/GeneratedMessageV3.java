// Stand-in for the ad SDK's relocated protobuf runtime: the string field helpers of generated messages.
package com.explorestack.protobuf;

import java.io.IOException;

public abstract class GeneratedMessageV3 {

    /** Size of a string field's value, which is a String or a byte[] of UTF-8. */
    public static int computeStringSizeNoTag(Object value) {
        if (value instanceof String) {
            return CodedOutputStream.computeStringSizeNoTag((String) value);
        }
        return CodedOutputStream.computeBytesSizeNoTag((byte[]) value);
    }

    /** Writes a string field whose value is a String or a byte[] of UTF-8. */
    public static void writeString(CodedOutputStream output, int fieldNumber, Object value) throws IOException {
        if (value instanceof String) {
            output.writeString(fieldNumber, (String) value);
        } else {
            output.writeBytes(fieldNumber, (byte[]) value);
        }
    }
}
