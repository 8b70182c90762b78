/*
 * Base adapter that holds a list of items and an item-click listener, and reports its size from
 * that list. Binding is written for Adapter_SelectedPhoto: it casts this adapter and the holder to
 * the selected-photo types, reads the Uri at the row position and loads it with Glide. setItems
 * swaps the list and redraws all rows.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.Adapter_SelectedPhoto;
import cyvobex.familyphotoframe.familyphotocollage.multiselect.ImagePickerActivity;
import cyvobex.familyphotoframe.familyphotocollage.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public Context context;
    /**
     * Not called here; ItemClickListener reads it on each click.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setItems.
        if (items == null) return 0;
        return items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both casts succeed only when the concrete adapter is Adapter_SelectedPhoto with
        // SelectedPhotoHolder rows.
        Adapter_SelectedPhoto photoAdapter = (Adapter_SelectedPhoto) this;
        Adapter_SelectedPhoto.SelectedPhotoHolder holder = (Adapter_SelectedPhoto.SelectedPhotoHolder) viewHolder;
        List photos = photoAdapter.items;
        Uri uri = (Uri) (photos == null ? null : photos.get(position));
        ImagePickerActivity activity = photoAdapter.activity;
        // Loads the photo into the holder's image and tags the holder's close button with its uri
        Glide.with(activity).load(uri.toString()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.photoView);
        holder.closeButton.setTag(uri);
    }


    public void setItems(ArrayList<T> items) {
        // The given list is kept by reference, so later changes to it show on the next redraw.
        this.items = items;
        // Every row is rebound, since no changed range is known.
        notifyDataSetChanged();
    }

}
