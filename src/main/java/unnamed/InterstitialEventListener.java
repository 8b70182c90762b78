package unnamed;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;

/**
 * The frame-count screen's interstitial listener: when the interstitial closes, the next one is
 * requested.
 */
public class InterstitialEventListener extends AdListener {
    public final SelectNoFrameActivity activity;

    public InterstitialEventListener(SelectNoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.ad.zza(ImageSwapHelper.newAdRequest().request);
    }
}
