/*
 * Shows a list of staff (Petugas) as rows with name, NIK, progress percentage and photo, and
 * reacts to taps on them. The adapter keeps the list, context, a type number and a status word,
 * and from the longer constructor also a dashboard fragment and a position word. Each row's holder
 * reads these back through getAdapter. With type 0 a tap opens the schedule screen for that
 * person; otherwise the status picks which history fragment gets the person's NIK and name through
 * a static setter. For positions SPV or TL a long press asks to remove the person and passes the
 * NIK to the dashboard fragment.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normevel.R;
import com.normevel.data.model.Petugas;
import com.normevel.jadwal.JadwalActivity;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasPeriksaFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasTundaFragment;

import java.util.ArrayList;
import java.util.List;

public class ListOperatorPersonSpvAdapter extends RecyclerView.Adapter<ListOperatorPersonSpvAdapter.ViewHolder> {

    /**
     * The list is kept as passed, not copied, and getItemCount reads its size on each call.
     */
    List<Petugas> mList;
    private Context mContext;
    private int mType;
    private String mStatus;
    private DashboardPengawasFragment mFragment;
    private String mPosisi;

    /**
     * Leaves mFragment and mPosisi null, so rows built by this adapter never get the long-press
     * delete.
     */
    public ListOperatorPersonSpvAdapter(Context context, ArrayList<Petugas> list, int type, String status) {
        mContext = context;
        mList = list;
        mType = type;
        mStatus = status;
    }

    public ListOperatorPersonSpvAdapter(Context context, ArrayList<Petugas> list, int type, String status, DashboardPengawasFragment fragment, String posisi) {
        mContext = context;
        mList = list;
        mType = type;
        mStatus = status;
        mFragment = fragment;
        mPosisi = posisi;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_person_item_lv2, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Petugas item = mList.get(position);

        holder.txtNama.setText(item.getKaryawan_nama());
        holder.txtNik.setText(item.getKaryawan_nik());
        // The progress value is joined to a percent sign as text, so a value of 75 shows as "75%".
        holder.txtProgressProject.setText(item.getProgress_projectTL()+"%");

        // Glide is called only for a non-empty profile path; an empty one clears the photo of the
        // row bound before.
        if(!item.getKaryawan_profil().equalsIgnoreCase("")){
            Glide.with(mContext).load(item.getKaryawan_profil()).fitCenter().into(holder.imgFoto);
        } else {
            Glide.clear(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
        }

        // The click listeners read currentItem when clicked, so it must be set on every bind;
        // otherwise a recycled row would act on the person it showed before.
        holder.currentItem= mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNama)
        TextView txtNama;
        @BindView(R.id.txtNik)
        TextView txtNik;

        @BindView(R.id.txtProgressProject)
        TextView txtProgressProject;

        @BindView(R.id.imgFoto)
        ImageView imgFoto;

        public Petugas currentItem;

        /**
         * Listeners are attached once per holder, not per bind, and find the current person
         * through currentItem at click time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // Type 0 passes the person's NIK and name to the schedule screen as "nik_bawahan"
                // and "nama".
                if(getAdapter().mType == 0){
                    Intent intent = new Intent(getAdapter().mContext, JadwalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("nik_bawahan",currentItem.getKaryawan_nik());
                    bundle.putString("nama",currentItem.getKaryawan_nama());
                    intent.putExtras(bundle);
                    getAdapter().mContext.startActivity(intent);
                }else{
                    // if in riwayat fragment, set object
                    if(getAdapter().mStatus.equalsIgnoreCase("selesai")){
                        RiwayatAktivitasSelesaiFragment.setIdBawahan(currentItem.getKaryawan_nik(),currentItem.getKaryawan_nama());
                    }else if(getAdapter().mStatus.equalsIgnoreCase("tunda")){
                        RiwayatAktivitasTundaFragment.setIdBawahan(currentItem.getKaryawan_nik(),currentItem.getKaryawan_nama());
                    }else if(getAdapter().mStatus.equalsIgnoreCase("periksa")){
                        RiwayatAktivitasPeriksaFragment.setIdBawahan(currentItem.getKaryawan_nik(),currentItem.getKaryawan_nama());
                    }
                }
            });

            // Checked once when the holder is created: for a null position or any other than SPV
            // or TL, the row has no long-press action at all.
            if(mPosisi!=null && (mPosisi.equalsIgnoreCase("SPV") || mPosisi.equalsIgnoreCase("TL")))
            itemView.setOnLongClickListener(v -> {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getAdapter().mContext);
                LayoutInflater inflater = LayoutInflater.from(getAdapter().mContext);
                @SuppressLint("InflateParams")
                View dialogView = inflater.inflate(R.layout.dialog_update_bawahan, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                // Not cancelable, so only the two buttons close the dialog.
                alertDialog.setCancelable(false);

                //judul dan masage
                TextView txt_judul = dialogView.findViewById(R.id.txtJudul);
                TextView txt_msg = dialogView.findViewById(R.id.txtMessage);

                txt_judul.setText("HAPUS BAWAHAN");
                txt_msg.setText("Apakah anda yakin ingin menghapus "+currentItem.getKaryawan_nama()+" dari bawahan anda?");

                Button btn_cancel = dialogView.findViewById(R.id.btnCancel);
                Button btn_turn = dialogView.findViewById(R.id.btnTurn);

                btn_turn.setText("Hapus Bawahan");

                btn_cancel.setOnClickListener(view -> alertDialog.dismiss());

                btn_turn.setOnClickListener(view -> {
                    // Deletion is handed to the dashboard fragment by NIK; this adapter's list is
                    // not changed here.
                    getAdapter().mFragment.deleteBawahan(currentItem.getKaryawan_nik());
                    alertDialog.dismiss();
                });

                alertDialog.show();

                return true;
            });
        }

        /**
         * Gives the inner holder access to the enclosing adapter's private fields.
         */
        private ListOperatorPersonSpvAdapter getAdapter(){
            return ListOperatorPersonSpvAdapter.this;
        }
    }
}
