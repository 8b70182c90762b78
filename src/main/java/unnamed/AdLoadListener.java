package unnamed;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.CollageEditingActivity;

/**
 * The collage editor's interstitial listener: when the interstitial closes, the next one is
 * requested.
 */
public class AdLoadListener extends AdListener {
    public final CollageEditingActivity activity;

    public AdLoadListener(CollageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        CollageEditingActivity.loadAd(activity);
    }
}
