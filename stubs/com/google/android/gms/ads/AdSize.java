/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the member the app calls.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
