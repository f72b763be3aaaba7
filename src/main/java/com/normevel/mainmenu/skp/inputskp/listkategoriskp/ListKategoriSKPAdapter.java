/*
 * Shows the survey categories in a RecyclerView, each row with its name and a blue or grey check
 * depending on whether the category's status is Y. Binding a row also stores its position on the
 * item. The row's click listener later hands that position to InputSKPFragment as the chosen
 * category and then opens the question form. Only rows whose status is N react to taps.
 * getComplete lets the owning fragment test whether every category is done.
 */
package com.normevel.mainmenu.skp.inputskp.listkategoriskp;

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
import com.normevel.data.model.KategoriPertanyaan;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;
import com.normevel.mainmenu.skp.inputskp.formskp.FormSKPFragment;

import java.util.ArrayList;
import java.util.List;

public class ListKategoriSKPAdapter extends RecyclerView.Adapter<ListKategoriSKPAdapter.ViewHolder> {

    private Context mContext;
    List<KategoriPertanyaan> mList;
    /**
     * This is only a scratch counter: getComplete resets it to 0 on every call, so it carries no
     * value between calls.
     */
    private int complete = 0;

    public ListKategoriSKPAdapter(Context context, ArrayList<KategoriPertanyaan> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kategoriskp_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KategoriPertanyaan kategoriPertanyaan = mList.get(position);
        // Writes the adapter position into the item so a tap can report which category was picked;
        // for example, tapping the third row sets sKategoriDipilih to 2.
        mList.get(position).setIndex(position);
        holder.txtAktivitas.setText(kategoriPertanyaan.getKategori_nama());
        // The comparison is case-insensitive, so y also shows the blue check; any status other
        // than Y shows grey.
        if (kategoriPertanyaan.getStatus().equalsIgnoreCase("Y")) {
            holder.imgCheck.setImageResource(R.drawable.ic_check_blue);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_check_grey);
        }
        // The holder keeps the bound item so that its click listener, set once in the constructor,
        // acts on whichever item the recycled row currently shows.
        holder.currentItem = mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public KategoriPertanyaan currentItem;

        @BindView(R.id.txtAktivitas)
        TextView txtAktivitas;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Taps on completed (Y) categories, and on any other status, are ignored, so a
                // finished category cannot be reopened from this list.
                if (currentItem.getStatus().equalsIgnoreCase("N")) {
                    InputSKPFragment.sKategoriDipilih = currentItem.getIndex();
                    InputSKPFragment.changeFragment(FormSKPFragment.class);
                }

            });

        }
    }

    // Counts the completed categories over the whole list, independent of which rows were bound
    public int getComplete () {
        complete = 0;
        for (KategoriPertanyaan kategoriPertanyaan : mList) {
            if (kategoriPertanyaan.getStatus().equalsIgnoreCase("Y")) {
                complete++;
            }
        }
        return complete;
    }
}
