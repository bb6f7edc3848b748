// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** The value an ad impression earned. */
public final class AdValue {
}
