// Stand-in for the Moloco SDK's mediation info (com.moloco.sdk).
package com.moloco.sdk.publisher;

/** Which mediation platform an init request comes from. */
public final class MediationInfo {
}
