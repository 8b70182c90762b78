/*
 * Feeds FrameItem thumbnails to a list view, recycling row views. getView reuses convertView when
 * the list offers one and otherwise builds the shared 70 dp square from GridAdapter, then sets the
 * item's thumb drawable. The item's value is not used here; the click listener reads it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each FrameItem (the gradient list and the frame list).
 */
public class FrameAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<FrameItem> items;

    public FrameAdapter(Context context, ArrayList<FrameItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so the ids shift whenever items is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on convertView having been made by this adapter, which always returns an
        // ImageView.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = GridAdapter.thumbnailView(context);
        }
        imageView.setImageResource(items.get(position).thumb);
        return imageView;
    }
}
