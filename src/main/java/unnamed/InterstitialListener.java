package unnamed;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.FrameEditActivity;

/**
 * The interstitial listener of the home screen and of the family-tree frame editor (one of the two
 * activities is given): when the interstitial closes, that screen's next one is requested.
 */
public class InterstitialListener extends AdListener {
    public final StartActivity startActivity;
    public final FrameEditActivity frameEditActivity;

    public InterstitialListener(StartActivity activity) {
        startActivity = activity;
        frameEditActivity = null;
    }

    public InterstitialListener(FrameEditActivity activity) {
        startActivity = null;
        frameEditActivity = activity;
    }

    @Override
    public void onAdClosed() {
        if (frameEditActivity != null) {
            frameEditActivity.loadInterstitialAd();
        } else {
            startActivity.interstitialAd.ad.zza(ImageSwapHelper.buildAdRequest().request);
        }
    }
}
