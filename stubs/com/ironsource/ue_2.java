// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** An SDK internal; the SDK never runs here, so no instance exists. */
public class ue_2 {
}
