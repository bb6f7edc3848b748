// Stand-in for an AppLovin SDK internal: its callbacks report nothing.
package com.applovin.impl;

public final class i8_2 {

    public static void f(i8_2 target, String value) {
    }
}
