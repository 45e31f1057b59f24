/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the member the app calls.
 * No ads service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        // Nothing to set up: the stand-in serves no ads.
    }
}
