/*
 * Shows a list of Area records in a RecyclerView, one row per area, and lets the user start a
 * check-in or open a location screen for an area. onBindViewHolder fills each row and stores the
 * area in the holder's currentItem. The click listeners, set up once in the holder's constructor,
 * read currentItem at click time, so a recycled holder acts on the area it currently shows. Both
 * buttons depend on the shared static MainActivity.mLastLocation, and without a location fix they
 * only show a toast. Check-in also requires the device to be near the area; otherwise a radius
 * dialog offers a retry.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.checkin.timer.TimerActivity;
import com.normevel.data.model.Area;
import com.normevel.lokasi.LokasiActivity;
import com.normevel.mainmenu.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ListAreaAktivitasAdapter extends RecyclerView.Adapter<ListAreaAktivitasAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount and binding read it directly, so
     * changes to the passed list need a RecyclerView notify call before they show up.
     */
    private Context mContext;
    List<Area> mList;
    String mRole,mNikBawahan;

    public ListAreaAktivitasAdapter(Context context, ArrayList<Area> list, String role, String nikbawahan)
    {
        mContext=context;
        mList=list;
        mRole=role;
        mNikBawahan=nikbawahan;

    }


    @Override
    public ListAreaAktivitasAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        // The row is inflated with the parent but not attached, because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.area_aktivitas_item,viewGroup,false);
        return new ListAreaAktivitasAdapter.ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        Area area = mList.get(i);
        viewHolder.txtNama.setText(area.getArea_nama());

        // Each of these text pairs prefers the plain getter and falls back to the "1" variant only
        // when the plain value is null; an empty string counts as present.
        if (area.getKunjungan()== null) {
            viewHolder.txtKunjungan.setText(area.getKunjungan1());
        } else  {
            viewHolder.txtKunjungan.setText(area.getKunjungan());
        }
        if (area.getAktivitas()== null) {
            viewHolder.txtAktivitas.setText(area.getAktivitas1());
        } else  {
            viewHolder.txtAktivitas.setText(area.getAktivitas());
        }


        viewHolder.txtJenis.setText(area.getJenis());
        // The percentage text is hidden in every row of this list.
        viewHolder.txtPersentase.setVisibility(View.GONE);
        viewHolder.currentItem=mList.get(i);

        // Status uses the same null fallback. A value of "Y" in any letter case, such as "y",
        // hides check-in, location and the divider; any other value shows them. Both branches set
        // visibility explicitly because a recycled holder keeps whatever the previous area left.
        if(area.getStatus()== null) {
            if (area.getStatus1().equalsIgnoreCase("Y")) {
                viewHolder.btnCheckin.setVisibility(View.GONE);
                viewHolder.btnLokasi.setVisibility(View.GONE);
                viewHolder.llDivider.setVisibility(View.GONE);
            } else {
                viewHolder.btnCheckin.setVisibility(View.VISIBLE);
                viewHolder.btnLokasi.setVisibility(View.VISIBLE);
                viewHolder.llDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (area.getStatus().equalsIgnoreCase("Y")) {
                viewHolder.btnCheckin.setVisibility(View.GONE);
                viewHolder.btnLokasi.setVisibility(View.GONE);
                viewHolder.llDivider.setVisibility(View.GONE);
            } else {
                viewHolder.btnCheckin.setVisibility(View.VISIBLE);
                viewHolder.btnLokasi.setVisibility(View.VISIBLE);
                viewHolder.llDivider.setVisibility(View.VISIBLE);
            }
        }

        // Periodic areas get the mark as their background; resource id 0 removes it, so a reused
        // row does not keep a stale mark.
        if (area.getPeriodik().equalsIgnoreCase("Y")) {
            viewHolder.imgPeriod.setBackgroundResource(R.drawable.ic_mark);
        } else {
            viewHolder.imgPeriod.setBackgroundResource(0);
        }

        // The ATM section appears only for the exact service name "ATM (Cleaning)", ignoring case;
        // the same test picks the timer screen on check-in.
        if(area.getLayanan().equalsIgnoreCase("ATM (Cleaning)")) {
            viewHolder.llAtm.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llAtm.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount(){
        return mList.size();
    }

    /**
     * Row holder whose views are bound by ButterKnife and whose button listeners, created once per
     * holder, read currentItem at click time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind; the listeners below assume it is non-null, which holds once the
         * holder has been bound.
         */
        public Area currentItem;

        @BindView(R.id.txtNama)
        TextView txtNama;

        @BindView(R.id.txtKunjungan)
        TextView txtKunjungan;

        @BindView(R.id.txtAktivitas)
        TextView txtAktivitas;

        @BindView(R.id.txtJenis)
        TextView txtJenis;

        @BindView(R.id.txtPersentase)
        TextView txtPersentase;

        @BindView(R.id.imgPeriod)
        ImageView imgPeriod;

        @BindView(R.id.btnCheckin)
        Button btnCheckin;

        @BindView(R.id.btnLokasi)
        Button btnLokasi;

        @BindView(R.id.llDivider)
        LinearLayout llDivider;

        @BindView(R.id.llAtm)
        LinearLayout llAtm;

        @BindView(R.id.llKunjungan)
        LinearLayout llKunjungan;

        /**
         * Reassigned on each call of setDialogRadius, so it refers to the most recent radius
         * dialog.
         */
        private AlertDialog mDialog;
        private AlertDialog.Builder builder;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);

            btnCheckin.setOnClickListener(v -> {
                // With no location fix yet, the user is asked to wait and nothing else happens.
                if (MainActivity.mLastLocation == null) {
                    Toast.makeText(mContext, "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
                } else {

                    // This Location object only carries the area's coordinates for distanceTo; the
                    // coordinate strings must parse as doubles.
                    Location locA = new Location("");
                    locA.setLatitude(Double.valueOf(currentItem.getLatitude()));
                    locA.setLongitude(Double.valueOf(currentItem.getLongitude()));

                    // Check-in is only allowed within 1000 meters of the area
                    float distance = MainActivity.mLastLocation.distanceTo(locA);
                    // distanceTo returns metres, so at 999.5 m the activity flow starts, while at
                    // exactly 1000 m or more the radius dialog opens.
                    if (distance < 1000) {
                        if (currentItem.getLayanan().equalsIgnoreCase("ATM (Cleaning)")) {

                            // Both targets receive the same five extras and differ only in the
                            // activity started. Kunjungan and aktivitas are what the row shows: the
                            // plain getters, or the "1" variants when those are null.
                            Intent intent = new Intent(mContext, TimerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("nik_bawahan", mNikBawahan);
                            bundle.putString("area_id", currentItem.getArea_id());
                            bundle.putString("areanama", currentItem.getArea_nama());
                            bundle.putString("kunjungan", currentItem.getKunjungan() == null ? currentItem.getKunjungan1() : currentItem.getKunjungan());
                            bundle.putString("aktivitas", currentItem.getAktivitas() == null ? currentItem.getAktivitas1() : currentItem.getAktivitas());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, InputAktivitasActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("nik_bawahan", mNikBawahan);
                            bundle.putString("area_id", currentItem.getArea_id());
                            bundle.putString("areanama", currentItem.getArea_nama());
                            bundle.putString("kunjungan", currentItem.getKunjungan() == null ? currentItem.getKunjungan1() : currentItem.getKunjungan());
                            bundle.putString("aktivitas", currentItem.getAktivitas() == null ? currentItem.getAktivitas1() : currentItem.getAktivitas());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                    } else {
                        setDialogRadius();
                    }
                }
            });

            btnLokasi.setOnClickListener(v -> {

                if (MainActivity.mLastLocation == null) {
                    Toast.makeText(mContext, "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
                } else {

                    // The area coordinates are parsed from strings; the device coordinates come
                    // from the same shared location fix checked above.
                    Intent intent = new Intent(mContext, LokasiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("arealat", Double.valueOf(currentItem.getLatitude()));
                    bundle.putDouble("arealong", Double.valueOf(currentItem.getLongitude()));
                    bundle.putDouble("devicelat", MainActivity.mLastLocation.getLatitude());
                    bundle.putDouble("devicelong", MainActivity.mLastLocation.getLongitude());
                    bundle.putString("name", currentItem.getArea_nama());
                    // Unlike check-in, only the plain kunjungan getter is passed here, with no
                    // fallback to the "1" variant.
                    bundle.putString("kunjungan", currentItem.getKunjungan());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Builds a non-cancelable dialog from the radius layout, so only its two buttons close it.
         */
        public void setDialogRadius() {
            builder = new AlertDialog.Builder(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_radius, null);
            builder.setView(view);
            mDialog = builder.create();
            mDialog.setCancelable(false);

            Button btnCancel = view.findViewById(R.id.btnCancel);
            Button btnTurn = view.findViewById(R.id.btnTurn);

            btnCancel.setOnClickListener(v -> mDialog.dismiss());
            // Retry closes the dialog and replays the check-in click, which reads
            // MainActivity.mLastLocation again. If the user is still 1000 m or more away, a new
            // dialog is built.
            btnTurn.setOnClickListener(v -> {
                mDialog.dismiss();
                btnCheckin.performClick();
            });

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

}
