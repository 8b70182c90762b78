package unnamed;

/** The text dialog's AppCompat setting under the collage editor's name; see CompatSettings. */
public class ViewUtils {
    public static void setFullScreen(boolean enabled) {
        CompatSettings.setEnabled(enabled);
    }
}
