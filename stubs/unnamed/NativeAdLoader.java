package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzwz;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad loader, recovered as vv and NativeAdLoader
 * (both point here). Loading never fills: the builder's AdListener hears the failure.
 */
public class NativeAdLoader {
    public final Context context;
    public final zzwz loader;

    public NativeAdLoader(Context context, zzwz loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequestWrapper request) {
        loader.loadAd(request.request);
    }
}
