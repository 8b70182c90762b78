package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/** AppCompat's switch for vector drawables in resources (DrawableContainer), under a short name. */
public class CompatSettings {
    public static void setEnabled(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
