package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad loader builder: it keeps the listeners and
 * options, and zzqj() builds the loader, which here is the builder itself. Loading never fills:
 * the AdListener hears the failure and the loaded listener is never called. The RemoteException
 * the SDK declares is kept so the app's try blocks stand; the stand-in never throws it.
 */
public class zzwz {
    public final Context context;
    public final String adUnitId;
    public zzagx loadedListener;
    public zzadz options;
    public zzvg adListener;

    public zzwz(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zza(zzagx loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void zza(zzadz options) throws RemoteException {
        this.options = options;
    }

    public void zzb(zzvg adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public zzwz zzqj() throws RemoteException {
        return this;
    }

    /** Loads a native ad for the request; there is none, so the AdListener hears the failure. */
    public void loadAd(AdRequestParcel request) {
        if (adListener != null && adListener.listener != null) {
            adListener.listener.onAdFailedToLoad(com.google.android.gms.ads.AdListener.ERROR_CODE_NO_FILL);
        }
    }
}
