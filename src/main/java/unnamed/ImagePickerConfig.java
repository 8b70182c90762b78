package unnamed;

/**
 * Settings of the photo picker, handed to ImagePickerActivity.setConfig before it starts.
 */
public class ImagePickerConfig {
    /**
     * The most photos a collage takes; the collage editor has layouts for one to nine photos.
     */
    public int maxCount = 9;
}
