package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;

/**
 * The frame-count screen's native ad events: a failed load is only logged, and the screen goes on
 * without an ad.
 */
public class NativeAdEventListener extends AdListener {
    public final SelectNoFrameActivity activity;

    public NativeAdEventListener(SelectNoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("SelectNoFrameActivity", "Native ad failed to load: " + errorCode);
    }
}
