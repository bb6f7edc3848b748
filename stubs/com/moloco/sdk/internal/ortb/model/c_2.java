// Stand-in for the Moloco SDK's bid response model (com.moloco.sdk).
package com.moloco.sdk.internal.ortb.model;

/** A parsed bid response. */
public final class c_2 {
}
