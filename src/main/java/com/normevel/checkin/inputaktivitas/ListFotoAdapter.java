/*
 * Shows a list of bitmaps as photo rows, each with a delete icon that removes its bitmap from the
 * list and redraws the list. The list is the caller's own object, so a removal made here is also
 * seen by whoever passed it in.
 */
package com.normevel.checkin.inputaktivitas;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;

import java.util.ArrayList;
import java.util.List;

public class ListFotoAdapter extends RecyclerView.Adapter<ListFotoAdapter.ViewHolder> {

    List<Bitmap> mList;

    public ListFotoAdapter(ArrayList<Bitmap> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.foto_item_delete, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Bitmap bitmap = mList.get(position);

        holder.imgFoto.setImageBitmap(bitmap);
        // Holders are recycled, so currentItem is reset on every bind; the delete click reads it
        // to find the bitmap the row shows now.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public Bitmap currentItem;

        @BindView(R.id.imgFoto) ImageView imgFoto;
        @BindView(R.id.imgDelete) ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final ViewHolder holder = this;

            // The listener is set once per holder, not per bind, and it finds its bitmap through
            // currentItem at click time.
            imgDelete.setOnClickListener(v -> {
                // Removes by object, not by position: List.remove(Object) drops the first element
                // equal to the bound bitmap.
                mList.remove(holder.currentItem);
                // A full refresh renumbers every row after the removal.
                notifyDataSetChanged();
            });
        }
    }
}
