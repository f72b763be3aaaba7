/*
 * Shows a list of Petugas records as RecyclerView rows. Each row is inflated from area_item, and
 * its view holder has its text and image fields bound by ButterKnife. onBindViewHolder fills in
 * the name, NIK, an activity-count sentence and a Glide-loaded photo for the record at the given
 * position. The item count always follows the size of the list the caller passed in.
 */
package com.normevel.mainmenu.dashboardclient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normevel.R;
import com.normevel.data.model.Petugas;

import java.util.ArrayList;

public class ListAreaAdapter extends RecyclerView.Adapter<ListAreaAdapter.ViewHolder> {


    /**
     * The caller's list is kept as given and not copied, so the caller's later changes show only
     * once RecyclerView is notified of them.
     */
    ArrayList<Petugas> mList;
    private Context mContext;


    public ListAreaAdapter(Context mContext,ArrayList<Petugas> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view, so they must match ids
     * that exist in area_item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public Petugas currentItem;

        @BindView(R.id.txtNama)
        TextView txtNama;

        @BindView(R.id.txtNik)
        TextView txtNik;

        @BindView(R.id.txtJmlAktivitas)
        TextView txtJmlAktivitas;

        @BindView(R.id.imgFoto)
        ImageView imgFoto;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // Method untuk inisialisasi View
    @Override
    public ListAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListAreaAdapter.ViewHolder holder, int position) {
        Petugas petugas = mList.get(position);
        holder.txtNama.setText(petugas.getKaryawan_nama());
        holder.txtNik.setText(petugas.getKaryawan_nik());
        // The count picks the sentence: 3 gives "Sudah mengerjakan 3 aktivitas!", while 0 gives
        // "Belum mengerjakan aktivitas!".
        if(Integer.valueOf(petugas.getJumlah_aktivitas())!=0){
            holder.txtJmlAktivitas.setText("Sudah mengerjakan "+petugas.getJumlah_aktivitas()+" aktivitas!");
        }else{
            holder.txtJmlAktivitas.setText("Belum mengerjakan aktivitas!");
        }
        // An empty profile path skips the image load and clears the photo of the row bound before.
        // The path must not be null.
        if (!petugas.getKaryawan_profil().equalsIgnoreCase("")) {
            Glide.with(mContext).load(petugas.getKaryawan_profil()).fitCenter().into(holder.imgFoto);
        } else {
            Glide.clear(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
        }
        // currentItem is the same record as petugas, kept on the holder so it can be read back
        // after binding.
        holder.currentItem = mList.get(position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }
}
