// Stand-in for the ad SDK's relocated protobuf runtime: a string list whose entries are Strings or UTF-8 bytes.
package com.explorestack.protobuf;

import java.util.List;

public interface LazyStringList extends List<String> {

    /** The entry as stored, a String or a byte[] of UTF-8. */
    Object getRaw(int index);
}
