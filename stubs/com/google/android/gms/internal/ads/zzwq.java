package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's client factory: zzqb() is the shared one, zzb starts a
 * native ad loader builder for an ad unit.
 */
public class zzwq {
    private static final zzwq INSTANCE = new zzwq();

    public static zzwq zzqb() {
        return INSTANCE;
    }

    public zzwz zzb(Context context, String adUnitId, zzanj adapterCreator) {
        return new zzwz(context, adUnitId);
    }
}
