/*
 * Feeds a RecyclerView with one row per SKP, showing the survey title and the date as stored. The
 * adapter keeps the list reference it is given, so changes the caller makes to that list appear
 * after the caller notifies the adapter.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevel.R;
import com.normevel.data.model.SKP;

import java.util.ArrayList;

/**
 * Lists the surveys the client has sent: title and date.
 */
public class ListSKPAdapter extends RecyclerView.Adapter<ListSKPAdapter.ViewHolder> {

    private final ArrayList<SKP> mList;

    public ListSKPAdapter(Context context, ArrayList<SKP> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skp_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position lies in 0 to size minus 1, as reported by getItemCount.
        SKP skp = mList.get(position);
        holder.txtNama.setText(skp.getJudul_survey());
        holder.txtTanggal.setText(skp.getTanggal());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtNama;
        TextView txtTanggal;

        /**
         * The text views are looked up once per holder, so binding only has to set their texts.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txtNama = itemView.findViewById(R.id.txtNama);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
        }
    }
}
