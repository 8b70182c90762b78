package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener handed to the loader builder.
 */
public class zzvg {
    public final AdListener listener;

    public zzvg(AdListener listener) {
        this.listener = listener;
    }
}
