package com.applovin.impl;

/** Float arithmetic shortcuts. */
public final class FloatLerp {

    /** (end - start) * fraction + base; with base equal to start this interpolates linearly. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
