package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.InterstitialAdCore;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, recovered under the names cw,
 * InterstitialAdManager, InterstitialAdWrapper, InterstitialAdHolder and FullScreenAd (all point
 * here). The callers reach the SDK's interstitial as ad, interstitial or impl, set the listener
 * as setAdListener or setListener, and ask isLoaded or isReady: each is the same member.
 * It never reports loaded, so show() is never reached.
 */
public class InterstitialAdManager {
    public final InterstitialAdCore ad;
    public final InterstitialAdCore interstitial;
    public final InterstitialAdCore impl;

    public InterstitialAdManager(Context context) {
        ad = new InterstitialAdCore(context);
        interstitial = ad;
        impl = ad;
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void setListener(AdListener listener) {
        setAdListener(listener);
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public boolean isReady() {
        return isLoaded();
    }
}
