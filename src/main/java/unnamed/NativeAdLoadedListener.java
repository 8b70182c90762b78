package unnamed;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.StartActivity;
import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.activity.SelectNoFrameActivity;

/**
 * Keeps a loaded native ad in the nativeAd field of the home screen or of the frame-count screen
 * (one of the two is given), releasing the one it replaces; the screen releases it in onDestroy.
 */
public class NativeAdLoadedListener implements NativeAdHolder.OnLoadedListener {
    public final StartActivity startActivity;
    public final SelectNoFrameActivity selectNoFrameActivity;

    public NativeAdLoadedListener(StartActivity activity) {
        startActivity = activity;
        selectNoFrameActivity = null;
    }

    public NativeAdLoadedListener(SelectNoFrameActivity activity) {
        startActivity = null;
        selectNoFrameActivity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
        if (startActivity != null) {
            if (startActivity.nativeAd != null) {
                startActivity.nativeAd.destroy();
            }
            startActivity.nativeAd = nativeAd;
        } else {
            if (selectNoFrameActivity.nativeAd != null) {
                selectNoFrameActivity.nativeAd.destroy();
            }
            selectNoFrameActivity.nativeAd = nativeAd;
        }
    }
}
