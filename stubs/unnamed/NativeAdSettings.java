package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad options, recovered as ww and NativeAdSettings
 * (both point here). Built with new NativeAdSettings.Builder(), its videoSettings set, build().
 */
public class NativeAdSettings {
    public final VideoSettings videoSettings;

    private NativeAdSettings(Builder builder) {
        videoSettings = builder.videoSettings;
    }

    public static class Builder {
        public VideoSettings videoSettings;

        public NativeAdSettings build() {
            return new NativeAdSettings(this);
        }
    }
}
