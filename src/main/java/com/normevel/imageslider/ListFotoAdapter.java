/*
 * Binds each string of a list to an image cell, and Glide loads the image into that cell. The
 * adapter keeps the list it was given, not a copy, so adding or removing entries needs a notify
 * call before the view shows the change.
 */
package com.normevel.imageslider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.normevel.R;

import java.util.ArrayList;

/**
 * Shows the photos of a stored activity or complaint, loaded from their URLs.
 */
public class ListFotoAdapter extends RecyclerView.Adapter<ListFotoAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<String> mList;

    public ListFotoAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        // The list must not be null, because getItemCount reads its size; an empty list shows no
        // cells.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.foto_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads in the background and scales the image to fit inside the view while keeping
        // its aspect ratio. Binding a recycled holder again replaces that view's earlier request,
        // so a stale image does not land in a reused cell.
        Glide.with(mContext).load(mList.get(position)).fitCenter().into(holder.imgFoto);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFoto;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout foto_item must contain a view with the id imgFoto, or this stays null and
            // binding fails.
            imgFoto = itemView.findViewById(R.id.imgFoto);
        }
    }
}
