package unnamed;

import com.commonsware.cwac.camera.CameraHost;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A device profile read from an XML resource: a recordingHint attribute (NONE or ANY) on any
 * element sets the recording hint. Without one it stays NONE.
 */
public class XmlDeviceProfile extends DeviceProfile {
    public CameraHost.RecordingHint recordingHint = CameraHost.RecordingHint.NONE;

    public void load(XmlPullParser parser) {
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String hint = parser.getAttributeValue(null, "recordingHint");
                    if (hint != null) {
                        recordingHint = CameraHost.RecordingHint.valueOf(hint);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the device profile", e);
        }
    }

    /** The profile of the Motorola XT890 (product XT890_rtgb), which has no XML one. */
    public static class MotorolaProfile extends XmlDeviceProfile {
    }
}
