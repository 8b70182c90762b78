package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here). The stand-in
 * never loads an ad, so only onAdFailedToLoad is ever called.
 */
public abstract class AdListener {
    /** The code the stand-in reports: no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
