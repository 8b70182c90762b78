package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK's internal interstitial (reached by the app through
 * unnamed.InterstitialAdManager). It never loads an ad: each request reports ERROR_CODE_NO_FILL to
 * the listener, isLoaded stays false, and show() has nothing to show.
 */
public class InterstitialAdCore {
    public final Context context;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAdCore(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request; here there is none, so the listener hears the failure. */
    public void zza(AdRequestParcel request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
