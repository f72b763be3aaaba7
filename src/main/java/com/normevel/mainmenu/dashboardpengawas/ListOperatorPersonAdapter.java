/*
 * Shows a list of people, each row with name, nik, activity count and photo. A tap opens
 * JadwalActivity when mType is 0. Otherwise it passes the person to one of three history
 * fragments, chosen by mStatus. When mPosisi is "SPV" or "TL", a long press opens a dialog whose
 * delete button calls the fragment's deleteBawahan. The listeners are attached once per holder and
 * read the holder's currentItem, which onBindViewHolder sets. A tap therefore acts on the person
 * the row shows at that moment.
 */
package com.normevel.mainmenu.dashboardpengawas;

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

public class ListOperatorPersonAdapter extends RecyclerView.Adapter<ListOperatorPersonAdapter.ViewHolder> {

    private Context                   mContext;
    /**
     * This is the caller's list itself, not a copy. getItemCount and binding read it live, so
     * changes made by the caller show after a notify.
     */
    List<Petugas> mList;
    /**
     * 0 opens the schedule on tap; any other value routes by mStatus.
     */
    private int    mType;
    private String mStatus, mPosisi;

    /**
     * Set only by the six-argument constructor, which is also the only one that sets mPosisi.
     */
    private DashboardPengawasFragment mFragment;

    /**
     * Leaves mFragment and mPosisi null. The mPosisi null check in ViewHolder then skips the long
     * press, so these rows offer no delete.
     */
    public ListOperatorPersonAdapter(Context context, ArrayList<Petugas> list, int type, String status) {

        this.mContext = context;
        this.mList = list;
        this.mType = type;
        this.mStatus = status;
    }

    public ListOperatorPersonAdapter(Context context,
                                     ArrayList<Petugas> list,
                                     int type,
                                     String status,
                                     DashboardPengawasFragment fragment,
                                     String posisi) {

        this.mContext = context;
        this.mList = list;
        this.mType = type;
        this.mStatus = status;
        this.mFragment = fragment;
        this.mPosisi = posisi;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Not attached here; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_person_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Petugas petugas = mList.get(position);

        holder.txtNama.setText(petugas.getKaryawan_nama());
        holder.txtNik.setText(petugas.getKaryawan_nik());

        // The count string is read as a number. For example, "3" shows "Sudah mengerjakan 3
        // aktivitas!", while "0" shows the Belum text.
        if (Integer.valueOf(petugas.getJumlah_aktivitas()) != 0) {
            holder.txtJmlAktivitas.setText("Sudah mengerjakan " + petugas.getJumlah_aktivitas() + " aktivitas!");
        }else{
            holder.txtJmlAktivitas.setText("Belum mengerjakan aktivitas!");
        }

        // Only a non-empty profile string is loaded; an empty one clears the photo of the row bound
        // before. A null profile throws here.
        if (!petugas.getKaryawan_profil().equalsIgnoreCase("")) {

            Glide.with(mContext)
                    .load(petugas.getKaryawan_profil())
                    .fitCenter()
                    .into(holder.imgFoto);
        } else {
            // Cancels any load still pending on a recycled view, so the previous person's photo
            // cannot arrive after this bind.
            Glide.clear(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
        }

        // Read by the click listeners at tap time.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNama)
        TextView  txtNama;
        @BindView(R.id.txtNik)
        TextView  txtNik;
        @BindView(R.id.txtJmlAktivitas)
        TextView  txtJmlAktivitas;
        @BindView(R.id.imgFoto)
        ImageView imgFoto;

        public Petugas currentItem;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewHolder holder = this;

            // Attached once per holder and reused across rebinds, so it must not capture a
            // position.
            itemView.setOnClickListener(view -> {

                if (mType == 0) {

                    // The nik and name go to the schedule screen as extras.
                    Intent intent = new Intent(mContext, JadwalActivity.class);

                    Bundle mBundle = new Bundle();
                    mBundle.putString("nik_bawahan", holder.currentItem.getKaryawan_nik());
                    mBundle.putString("nama", holder.currentItem.getKaryawan_nama());

                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);

                } else {

                    // A status other than these three makes the tap do nothing.
                    if (mStatus.equalsIgnoreCase("selesai")) {

                        RiwayatAktivitasSelesaiFragment.setIdBawahan(holder.currentItem.getKaryawan_nik(), holder.currentItem.getKaryawan_nama());
                    } else if (mStatus.equalsIgnoreCase("tunda")) {

                        RiwayatAktivitasTundaFragment.setIdBawahan(holder.currentItem.getKaryawan_nik(), holder.currentItem.getKaryawan_nama());
                    } else if (mStatus.equalsIgnoreCase("periksa")) {

                        RiwayatAktivitasPeriksaFragment.setIdBawahan(holder.currentItem.getKaryawan_nik(), holder.currentItem.getKaryawan_nama());
                    }
                }
            });

            // The position is checked once, when the holder is created. A null position gives no
            // long-press action.
            if (mPosisi != null) {
                if (mPosisi.equalsIgnoreCase("SPV") || mPosisi.equalsIgnoreCase("TL")) {

                    // Hapus bawahan
                    itemView.setOnLongClickListener(view -> {

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_bawahan, null);
                        builder.setView(dialogView);

                        AlertDialog dialog = builder.create();
                        // Only the two buttons can close the dialog.
                        dialog.setCancelable(false);


                        TextView txtJudul = dialogView.findViewById(R.id.txtJudul);
                        TextView txtMessage = dialogView.findViewById(R.id.txtMessage);

                        txtJudul.setText("HAPUS BAWAHAN");
                        txtMessage.setText("Apakah anda yakin ingin menghapus " + holder.currentItem.getKaryawan_nama() + " dari bawahan anda?");

                        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
                        Button btnTurn = dialogView.findViewById(R.id.btnTurn);

                        btnTurn.setText("Hapus Bawahan");

                        btnCancel.setOnClickListener(v -> {

                            dialog.dismiss();
                        });

                        btnTurn.setOnClickListener(v -> {

                            // The dialog closes right after asking the fragment to delete, without
                            // waiting for the result.
                            mFragment.deleteBawahan(holder.currentItem.getKaryawan_nik());
                            dialog.dismiss();
                        });

                        dialog.show();

                        // Returning true consumes the long press, so the ordinary click does not
                        // also fire.
                        return true;
                    });
                }
            }
        }
    }
}
