package com.commonsware.cwac.camera;

import android.hardware.Camera;

import unnamed.PictureRequest;

/**
 * Stand-in for com.commonsware.cwac.camera.CameraHost (not served here), with the calls
 * unnamed.PhotoCameraHost implements: saving a taken picture's bytes, picking the picture size,
 * adjusting the picture and preview parameters, and whether to play the shutter sound.
 */
public interface CameraHost extends Camera.AutoFocusCallback {

    /** What a device is used for: NONE when its profile does not say. */
    enum RecordingHint {
        NONE, ANY
    }

    void saveImage(PictureRequest request, byte[] data);

    Camera.Size getPictureSize(PictureRequest request, Camera.Parameters parameters);

    Camera.Parameters adjustPictureParameters(PictureRequest request, Camera.Parameters parameters);

    boolean useShutterSound();

    Camera.Parameters adjustPreviewParameters(Camera.Parameters parameters);
}
