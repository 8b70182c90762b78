package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes largest area first (equal areas: wider first).
 */
public class SizeDescendingComparator implements Comparator<Camera.Size> {

    /** The argument is not read (PhotoCameraHost passes null). */
    public SizeDescendingComparator(Object unused) {
    }

    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
        int byArea = Long.compare((long) rhs.width * rhs.height, (long) lhs.width * lhs.height);
        return byArea != 0 ? byArea : Integer.compare(rhs.width, lhs.width);
    }
}
