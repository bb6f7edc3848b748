// Stand-in for the AppLovin SDK configuration handed to initialization listeners.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
