/*
 * Shows activities in a RecyclerView, one row per Aktivitas with a running number, its name and a
 * check icon that reflects its status. The adapter keeps the list object it was given, not a copy,
 * so changes the caller makes to that list appear once the adapter is notified.
 */
package com.normevel.checkin.inputaktivitas;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;
import java.util.List;

public class ListAktivitasDoneAdapter extends RecyclerView.Adapter<ListAktivitasDoneAdapter.ViewHolder> {

    private Context mContext;
    List<Aktivitas> mList;

    public ListAktivitasDoneAdapter(Context context, ArrayList<Aktivitas> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aktivitasdone_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Aktivitas aktivitas = mList.get(position);

        // Numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.txtNomor.setText(String.valueOf(position+1));
        holder.txtAktivitas.setText(aktivitas.getAktivitas_nama());

        // A status of "Y" or "y" shows the blue check; any other value shows the grey one.
        if (aktivitas.getAktivitas_status().equalsIgnoreCase("Y") ){
            holder.imgCheck.setImageResource(R.drawable.ic_check_blue);
        }
        else {
            holder.imgCheck.setImageResource(R.drawable.ic_check_grey);
        }

        // Holders are reused across positions, so this records the item the holder shows now.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public Aktivitas currentItem;

        @BindView(R.id.txtNomor) TextView txtNomor;
        @BindView(R.id.txtAktivitas) TextView txtAktivitas;
        @BindView(R.id.imgCheck) ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
