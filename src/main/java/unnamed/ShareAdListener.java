package unnamed;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.ShareActivity;

/**
 * The share screen's interstitial listener: when the interstitial closes, the next one is
 * requested.
 */
public class ShareAdListener extends AdListener {
    public final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.interstitial.zza(ImageSwapHelper.newAdRequest().request);
    }
}
