package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Makes the three colour shaders of the text dialog's random style, each spread over the text
 * view's size (size.x by size.y pixels). The context is not needed for that.
 */
public class TextureFactory {
    public final Point size;
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    public TextureFactory(Context context, Point size) {
        this.size = size;
    }

    /**
     * A rainbow from the top left to the bottom right corner.
     */
    public Shader createFirstShader() {
        return new LinearGradient(0, 0, size.x, size.y, COLORS, null, Shader.TileMode.MIRROR);
    }

    /**
     * Rings of colour from the centre out to the nearer edge.
     */
    public Shader createSecondShader() {
        // A radius must be above zero, so a view that is not laid out yet gets one pixel.
        float radius = Math.max(1, Math.min(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, COLORS, null, Shader.TileMode.MIRROR);
    }

    /**
     * Colours swept round the centre.
     */
    public Shader createThirdShader() {
        return new SweepGradient(size.x / 2f, size.y / 2f, COLORS, null);
    }
}
