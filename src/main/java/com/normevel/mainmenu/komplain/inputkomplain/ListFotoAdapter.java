/*
 * Shows one image per bitmap in the list it was given. It keeps the caller's list reference, so
 * the item count follows that list. Each row inflates the item layout and puts the bitmap at its
 * position into the holder's ImageView.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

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

    /**
     * The caller's list itself, not a copy; the fragment appends to it before creating a new
     * adapter.
     */
    List<Bitmap> mList;

    public ListFotoAdapter(ArrayList<Bitmap> list){
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.foto_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Bitmap bitmap = mList.get(position);
        holder.imgFoto.setImageBitmap(bitmap);
        // Records which bitmap the holder currently shows, alongside setting the image.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgFoto) ImageView imgFoto;

        public Bitmap currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds imgFoto once when the holder is created; recycled holders only get new bitmaps
            // in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
