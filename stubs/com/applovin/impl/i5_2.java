// Stand-in for an AppLovin SDK internal: its callbacks report nothing.
package com.applovin.impl;

public final class i5_2 {

    public static void e(i5_2 target, h3_2 value) {
    }
}
