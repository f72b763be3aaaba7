/*
 * Fills each komplain_item row from one Komplain: the report text, the reformatted create date,
 * the action status text and a status icon. Each ViewHolder remembers the item it currently shows.
 * Its click listener is set once, when the holder is created, and sends that item's id with type
 * "komplain" to DetilKomplainActivity.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Komplain;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.util.TimeFormater;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists complaints; tapping an item opens its detail screen.
 */
public class ListKomplainAdapter extends RecyclerView.Adapter<ListKomplainAdapter.ViewHolder> {

    /**
     * Used by the row click listener to start the detail activity.
     */
    private Context mContext;
    /**
     * Holds the caller's list by reference, so getItemCount and onBindViewHolder read whatever
     * that list contains at the time.
     */
    List<Komplain> mList;

    public ListKomplainAdapter(Context context, ArrayList<Komplain> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ListKomplainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.komplain_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListKomplainAdapter.ViewHolder holder, int position) {

        Komplain komplain = mList.get(position);

        holder.txtNama.setText(komplain.getLaporan_text());
        // Converts the create date from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy HH:mm:ss", i.e. day,
        // short month name, year and the 24-hour time.
        holder.txtTanggal.setText(new TimeFormater().formattedDateFromString( "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm:ss", komplain.getLaporan_date_create() ));
        // Holders are recycled, so this must be refreshed on every bind; the click listener reads
        // it when tapped.
        holder.currentItem = mList.get(position);
        holder.txtTindakan.setText(komplain.getLaporan_status_tindakan());

        // The status is matched ignoring case, so "proses" picks the PROSES icon. Any other status
        // leaves the image unchanged.
        if( komplain.getLaporan_status_tindakan().equalsIgnoreCase("LAPOR") )
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_lapor);
        else if( komplain.getLaporan_status_tindakan().equalsIgnoreCase("PROSES") )
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_proses);
        else if( komplain.getLaporan_status_tindakan().equalsIgnoreCase("SELESAI") )
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_selesai);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return mList.size();
    }

    /**
     * An inner, non-static class, so its listener can reach mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNama)
        TextView txtNama;

        @BindView(R.id.txtTanggal)
        TextView txtTanggal;

        @BindView(R.id.txtTindakan)
        TextView txtTindakan;

        @BindView(R.id.imgTindakan)
        ImageView imgTindakan;

        public Komplain currentItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is created once per holder and looks up currentItem only when clicked.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, DetilKomplainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", currentItem.getLaporan_id());
                bundle.putString("type", "komplain");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }
    }
}
