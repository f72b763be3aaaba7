/*
 * Lists the subordinate Petugas records of a supervisor, one row per person. Each row shows name,
 * nik, a count of completed activities and a profile photo loaded through Glide. Either
 * constructor supplies the list, taken from PetugasAktif.getBawahan() or passed in directly. Rows
 * are bound purely from that list and have no click handling.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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
import com.normevel.data.model.PetugasAktif;

import java.util.ArrayList;

public class ListAreaAktivitasSpvAdapter extends RecyclerView.Adapter<ListAreaAktivitasSpvAdapter.ViewHolder> {

    private Context mContext;
    ArrayList<Petugas> mListSpv;
    /**
     * jmlAktvs is overwritten on every bind, so it holds the value of the row bound most recently,
     * not of any particular position.
     */
    String jmlAktvs,mRole, mNikBawahan;

    public ListAreaAktivitasSpvAdapter(Context context, PetugasAktif petugas, String role, String nikBawahan)
    {
        mContext=context;
        // Holds the list returned by getBawahan by reference; the petugas argument must be
        // non-null.
        mListSpv=petugas.getBawahan();
        mRole = role;
        mNikBawahan = nikBawahan;
    }

    public ListAreaAktivitasSpvAdapter(FragmentActivity activity, ArrayList<Petugas> listSpv, String role, String nikBawahan) {
        mListSpv = listSpv;
        mContext = activity;
        mRole = role;
        mNikBawahan = nikBawahan;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.area_aktivitas_item_spv,viewGroup,false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        final Petugas petugas = mListSpv.get(i);
        viewHolder.txtNama.setText(petugas.getKaryawan_nama());
        viewHolder.txtNik.setText(petugas.getKaryawan_nik());
        jmlAktvs = petugas.getJumlah_aktivitas();

        // The count arrives as a string and must parse as an integer: "3" gives "Sudah mengerjakan
        // 3 aktivitas!", while "0" gives "Belum mengerjakan aktivitas!".
        if(Integer.valueOf(petugas.getJumlah_aktivitas()) != 0) {
            viewHolder.txtJmlAktivitas.setText("Sudah mengerjakan "+ petugas.getJumlah_aktivitas()+ " aktivitas!");
        } else {
            viewHolder.txtJmlAktivitas.setText("Belum mengerjakan aktivitas!");
        }

        // An empty profile string skips the Glide load and clears the photo of the row bound before.
        // The value must be non-null for equalsIgnoreCase.
        if (!petugas.getKaryawan_profil().equalsIgnoreCase("")) {

            // Glide loads the profile string into the row image and scales it to fit inside the
            // view.
            Glide.with(mContext)
                    .load(petugas.getKaryawan_profil())
                    .fitCenter()
                    .into(viewHolder.imgFoto);
        } else {
            Glide.clear(viewHolder.imgFoto);
            viewHolder.imgFoto.setImageDrawable(null);
        }

        viewHolder.currentItem=mListSpv.get(i);
    }

    @Override
    public int getItemCount(){
        // The row count comes straight from the list, so an empty list shows no rows.
        return mListSpv.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Petugas currentItem;

        @BindView(R.id.txtNama)
        TextView txtNama;

        @BindView(R.id.txtNik)
        TextView txtNik;

        @BindView(R.id.txtJmlAktivitas)
        TextView txtJmlAktivitas;

        @BindView(R.id.imgFoto)
        ImageView imgFoto;

        public ViewHolder(View itemView){
            super(itemView);

            ButterKnife.bind(this,itemView);

        }


    }

}
