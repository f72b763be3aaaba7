/*
 * Shows complaint records as rows, each with text, a reformatted creation time, a status label
 * with a matching icon, and a dot that depends on one flag. Clicking a row hides that dot and
 * opens a detail screen chosen by the record's source, passing the record id and a fixed type. The
 * list is held by reference and can be swapped whole through replaceData. Each holder remembers
 * the record and dot view from its latest bind, and its click handler reads those.
 */
package com.normevel.riwayatnotif;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.util.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class ListRiwayatNotifAdapter extends RecyclerView.Adapter<ListRiwayatNotifAdapter.ViewHolder> {

   private List<Komplain> mList;
   private Context mContext;

   /**
    * The list is kept by reference, so changes made to it elsewhere change what later binds
    * display.
    */
   public ListRiwayatNotifAdapter(Context context, ArrayList<Komplain> itemList){
       this.mList=itemList;
       this.mContext=context;
   }

   @Override
   public ListRiwayatNotifAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.komplain_item,viewGroup,false);
      return new ListRiwayatNotifAdapter.ViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(ListRiwayatNotifAdapter.ViewHolder viewHolder, int i) {

       Komplain komplain= mList.get(i);

       viewHolder.txtNama.setText(komplain.getLaporan_text());
       viewHolder.txtTanggal.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm",komplain.getLaporan_date_create()));
       viewHolder.txtTindakan.setText(komplain.getLaporan_status_tindakan());
       // Status matching ignores case, so "proses" and "PROSES" pick the same icon; a status that
       // matches none of the three leaves the icon unchanged by this call.
       if (komplain.getLaporan_status_tindakan().equalsIgnoreCase("LAPOR"))
           viewHolder.imgTindakan.setImageResource(R.drawable.ic_komplain_lapor);
       else if(komplain.getLaporan_status_tindakan().equalsIgnoreCase("PROSES"))
           viewHolder.imgTindakan.setImageResource(R.drawable.ic_komplain_proses);
       else if (komplain.getLaporan_status_tindakan().equalsIgnoreCase("SELESAI"))
           viewHolder.imgTindakan.setImageResource(R.drawable.ic_komplain_selesai);

       // The dot is shown only when the flag equals "0", ignoring case, and is hidden otherwise,
       // because recycled holders may still carry the state of an earlier row.
       if(komplain.getLaporan_open_klien().equalsIgnoreCase("0"))
           viewHolder.imgCircle.setVisibility(View.VISIBLE);
       else
           viewHolder.imgCircle.setVisibility(View.GONE);
       // The click listener set in the holder constructor reads these references, so every bind
       // must refresh them to match the row now shown.
       viewHolder.currentItem=mList.get(i);
       viewHolder.currentImgView=viewHolder.imgCircle;
   }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the list reference and redraws every row; no per-item change events are sent.
     */
    public void replaceData(ArrayList<Komplain> dataModels){
        mList = dataModels;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

        public Komplain currentItem;
        public ImageView currentImgView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(v -> {
                // A click on a row whose source is null does nothing. Any source other than
                // "klien", ignoring case, opens the activity detail screen.
                if (currentItem.getLaporan_from()!=null) {
                    // Only the view changes here; the record keeps its flag, so a later bind
                    // decides the dot from that flag.
                    currentImgView.setVisibility(View.GONE);
                    Intent intent;
                    if (currentItem.getLaporan_from().equalsIgnoreCase("klien")) {
                        intent = new Intent(getAdapter().mContext, DetilKomplainActivity.class);
                    } else {
                        intent = new Intent(getAdapter().mContext, DetilAktivitasActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", currentItem.getLaporan_id());
                    bundle.putString("type", "notifpengawas");
                    intent.putExtras(bundle);
                    getAdapter().mContext.startActivity(intent);
                }
            });
        }

       /**
        * Gives the listener the outer adapter, so it can reach the stored context to build and
        * start the intent.
        */
       private ListRiwayatNotifAdapter getAdapter(){
           return ListRiwayatNotifAdapter.this;
       }
   }
}
