/*
 * Shows a list of Komplain entries as rows of text and status icons and forwards row taps to
 * MainActivity.updateNotif. onBindViewHolder fills a row and records the item and its circle image
 * on the ViewHolder. The click listener, set once per ViewHolder, reads those fields, so a
 * recycled row reports the item it currently shows. replaceData swaps the whole list and redraws
 * every row.
 */
package com.normevel.mainmenu;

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
import com.normevel.data.model.Komplain;
import com.normevel.util.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class ListNotifAdapter extends RecyclerView.Adapter<ListNotifAdapter.ViewHolder>{

    private Context mContext;
    private List<Komplain> mList;
    private MainActivity mActivity;

    /**
     * Keeps the given list by reference rather than copying it. The list must not be null, because
     * getItemCount calls size on it.
     */
    public ListNotifAdapter(Context context, ArrayList<Komplain> list, MainActivity activity){
        this.mContext = context;
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.komplain_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        Komplain item = mList.get(i);

        holder.txtNama.setText(item.getLaporan_text());
        // Reformats the stored creation time from the yyyy-MM-dd HH:mm:ss pattern to dd MMM yyyy
        // HH:mm for display.
        holder.txtTanggal.setText(TimeFormater.formattedDateFromString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm", item.getLaporan_date_create()));
        holder.txtTindakan.setText(item.getLaporan_status_tindakan());
        // The status is matched case-insensitively against three values, so "proses" and "PROSES"
        // pick the same icon. Any other status leaves the icon image as it was.
        if (item.getLaporan_status_tindakan().equalsIgnoreCase("LAPOR"))
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_lapor);
        else if (item.getLaporan_status_tindakan().equalsIgnoreCase("PROSES"))
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_proses);
        else if (item.getLaporan_status_tindakan().equalsIgnoreCase("SELESAI"))
            holder.imgTindakan.setImageResource(R.drawable.ic_komplain_selesai);

        // The circle is shown only when laporan_open_klien equals "0". Any other value hides it
        // with GONE, so it takes no space in the row.
        if (item.getLaporan_open_klien().equalsIgnoreCase("0"))
            holder.imgCircle.setVisibility(View.VISIBLE);
        else
            holder.imgCircle.setVisibility(View.GONE);

        // The click listener reads these two fields, so they must be refreshed on every bind.
        holder.currentItem = mList.get(i);
        holder.currentImgView = holder.imgCircle;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void replaceData(ArrayList<Komplain> list)
    {
        this.mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtNama)
        TextView txtNama;
        @BindView(R.id.txtTanggal)
        TextView txtTanggal;
        @BindView(R.id.txtTindakan)
        TextView txtTindakan;
        @BindView(R.id.imgTindakan)
        ImageView imgTindakan;
        @BindView(R.id.imgCircle)
        ImageView imgCircle;

        public ImageView currentImgView;
        public Komplain currentItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A laporan_from of "klien" in any letter case sends type "klien". Any other value,
            // including null, sends "operator".
            itemView.setOnClickListener(v -> {
                if (currentItem.getLaporan_from() != null) {
                    if (currentItem.getLaporan_from().equalsIgnoreCase("klien")) {
                        getAdapter().mActivity.updateNotif(currentItem.getLaporan_id(), currentImgView, "klien");
                    } else {
                        getAdapter().mActivity.updateNotif(currentItem.getLaporan_id(), currentImgView, "operator");
                    }
                } else {
                    getAdapter().mActivity.updateNotif(currentItem.getLaporan_id(), currentImgView, "operator");
                }
            });

        }

        private ListNotifAdapter getAdapter() {
            return ListNotifAdapter.this;
        }
    }


}
