/*
 * Backs a list of image tiles with asset paths. getCount and getItem read the names list directly.
 * getView reuses a recycled ImageView or makes one through GridAdapter.thumbnailView, then opens
 * and decodes the asset at that position.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The texture list of the text dialogs: each asset path (such as "textture/t1.png") shown as its
 * image. An asset that can't be read shows an empty square.
 */
public class TextureAdapter extends BaseAdapter {
    public final ArrayList<String> names;
    public final Context context;

    public TextureAdapter(ArrayList<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = GridAdapter.thumbnailView(context);
        }
        // Clearing first keeps a recycled view from showing the previous row's texture when this
        // asset fails to open.
        imageView.setImageBitmap(null);
        // try-with-resources closes the stream whether decoding succeeds or not.
        try (InputStream in = context.getAssets().open(names.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
