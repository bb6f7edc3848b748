// Stand-in for an AppLovin SDK internal: its posted steps load and show nothing.
package com.applovin.impl;

public final class i4_2 {

    public static void i(i4_2 target) {
    }

    public static void j(i4_2 target) {
    }

    public static void l(i4_2 target) {
    }

    public static void m(i4_2 target) {
    }

    public static void o(i4_2 target) {
    }

    public static void p(i4_2 target) {
    }

    public static void r(i4_2 target) {
    }

    public static void t(i4_2 target) {
    }
}
