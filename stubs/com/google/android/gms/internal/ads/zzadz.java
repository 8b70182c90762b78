package com.google.android.gms.internal.ads;

import unnamed.NativeAdSettings;

/**
 * Stand-in for the Google Mobile Ads SDK's parcel of native ad options handed to the loader builder.
 */
public class zzadz {
    public final NativeAdSettings options;

    public zzadz(NativeAdSettings options) {
        this.options = options;
    }
}
