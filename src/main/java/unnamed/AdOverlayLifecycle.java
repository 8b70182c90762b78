/*
 * Callbacks an ad overlay host receives for pause, resume, dismissal, leave-hint and listener
 * registration.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzl;

public interface AdOverlayLifecycle {
    void onOverlayDismissed();
    void onPause();
    void onResume();
    void onUserLeaveHint();
    void setOverlayListener(zzl overlayListener);
}
