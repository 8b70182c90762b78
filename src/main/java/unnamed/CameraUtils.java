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

    /** The largest (or, when largest is false, the smallest) supported picture size, or null. */
    public static Camera.Size choosePictureSize(CameraHost host, Camera.Parameters parameters, boolean largest) {
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        SizeDescendingComparator comparator = new SizeDescendingComparator(null);
        return largest ? Collections.min(sizes, comparator) : Collections.max(sizes, comparator);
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
