package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation adapter creator that the native ad loader
 * builder takes. The stand-in mediates nothing.
 */
public class zzanj {
}
