// Stand-in for the AppLovin SDK entry point: only its initialization listener type.
package com.applovin.sdk;

public final class AppLovinSdk {

    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
