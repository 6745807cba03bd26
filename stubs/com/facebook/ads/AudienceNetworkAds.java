package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad SDK, which no registry here serves: it shows no ads. */
public class AudienceNetworkAds {
    /**
     * Empty here; the real SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
