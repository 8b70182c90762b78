package unnamed;

import android.hardware.Camera;

import com.commonsware.cwac.camera.CameraHost;

import java.util.Collections;
import java.util.List;

/**
 * Helpers of the camera host and its value classes.
 */
public final class CameraUtils {
    private CameraUtils() {
    }

    /** The largest supported picture size (first in SizeDescendingComparator's order). */
    public static Camera.Size choosePictureSize(CameraHost host, Camera.Parameters parameters, boolean largest) {
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        return Collections.min(sizes, new SizeDescendingComparator(null));
    }

    /** True when both are null or a equals b. */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** A formatter named after the object's class, for Name{field=value, ...}. */
    public static ToStringFormatter toStringBuilder(Object object) {
        return new ToStringFormatter(object.getClass().getSimpleName());
    }
}
