// Stand-in for protobuf-javalite's message base (com.google.protobuf), used only by the Firebase Performance stand-in.
package com.google.protobuf;

/** A message built by its Builder. */
public abstract class GeneratedMessageLite {

    /** Builds one message. */
    public abstract static class Builder {
        public abstract GeneratedMessageLite build();
    }
}
