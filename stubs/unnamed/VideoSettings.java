package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's video options, recovered as nw and VideoSettings (both
 * point here). The app sets none, so it holds none. Built with new VideoSettings.Builder().build().
 */
public class VideoSettings {
    private VideoSettings() {
    }

    public static class Builder {
        public VideoSettings build() {
            return new VideoSettings();
        }
    }
}
