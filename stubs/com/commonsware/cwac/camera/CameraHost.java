package com.commonsware.cwac.camera;

import android.hardware.Camera;

import unnamed.PictureRequest;

/**
 * Stand-in for com.commonsware.cwac.camera.CameraHost (not served here), with the calls
 * unnamed.PhotoCameraHost implements: a saves a taken picture's bytes, b picks the picture size,
 * c and e adjust the picture and preview parameters, d says whether to play the shutter sound.
 */
public interface CameraHost extends Camera.AutoFocusCallback {

    /** What a device is used for: NONE when its profile does not say. */
    enum RecordingHint {
        NONE, ANY
    }

    void a(PictureRequest request, byte[] data);

    Camera.Size b(PictureRequest request, Camera.Parameters parameters);

    Camera.Parameters c(PictureRequest request, Camera.Parameters parameters);

    boolean d();

    Camera.Parameters e(Camera.Parameters parameters);
}
