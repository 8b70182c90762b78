package unnamed;

/** The tree frame editor's name for ImageSwapHelper.newAdRequest. */
public class Utils {
    public static AdRequestWrapper newAdRequest() {
        return ImageSwapHelper.newAdRequest();
    }
}
