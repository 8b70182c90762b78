package unnamed;

/**
 * One entry of the gradient and frame lists: the thumbnail shown in the list and the drawable
 * that a tap applies.
 */
public class FrameItem {
    public int thumb;
    public int value;

    public FrameItem(int thumb, int value) {
        this.thumb = thumb;
        this.value = value;
    }
}
