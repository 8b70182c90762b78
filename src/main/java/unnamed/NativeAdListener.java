package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;

/**
 * The home screen's native ad events: a failed load is only logged, and the screen goes on
 * without an ad.
 */
public class NativeAdListener extends AdListener {
    public final StartActivity activity;

    public NativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("StartActivity", "Native ad failed to load: " + errorCode);
    }
}
