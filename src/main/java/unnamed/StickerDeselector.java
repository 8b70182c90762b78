package unnamed;

/**
 * Takes the active sticker out of edit mode; CollageEditingActivity calls it before every toolbar
 * action and on a touch of the collage frame.
 */
public interface StickerDeselector {
    void deselect();
}
