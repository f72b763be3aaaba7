/*
 * Shows a list of Aktivitas records in a RecyclerView, one aktivitas_item row per record. Tapping
 * a row opens DetilAktivitasActivity with the record's log id and the adapter's status string.
 * mJenis decides whether the employee name appears, and each record's status decides whether the
 * status label appears. The list is kept by reference, not copied.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Aktivitas;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.util.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class ListAktivitasAdapter extends RecyclerView.Adapter<ListAktivitasAdapter.ViewHolder> {
    private Context mContext;
    List<Aktivitas> mList;
    private int mJenis;
    private String mStatus;

    public ListAktivitasAdapter(Context mContext, ArrayList<Aktivitas> mList, int jenis, String status) {
        this.mContext=mContext;
        this.mList=mList;
        this.mJenis=jenis;
        this.mStatus=status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aktivitas_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Aktivitas currentItem = mList.get(position);
        // Only jenis 1 shows the employee name; with no else branch, other values leave the view's
        // visibility as the layout or an earlier bind set it.
        if (mJenis==1) {
            holder.txtNamaKaryawan.setVisibility(View.VISIBLE);
            holder.txtNamaKaryawan.setText(currentItem.getKaryawan_nama());
        }

        // The check is null-guarded and case-insensitive, so "t" or "T" shows the label and null
        // or anything else hides it. Both branches set visibility because holders are reused
        // across items.
        if (currentItem.getStatus()!=null && currentItem.getStatus().equalsIgnoreCase("T")) {
            holder.txtStatus.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatus.setVisibility(View.GONE);
        }
        holder.txtNama.setText(currentItem.getAktivitas_nama());
        // Converts the log date from the year-month-day 24-hour pattern to day, short month name,
        // year and hours:minutes.
        holder.txtTanggal.setText(TimeFormater.formattedDateFromString("yyyy-MM-dd HH:mm:ss","dd MMM yyyy HH:mm", currentItem.getLog_date()));
        // Stored so the click listener, created once per holder, reads the item bound most
        // recently.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNama)
        TextView txtNama;
        @BindView(R.id.txtTanggal)
        TextView txtTanggal;
        @BindView(R.id.txtNamaKaryawan)
        TextView txtNamaKaryawan;
        @BindView(R.id.txtStatus)
        TextView txtStatus;

        public Aktivitas currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden by default here, and onBindViewHolder then sets it for each item.
            txtStatus.setVisibility(View.GONE);
            // currentItem is read at click time, not when the listener is created, so a reused
            // holder opens the item it currently shows. The log id goes in as "id" and the
            // adapter's status as "type".
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, DetilAktivitasActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", currentItem.getLog_id());
                bundle.putString("type", mStatus);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        }
    }
}
