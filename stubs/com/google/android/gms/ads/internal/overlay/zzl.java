package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the Google Mobile Ads SDK's ad overlay listener (unnamed.AdOverlayLifecycle takes
 * one). No overlay is ever shown, so it has no calls.
 */
public interface zzl {
}
