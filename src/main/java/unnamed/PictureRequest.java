package unnamed;

/**
 * One picture the camera is asked to take, handed to the CameraHost with the picture's bytes and
 * parameters. PhotoCameraHost reads nothing from it.
 */
public class PictureRequest {
}
