// Stand-in for the Moloco SDK's metrics recorder context (com.moloco.sdk.acm).
package com.moloco.sdk.acm.recorder;

/** The context a metrics recording is made in. */
public final class RecorderContext {
}
