/*
 * Shows a list of Petugas in a RecyclerView, with one row per entry holding name, NIK and photo.
 * Tapping a row opens a confirmation dialog, and confirming passes that row's NIK to
 * OperatorFragment.addBawahan, which forwards it to the presenter. The adapter keeps the list it
 * was given and has no update methods. The fragment replaces the whole adapter whenever its data
 * changes.
 */
package com.normevel.operator;

import android.app.AlertDialog;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class ListAllOperatorAdapter extends RecyclerView.Adapter<ListAllOperatorAdapter.ViewHolder> {
    List<Petugas> mList;
    Context mContext;

    OperatorFragment mFragment;

    /**
     * The list is stored by reference, not copied, and nothing here calls notify, so the fragment
     * swaps adapters instead of editing this list.
     */
    public ListAllOperatorAdapter(Context mContext, ArrayList<Petugas> mList, OperatorFragment fragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFragment = fragment;
    }


    @Override
    public ListAllOperatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_person_item_lv2,  parent, false);
        return new ListAllOperatorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListAllOperatorAdapter.ViewHolder holder, int position) {

        Petugas model = mList.get(position);
        holder.txtNama.setText(model.getNama());
        holder.txtNik.setText(model.getNik());
        // Hidden for every row, because this adapter never fills txtProgressProject.
        holder.txtProgressProject.setVisibility(View.GONE);

        // When getFoto() is null the row's earlier load is cancelled and its photo cleared.
        if (model.getFoto() != null) {
            Glide.with(mContext).load(model.getFoto())
                    .fitCenter()
                    .into(holder.imgFoto);
        } else {
            Glide.clear(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
        }

        // Stored so the click listener, which is set once in the ViewHolder constructor, acts on
        // the item the recycled holder currently shows rather than the one it was first created
        // for.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static so it can reach the adapter's context and fragment through getAdapter().
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNama)
        TextView txtNama;

        @BindView(R.id.txtNik)
        TextView txtNik;

        @BindView(R.id.txtProgressProject)
        TextView txtProgressProject;

        @BindView(R.id.imgFoto)
        ImageView imgFoto;

        public Petugas currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A new dialog is inflated from dialog_update_bawahan on each tap. It is not
            // cancelable, so back presses and outside touches do not close it; only its two
            // buttons do.
            itemView.setOnClickListener(v -> {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getAdapter().mContext);
                View dialogView = LayoutInflater.from(getAdapter().mContext)
                        .inflate(R.layout.dialog_update_bawahan, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alert = dialogBuilder.create();
                alert.setCancelable(false);

                TextView txtJudul = dialogView.findViewById(R.id.txtJudul);
                TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
                txtJudul.setText("TAMBAH BAWAHAN");
                txtMessage.setText("Apakah anda yakin ingin menambah "+ currentItem.getNama()+" sebagai bawahan anda?");

                Button negativeButton = dialogView.findViewById(R.id.btnCancel);
                Button positiveButton = dialogView.findViewById(R.id.btnTurn);
                positiveButton.setText("Tambah Bawahan");

                negativeButton.setOnClickListener(button -> {
                    alert.dismiss();
                });

                positiveButton.setOnClickListener(button -> {
                    // Reads currentItem at click time, so the NIK sent is the one from the row's
                    // latest binding.
                    getAdapter().mFragment.addBawahan(currentItem.getNik());
                    alert.dismiss();
                });

                alert.show();
            });
        }

        private ListAllOperatorAdapter getAdapter () {
            return ListAllOperatorAdapter.this;
        }
    }

}
