package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logger: zzc logs an error, zzd a warning.
 */
public final class zzaza {
    private static final String TAG = "Ads";

    public static void zzc(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzd(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
