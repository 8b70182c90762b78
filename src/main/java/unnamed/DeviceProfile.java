package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * What is known about this device's camera. One profile is shared per process (instance, set by
 * PhotoCameraHost.getDeviceProfile).
 */
public abstract class DeviceProfile {
    public static DeviceProfile instance;

    /**
     * Returns the XML resource describing this device, res/xml/cwac_camera_profile_MANUFACTURER_PRODUCT
     * (lower case, other characters than letters and digits as _), or 0 when the app has none.
     */
    public static int findProfileResource(Context context) {
        String name = ("cwac_camera_profile_" + Build.MANUFACTURER + "_" + Build.PRODUCT)
                .toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }
}
