// Stand-in for an AppLovin SDK internal: its callbacks report nothing.
package com.applovin.impl;

public final class z1_2 {

    public static void C(z1_2 target, String value) {
    }
}
