/*
 * Hands out the text dialog fonts by index. Each public getter calls font, which picks one of the
 * two asset files by the index modulo the array length and builds a Typeface from the app's assets
 * with the caller's context. Even indexes give the first file and odd indexes the second, so
 * neighbouring entries alternate. No state is kept between calls, so each getter works on its own
 * in any order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The fonts of the text dialogs, by list position. The entries share two asset fonts (DejaVu Serif
 * and DejaVu Sans Mono under assets/fonts/), taking them in turn. There is no entry 12.
 */
public class FontProvider {
    /**
     * The modulo in font depends on the length of this array. Adding a third path would change
     * which file many existing indexes get: index 2, for example, would move from the first file
     * to the third.
     */
    private static final String[] FONT_FILES = {"fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};

    /**
     * Example: index 21 gives 21 % 2 = 1, which selects the Sans Mono file. The index never goes
     * past the array, because the modulo keeps it in range.
     */
    private static Typeface font(Context context, int index) {
        return Typeface.createFromAsset(context.getAssets(), FONT_FILES[index % FONT_FILES.length]);
    }

    public static Typeface getFont0(Context context) {
        return font(context, 0);
    }

    public static Typeface getFont1(Context context) {
        return font(context, 1);
    }

    public static Typeface getFont2(Context context) {
        return font(context, 2);
    }

    public static Typeface getFont3(Context context) {
        return font(context, 3);
    }

    public static Typeface getFont4(Context context) {
        return font(context, 4);
    }

    public static Typeface getFont5(Context context) {
        return font(context, 5);
    }

    public static Typeface getFont6(Context context) {
        return font(context, 6);
    }

    public static Typeface getFont7(Context context) {
        return font(context, 7);
    }

    public static Typeface getFont8(Context context) {
        return font(context, 8);
    }

    public static Typeface getFont9(Context context) {
        return font(context, 9);
    }

    public static Typeface getFont10(Context context) {
        return font(context, 10);
    }

    public static Typeface getFont11(Context context) {
        return font(context, 11);
    }

    /**
     * The gap after getFont11 puts two odd indexes next to each other, so getFont11 and getFont13
     * both give the second file.
     */
    public static Typeface getFont13(Context context) {
        return font(context, 13);
    }

    public static Typeface getFont14(Context context) {
        return font(context, 14);
    }

    public static Typeface getFont15(Context context) {
        return font(context, 15);
    }

    public static Typeface getFont16(Context context) {
        return font(context, 16);
    }

    public static Typeface getFont17(Context context) {
        return font(context, 17);
    }

    public static Typeface getFont18(Context context) {
        return font(context, 18);
    }

    public static Typeface getFont19(Context context) {
        return font(context, 19);
    }

    public static Typeface getFont20(Context context) {
        return font(context, 20);
    }

    public static Typeface getFont21(Context context) {
        return font(context, 21);
    }

    public static Typeface getFont22(Context context) {
        return font(context, 22);
    }

    /**
     * This is the highest index. EffectFilters.twentyThirdFont is the accessor that reaches it.
     */
    public static Typeface getFont23(Context context) {
        return font(context, 23);
    }
}
