package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad, recovered as dx and NativeAdHolder (both
 * point here). The stand-in never loads one, so the activities' nativeAd fields stay null.
 */
public class NativeAdHolder {
    /** Hears a loaded native ad (handed to the loader builder wrapped in zzagx). */
    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAdHolder nativeAd);
    }

    /** Releases the ad; the stand-in's holds nothing. */
    public void destroy() {
    }
}
