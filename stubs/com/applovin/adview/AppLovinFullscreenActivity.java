// Stand-in for the AppLovin SDK's full screen ad activity: it shows no ad.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.impl.m2_2;

public class AppLovinFullscreenActivity extends Activity {

    public static void b(AppLovinFullscreenActivity activity) {
    }

    public static void c(AppLovinFullscreenActivity activity, Long delayMillis) {
    }

    public static void d(AppLovinFullscreenActivity activity, m2_2 presenter) {
    }
}
