// Stand-in for InMobi SDK (com.inmobi.sdk:inmobi-ads).
package com.inmobi.ads;

/** An SDK internal; the SDK never runs here, so no instance exists and its calls do nothing. */
public class AdMetaInfo {
}
