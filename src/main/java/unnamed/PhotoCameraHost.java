/*
 * Camera host that writes captured JPEG bytes to a timestamped file in a photo directory (public
 * DCIM by default), optionally has the media scanner index it, and plays a focus-complete sound
 * after successful autofocus. Picture and preview parameters pass through unchanged, and picture
 * size choice is delegated to CameraUtils. getDeviceProfile builds one process-wide profile under
 * a class lock and caches it per host; getRecordingHint reads that cached field, so
 * getDeviceProfile must run first. findClosestPreviewSize picks the supported preview size whose
 * aspect ratio best matches the view, allowing for rotation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaActionSound;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import com.commonsware.cwac.camera.CameraHost;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoCameraHost implements CameraHost {
  public static final String[] MIME_TYPES=new String[] { "image/jpeg" };
  public Context context=null;
  public int cameraId=-1;
  public DeviceProfile deviceProfile=null;
  public File photoDirectory=null;
  public RecordingHint recordingHint=null;
  public boolean autoFocusEnabled=false;
  public boolean flashEnabled=false;
  public boolean mediaScanEnabled=true;
  public boolean soundEnabled=true;
  public boolean mirrorPreview=false;

  public PhotoCameraHost(Context ctxt) {
    super();

    // Keeping the application context stops the host from holding a shorter-lived context such as
    // an activity.
    context=ctxt.getApplicationContext();
  }

  @Override
  public void saveImage(PictureRequest request, byte[] data) {
    File photo=createPhotoFile();

    // A file already at this path is removed first; the timestamp in the name has one-second
    // resolution, so two captures in the same second land on the same path.
    if (photo.exists()) {
      photo.delete();
    }
    try {
      FileOutputStream fos=new FileOutputStream(photo.getPath());
      BufferedOutputStream bos=new BufferedOutputStream(fos);

      try {
        bos.write(data);
        bos.flush();
        // Syncing the descriptor after flushing forces the bytes to storage before the stream
        // closes and the scanner is told about the file.
        fos.getFD().sync();
      } finally {
        // Closing the buffered stream also closes the underlying FileOutputStream, on success or
        // failure.
        bos.close();
      }

      if (mediaScanEnabled) {
        // scanFile runs asynchronously with no completion callback, so this returns before the
        // file is indexed.
        MediaScannerConnection.scanFile(context, new String[] { photo.getPath() }, MIME_TYPES, null);
      }
    } catch (IOException e) {
      // Any write, sync or close failure is rethrown unchecked with the path and original cause.
      throw new IllegalStateException("Could not save " + photo.getPath(), e);
    }
  }

  @Override
  public Camera.Size getPictureSize(PictureRequest request, Camera.Parameters parameters) {
    return (CameraUtils.choosePictureSize(this, parameters, true));
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    if (success) {
      // MediaActionSound needs API 16, hence the TargetApi annotation; a new player is created on
      // each successful focus.
      new MediaActionSound().play(MediaActionSound.FOCUS_COMPLETE);
    }
  }

  @Override
  public boolean useShutterSound() {
    return (soundEnabled);
  }

  @Override
  public Camera.Parameters adjustPictureParameters(PictureRequest request, Camera.Parameters parameters) {
    return (parameters);
  }

  @Override
  public Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters) {
    return (parameters);
  }

  public DeviceProfile getDeviceProfile() {
    // Two cache levels: DeviceProfile.instance, built once per process under the DeviceProfile
    // class lock, and this host's field, which skips the lock after the first call.
    if (deviceProfile == null) {
      Context ctxt=context;
      DeviceProfile profile;

      synchronized (DeviceProfile.class) {
        if (DeviceProfile.instance == null) {
          // this Motorola device gets its own profile instead of the XML one
          if ("motorola".equalsIgnoreCase(Build.MANUFACTURER) && "XT890_rtgb".equals(Build.PRODUCT)) {
            DeviceProfile.instance=new XmlDeviceProfile.MotorolaProfile();
          }
          else {
            int resource=DeviceProfile.findProfileResource(ctxt);

            // A zero resource id means no matching XML resource, so a default XmlDeviceProfile
            // with nothing loaded is used.
            if (resource != 0) {
              XmlDeviceProfile xmlProfile=new XmlDeviceProfile();

              xmlProfile.load(ctxt.getResources().getXml(resource));
              // The XML is parsed before publishing to instance inside the lock, so other callers
              // never see a half-loaded profile.
              DeviceProfile.instance=xmlProfile;
            }
            else {
              DeviceProfile.instance=new XmlDeviceProfile();
            }
          }
        }
        profile=DeviceProfile.instance;
      }
      deviceProfile=profile;
    }

    return (deviceProfile);
  }

  public File getPhotoDirectory() {
    if (photoDirectory == null) {
      // Assigning photoDirectory before the first save redirects where photos go.
      photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    return (photoDirectory);
  }

  public File createPhotoFile() {
    File outputDir=getPhotoDirectory();

    // mkdirs creates missing parents; if it fails, saveImage hits an IOException when opening the
    // file.
    outputDir.mkdirs();

    return (new File(outputDir, ImageSwapHelper.buildFileName("Photo_",
        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()), ".jpg")));
  }

  public Camera.Size findClosestPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters) {
    double previewAspectRatio=(double)width / (double)height;

    // At 90 or 270 degrees the view is portrait while sizes are landscape, so the ratio is
    // inverted: a 1080x1920 view gives 1920/1080 ≈ 1.78.
    if (displayOrientation == 90 || displayOrientation == 270) {
      previewAspectRatio=(double)height / (double)width;
    }

    Camera.Size bestSize=null;
    List<Camera.Size> sizes=parameters.getSupportedPreviewSizes();

    // A later size replaces bestSize only when strictly closer, so ties keep whichever comes first
    // in this sorted order.
    Collections.sort(sizes, new SizeDescendingComparator(null));

    double diff=Double.MAX_VALUE;

    for (Camera.Size size : sizes) {
      // With target 1.78, 1280x960 (1.33) differs by 0.44 while 1280x720 (1.78) differs by about
      // 0, so 1280x720 wins; an empty list returns null.
      double newDiff=previewAspectRatio - ((double)size.width / (double)size.height);

      if (Math.abs(newDiff) < diff) {
        bestSize=size;
        diff = Math.abs(newDiff);
      }

      if (diff < 0) {
        break;
      }
    }

    return (bestSize);
  }

  public RecordingHint getRecordingHint() {
    if (recordingHint == null) {
      // Needs deviceProfile already set by getDeviceProfile and of type XmlDeviceProfile for this
      // cast.
      recordingHint = ((XmlDeviceProfile)deviceProfile).recordingHint;

      // NONE is widened to ANY, and the result is cached, so later profile changes go unseen.
      if (recordingHint == CameraHost.RecordingHint.NONE) {
        recordingHint = CameraHost.RecordingHint.ANY;
      }
    }

    return (recordingHint);
  }
}
