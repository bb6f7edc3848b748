// Stand-in for InMobi SDK (com.inmobi.sdk:inmobi-ads).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
