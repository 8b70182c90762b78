package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker list: thumbnails of the sticker drawables, in the order StickerItemClickListener
 * reads them.
 */
public class StickerAdapter extends GridAdapter {

    public StickerAdapter(Context context, ArrayList<Integer> ids) {
        super(context, ids);
    }
}
