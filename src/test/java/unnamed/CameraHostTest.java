/*
 * Tests PhotoCameraHost's picture saving and preview size choice, and MetricSummary's equality,
 * hash and text, under Robolectric. The save test writes an 8 by 6 red JPEG into a temporary
 * folder and checks the saved file's name, its decoded size and the path handed to the media
 * scanner. It then expects a second save to throw once the target folder path is a plain file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CameraHostTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedPictureIsATimestampedJpegThatReadsBackAndIsScanned() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PhotoCameraHost host = new PhotoCameraHost(RuntimeEnvironment.getApplication());
        // DCIM is not created here; the check below expects saveImage to leave the picture inside
        // it anyway.
        host.photoDirectory = new File(folder.getRoot(), "DCIM");

        host.saveImage(new PictureRequest(), jpeg.toByteArray());

        File[] saved = host.photoDirectory.listFiles();
        assertEquals(1, saved.length);
        // The name must be Photo_, eight digits, an underscore, six digits and .jpg, with exactly
        // one file in the folder.
        assertTrue(saved[0].getName().matches("Photo_\\d{8}_\\d{6}\\.jpg"));
        Bitmap read = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(8, read.getWidth());
        assertEquals(6, read.getHeight());
        // The media scanner shadow records every scanned path, and exactly this file's path is
        // expected.
        assertEquals(Collections.singleton(saved[0].getPath()), ShadowMediaScannerConnection.getSavedPaths());

        // a file in the folder's place makes the write fail, and the caller is told
        host.photoDirectory = folder.newFile("DCIM.jpg");
        try {
            host.saveImage(new PictureRequest(), jpeg.toByteArray());
            // fail throws an AssertionError, which the catch below does not take, so a save that
            // returns normally fails the test.
            fail("the failed write was not reported");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void previewSizeMatchesTheRatioTurnedWithTheDisplayAndTiesKeepTheLarger() {
        Camera.Parameters parameters = Camera.open().getParameters();
        ShadowCamera.ShadowParameters shadow = Shadow.extract(parameters);
        // The supported list starts empty, so only the three sizes added below are offered.
        shadow.initSupportedPreviewSizes();
        shadow.addSupportedPreviewSize(1920, 1080);
        shadow.addSupportedPreviewSize(640, 480);
        shadow.addSupportedPreviewSize(1280, 720);
        PhotoCameraHost host = new PhotoCameraHost(RuntimeEnvironment.getApplication());

        // Turned by 90, the 1080 by 1920 display wants about 1.78, which both 1920 by 1080 and
        // 1280 by 720 match; the tie should go to the larger. Unturned, the ratio of 0.5625 is
        // closest to 640 by 480's 1.33.
        Camera.Size turned = host.findClosestPreviewSize(90, 1080, 1920, parameters);
        assertEquals(1920, turned.width);
        assertEquals(640, host.findClosestPreviewSize(0, 1080, 1920, parameters).width);
    }

    @Test
    public void metricSummaryEqualityAndText() {
        MetricSummary summary = new MetricSummary("load", 1.0, 2.0, 0.5, 3);
        assertEquals(summary, new MetricSummary("load", 1.0, 2.0, 0.5, 3));
        assertEquals(summary.hashCode(), new MetricSummary("load", 1.0, 2.0, 0.5, 3).hashCode());
        // Summaries differing only in count, 3 against 4, must not be equal.
        assertNotEquals(summary, new MetricSummary("load", 1.0, 2.0, 0.5, 4));
        assertEquals(new MetricSummary(null, 1.0, 2.0, 0.5, 3), new MetricSummary(null, 1.0, 2.0, 0.5, 3));
        // Bounds and percent compare with Double.compare, as hashCode does: NaN matches, 0.0 != -0.0.
        assertEquals(new MetricSummary("m", Double.NaN, 2.0, 0.5, 3), new MetricSummary("m", Double.NaN, 2.0, 0.5, 3));
        assertNotEquals(new MetricSummary("m", 0.0, 2.0, 0.5, 3), new MetricSummary("m", -0.0, 2.0, 0.5, 3));
        assertEquals(new MetricSummary("m", 1.0, 2.0, Double.NaN, 3), new MetricSummary("m", 1.0, 2.0, Double.NaN, 3));
        assertNotEquals(new MetricSummary("m", 1.0, 2.0, 0.0, 3), new MetricSummary("m", 1.0, 2.0, -0.0, 3));
        // The text lists the name, both bounds, the percent and the count in constructor order.
        assertEquals("MetricSummary{name=load, minBound=1.0, maxBound=2.0, percent=0.5, count=3}", summary.toString());
    }
}
