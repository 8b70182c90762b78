package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Square thumbnails of a list of drawable ids, one per position, for the horizontal lists of the
 * editors (collage layouts, background images, stickers).
 */
public class GridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> ids;

    public GridAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = thumbnailView(context);
        }
        imageView.setImageResource(ids.get(position));
        return imageView;
    }

    /**
     * A 70 dp square with a 4 dp padding, the row view of every thumbnail list.
     */
    public static ImageView thumbnailView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (70 * density), (int) (70 * density)));
        imageView.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
