package com.google.android.gms.internal.ads;

import unnamed.NativeAdHolder;

/**
 * Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener handed to the
 * loader builder. The stand-in never loads a native ad, so the listener is never called.
 */
public class zzagx {
    public final NativeAdHolder.OnLoadedListener listener;

    public zzagx(NativeAdHolder.OnLoadedListener listener) {
        this.listener = listener;
    }
}
