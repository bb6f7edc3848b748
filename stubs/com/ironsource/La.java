// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource;

/** The configuration the SDK was initialised with; nothing is configured here. */
public class La {
}
