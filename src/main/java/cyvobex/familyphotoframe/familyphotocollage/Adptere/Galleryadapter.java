package cyvobex.familyphotoframe.familyphotocollage.Adptere;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cyvobex.familyphotoframe.familyphotocollage.R;

import java.io.File;
import java.util.ArrayList;

/**
 * MyCreation's grid: one cell per saved image path, in the list's order. The list is MyCreation's
 * own, so the cells follow it when it is filled after this adapter is made.
 */
public class Galleryadapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> imagePaths;

    public Galleryadapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galleryadapter, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.ivGalleryImage);
        // Saved collages are full size: the cell loads a small copy.
        Picasso.with(context).load(new File(imagePaths.get(position))).resize(300, 300).centerCrop().into(imageView);
        return view;
    }
}
