/*
 * Click handler that forwards a click to the adapter's listener with the holder's root view and a
 * stored position; all three fields must be set before a click.
 */
package cyvobex.familyphotoframe.familyphotocollage.FamilyCollage.multiselect.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener implements View.OnClickListener {

    public RecyclerView.ViewHolder holder;
    public int position;
    public BaseRecyclerViewAdapter adapter;

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.itemView, position);
    }
}
