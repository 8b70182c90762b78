package unnamed;

/** Settings of the family-tree frame flow. */
public class FrameConfig {
    /** Photo slots of the chosen tree frame (3, 4, 5, 6 or 8), set with the frame folder. */
    public static int photoCount;
}
