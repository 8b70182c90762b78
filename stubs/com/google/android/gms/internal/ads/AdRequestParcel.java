package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's internal ad request (what the app's request type hands
 * to zza). The stand-in fills no request, so it carries nothing.
 */
public final class AdRequestParcel {
}
