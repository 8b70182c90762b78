package unnamed;

/**
 * Called before a tool of the frame editor opens, so the sticker being edited leaves edit mode.
 */
public interface DeselectListener {
    void onDeselect();
}
