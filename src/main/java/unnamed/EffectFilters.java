/*
 * Gives the text dialog's fonts through one-based ordinal accessors, each forwarding to a single
 * FontProvider getter, so callers choose a font by its place in the list rather than by
 * FontProvider's index. Nothing is stored here: every call goes straight through to FontProvider,
 * which builds the Typeface from the app's assets with the context passed in. Because FontProvider
 * has no index 12, the ordinals line up with its indexes in two runs rather than by one fixed
 * offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The text dialog fonts of the tree frame editor: the same list as FontProvider, by position. */
public class EffectFilters {
    /**
     * Ordinals one to twelve use FontProvider index minus one: firstFont is index 0, which is
     * even, so it gets the first asset file, DejaVu Serif (0 % 2 = 0).
     */
    public static Typeface firstFont(Context context) {
        return FontProvider.getFont0(context);
    }

    public static Typeface secondFont(Context context) {
        return FontProvider.getFont1(context);
    }

    public static Typeface thirdFont(Context context) {
        return FontProvider.getFont2(context);
    }

    public static Typeface fourthFont(Context context) {
        return FontProvider.getFont3(context);
    }

    public static Typeface fifthFont(Context context) {
        return FontProvider.getFont4(context);
    }

    public static Typeface sixthFont(Context context) {
        return FontProvider.getFont5(context);
    }

    public static Typeface seventhFont(Context context) {
        return FontProvider.getFont6(context);
    }

    public static Typeface eighthFont(Context context) {
        return FontProvider.getFont7(context);
    }

    public static Typeface ninthFont(Context context) {
        return FontProvider.getFont8(context);
    }

    public static Typeface tenthFont(Context context) {
        return FontProvider.getFont9(context);
    }

    public static Typeface eleventhFont(Context context) {
        return FontProvider.getFont10(context);
    }

    /**
     * twelfthFont is index 11, the last index before the gap in FontProvider's numbering.
     */
    public static Typeface twelfthFont(Context context) {
        return FontProvider.getFont11(context);
    }

    /**
     * From here on the ordinal equals the FontProvider index, since index 12 has no getter.
     * thirteenthFont is index 13, which is odd (13 % 2 = 1), so it gives DejaVu Sans Mono, the
     * same file as twelfthFont.
     */
    public static Typeface thirteenthFont(Context context) {
        return FontProvider.getFont13(context);
    }

    public static Typeface fourteenthFont(Context context) {
        return FontProvider.getFont14(context);
    }

    public static Typeface fifteenthFont(Context context) {
        return FontProvider.getFont15(context);
    }

    public static Typeface sixteenthFont(Context context) {
        return FontProvider.getFont16(context);
    }

    public static Typeface seventeenthFont(Context context) {
        return FontProvider.getFont17(context);
    }

    public static Typeface eighteenthFont(Context context) {
        return FontProvider.getFont18(context);
    }

    public static Typeface nineteenthFont(Context context) {
        return FontProvider.getFont19(context);
    }

    public static Typeface twentiethFont(Context context) {
        return FontProvider.getFont20(context);
    }

    public static Typeface twentyFirstFont(Context context) {
        return FontProvider.getFont21(context);
    }

    public static Typeface twentySecondFont(Context context) {
        return FontProvider.getFont22(context);
    }

    /**
     * twentyThirdFont is index 23, the last one. Across all twenty-three accessors, the eleven
     * even indexes give Serif and the twelve odd indexes give Sans Mono.
     */
    public static Typeface twentyThirdFont(Context context) {
        return FontProvider.getFont23(context);
    }
}
