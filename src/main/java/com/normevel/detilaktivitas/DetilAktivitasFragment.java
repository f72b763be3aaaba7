/*
 * Shows one activity record and, depending on the user's status and the "type" argument, turns the
 * same layout into a read-only view, a follow-up form for a notification, a re-submission form
 * with camera photos, or an approve/reject panel that only opens near the activity's location. The
 * flow is: newInstance stores the id and type, onCreateView hides every action panel and asks the
 * presenter for the record, and the presenter hands it back through setData. setData fills the
 * views and wires the buttons for one mode. Those buttons call aksiNotif, updateAktivitas or
 * setujuiAktivitas on the presenter, which can later call exit to close the screen. The checkbox
 * flags, the photo list and mDialog are shared between setData, the dialogs and exit, and the
 * device position is read from the static MainActivity.mLastLocation.
 */
package com.normevel.detilaktivitas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Aktivitas;
import com.normevel.imageslider.ListFotoAdapter;
import com.normevel.lokasi.LokasiActivity;
import com.normevel.mainmenu.MainActivity;
import com.normevel.util.ImageConverters;
import com.normevel.util.ImagePicker;
import com.normevel.util.Sources;
import com.normevel.util.TimeFormater;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * The presenter must arrive through setPresenter before the view is created, because onCreateView
 * and onResume call mPresenter without a null check.
 */
public class DetilAktivitasFragment extends Fragment implements DetilAktivitasContract.View {
    /**
     * Set by showProgress and dismissed by hideProgress, so hideProgress must come after a
     * showProgress call.
     */
    private  ProgressDialog pdialog;
    /**
     * Holds whichever dialog was built last (message, radius, save or reject), which is the one
     * exit dismisses.
     */
    private  AlertDialog mDialog;
    private  DetilAktivitasContract.Presenter mPresenter;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.txtAktivitas) TextView txtAktivitas;
    @BindView(R.id.txtKeterangan) TextView txtKeterangan;
    @BindView(R.id.txtName) TextView txtName;
    @BindView(R.id.txtDate) TextView txtDate;
    @BindView(R.id.txtNamaUser) TextView txtNamaUser;
    @BindView(R.id.txtNik) TextView txtNik;
    @BindView(R.id.btnSimpan) Button btnSimpan;
    @BindView(R.id.btnTidakSejutu) Button btnTidakSejutu;
    @BindView(R.id.imgCheckAtasan) ImageView imgCheckAtasan;
    @BindView(R.id.imgCheckKlien) ImageView imgCheckKlien;
    @BindView(R.id.imgCheckTindakLanjut) ImageView imgCheckTindakLanjut;
    @BindView(R.id.imgCheckTeruskanAtasan) ImageView imgCheckTeruskanAtasan;
    @BindView(R.id.llTindakan) LinearLayout llTindakan;
    @BindView(R.id.llKepada) LinearLayout llKepada;
    @BindView(R.id.txtAtasan) TextView txtAtasan;
    @BindView(R.id.etKeterangan) EditText etKeterangan;
    @BindView(R.id.fabImage) FloatingActionButton fabImage;
    /**
     * 0/1 toggle for the follow-up box. setData sets it to 1 for state PROSES, and it is read only
     * by the save button in the notifpengawas mode.
     */
    private int flagTindakLanjut = 0;
    /**
     * 1 means forward to the superior, which the save button sends as "send"; 0 sends an empty
     * string.
     */
    private int flagTeruskan = 0;
    /**
     * Photos for the tunda mode. A null slot stands for a stored photo still downloading, and on
     * save each entry becomes a Base64 string.
     */
    private ArrayList<Bitmap> mListBitmap = new ArrayList<>();
    /**
     * Rebuilt from mListBitmap on every confirmed save. It is cleared first, so an aborted or
     * repeated attempt does not send duplicates.
     */
    private ArrayList<String> mListFoto = new ArrayList<>();
    /**
     * 1 makes the update send "klien" as the report target; 0 sends an empty string.
     */
    private int flaporKlien = 0;
    /**
     * Stays empty until setData sees a non-null phone number, and the phone menu item does nothing
     * while it is empty.
     */
    private String telfon = "";
    /**
     * Null until setData runs; the location menu item checks it before reading coordinates.
     */
    private Aktivitas aktivitas;

    /**
     * Both arguments are read again later: in onCreateView to fetch the record, in setData to
     * choose the mode, and in click handlers to name the record sent to the presenter.
     */
    public static DetilAktivitasFragment newInstance(String id, String type) {
        DetilAktivitasFragment fragment = new DetilAktivitasFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is only subscribed while the
        // fragment is in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(DetilAktivitasContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the location and phone items
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSaved){
        View rootView = inflater.inflate(R.layout.fragment_detil_aktivitas, container, false);
        ButterKnife.bind(this, rootView);
        // The visible title is a TextView inside the toolbar, so the action bar's own title is
        // blanked below to avoid showing two titles.
        TextView mtitle = mToolbar.findViewById(R.id.title);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mtitle.setText("ACTIVITY");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every action panel starts hidden, and setData reveals only the ones that fit the user's
        // status and type. A status that matches no branch therefore shows only the read-only
        // details.
        llKepada.setVisibility(View.GONE);
        llTindakan.setVisibility(View.GONE);
        btnSimpan.setVisibility(View.GONE);

        // The request runs each time the view is created, and its result comes back asynchronously
        // through setData.
        mPresenter.getDetilAktivitas(getArguments().getString("id"), getArguments().getString("type"));

        //init RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Placeholder adapter with an empty list, so the RecyclerView has an adapter before the
        // data arrives. setData replaces it once photos exist.
        ListFotoAdapter mAdapter = new ListFotoAdapter(getActivity(), new ArrayList<String>());
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case breaks out and then falls through to super, so the method returns the
        // superclass result even for items it handled.
        switch (item.getItemId()){
            case android.R.id.home:{
                getActivity().finish();
                break;
            }

            case R.id.menu_location:{
                // Opening the map needs both a device position and the loaded record, and the
                // first one missing is the one reported.
                if (MainActivity.mLastLocation == null){
                    Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
                }
                else if (aktivitas == null){
                    Toast.makeText(getActivity(), "Tunggu beberapa saat lagi", Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent i = new Intent(getActivity(), LokasiActivity.class);
                    Bundle b = new Bundle();
                    // The record stores its coordinates as strings, and Double.valueOf parses them
                    // here. A non-numeric value throws NumberFormatException.
                    b.putDouble("arealat", Double.valueOf(aktivitas.getLatitude()));
                    b.putDouble("arealong", Double.valueOf(aktivitas.getLongitude()));
                    b.putDouble("devicelat", MainActivity.mLastLocation.getLatitude());
                    b.putDouble("devicelong", MainActivity.mLastLocation.getLongitude());
                    b.putString("name", aktivitas.getArea_nama());
                    b.putString("kunjungan", aktivitas.getAktivitas_nama());
                    i.putExtras(b);
                    getActivity().startActivity(i);
                }
                break;
            }

            case R.id.menu_phone:{
                if (!telfon.equalsIgnoreCase("")){
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed without the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + telfon));
                    startActivity(intent);
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and replaces the reference, so only the latest one can be
        // dismissed by hideProgress.
        pdialog = ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    @Override
    public void hideProgress() {
        pdialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        mDialog = builder.create();
        mDialog.show();
        // AlertDialog.getButton returns null until the dialog has been shown, which is why the
        // color is applied after show().
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setData(Aktivitas aktivitas, String status) {
        // Stored so that menu items and click handlers created later read this record.
        this.aktivitas = aktivitas;
        if (aktivitas.getTelfon() != null){
            telfon = aktivitas.getTelfon();
        }
        txtAktivitas.setText(aktivitas.getAktivitas_nama());
        // A blank note is replaced by placeholder text instead of leaving the field empty.
        if (aktivitas.getLog_keterangan().equalsIgnoreCase("")){
            txtKeterangan.setText("Tidak ada Keterangan");
        }
        else{
            txtKeterangan.setText(aktivitas.getLog_keterangan());
        }
        txtName.setText(aktivitas.getArea_nama());
        txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", aktivitas.getTanggal()));
        txtNamaUser.setText(aktivitas.getKaryawan_nama());
        txtNik.setText(aktivitas.getKaryawan_nik());
        // With no photos the placeholder adapter from onCreateView stays in place.
        if (aktivitas.getFoto().size() > 0){
            ListFotoAdapter mAdapter = new ListFotoAdapter(getActivity(), aktivitas.getFoto());
            mRecyclerView.setAdapter(mAdapter);
        }

        //untuk user notif pengawas
        if (status.equalsIgnoreCase("pe") && getArguments().getString("type").equalsIgnoreCase("notifpengawas")){
            //show linear tindakan
            llTindakan.setVisibility(View.VISIBLE);
            btnSimpan.setVisibility(View.VISIBLE);

            // The handler reads the flags at click time, so toggles made after setData are what
            // get sent.
            btnSimpan.setOnClickListener(v -> {
                String flagTeruskanAtasan = "";
                if (flagTeruskan == 1){
                    flagTeruskanAtasan = "send";
                }
                // The action sent depends on the current state. LAPOR sends "proses" only if
                // follow-up is ticked, or "" otherwise. PROSES always sends "selesai". A missing
                // state sends nothing.
                // Forward-to-superior sends "send" only when ticked.
                if ("LAPOR".equalsIgnoreCase(aktivitas.getLaporan_status_tindakan())){
                    String flagTindak = "";
                    if (flagTindakLanjut == 1){
                        flagTindak = "proses";
                    }

                    // For example, with state LAPOR and both boxes ticked the call is
                    // aksiNotif(id, "send", "proses"). With only forwarding ticked it is
                    // aksiNotif(id, "send", "").
                    mPresenter.aksiNotif(getArguments().getString("id"), flagTeruskanAtasan, flagTindak);
                }
                if ("PROSES".equalsIgnoreCase(aktivitas.getLaporan_status_tindakan())){
                    mPresenter.aksiNotif(getArguments().getString("id"), flagTeruskanAtasan, "selesai");
                }
            });

            // "klien" pre-ticks forwarding and attaches no listener, so it stays locked at 1.
            // "atasan" starts unticked and toggles on each tap. Any other value or null leaves the
            // box untouched and the flag at 0.
            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckTeruskanAtasan.setImageResource(R.drawable.ic_check_blue);
                    flagTeruskan = 1;
                }
                else if (aktivitas.getLog_laporan().equalsIgnoreCase("atasan")){
                    imgCheckTeruskanAtasan.setImageResource(R.drawable.ic_check_grey);
                    imgCheckTeruskanAtasan.setOnClickListener(v -> {
                        if (flagTeruskan == 0){
                            imgCheckTeruskanAtasan.setImageResource(R.drawable.ic_check_blue);
                            flagTeruskan = 1;
                        }
                        else if (flagTeruskan == 1){
                            imgCheckTeruskanAtasan.setImageResource(R.drawable.ic_check_grey);
                            flagTeruskan = 0;
                        }
                    });
                }
            }
            // PROSES locks follow-up as ticked and labels the button SELESAI. LAPOR makes it a
            // toggle labelled SIMPAN. Any other state shows it ticked and hides the button. A null
            // state leaves the button visible with its layout text.
            if (aktivitas.getLaporan_status_tindakan() != null){
                if (aktivitas.getLaporan_status_tindakan().equalsIgnoreCase("PROSES")){
                    imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
                    flagTindakLanjut = 1;
                    btnSimpan.setText("SELESAI");
                }
                else if (aktivitas.getLaporan_status_tindakan().equalsIgnoreCase("LAPOR")){
                    imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_grey);
                    imgCheckTindakLanjut.setOnClickListener(v -> {
                        if (flagTindakLanjut == 0){
                            imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
                            flagTindakLanjut = 1;
                        }
                        else if (flagTindakLanjut == 1){
                            imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_grey);
                            flagTindakLanjut = 0;
                        }
                    });
                    btnSimpan.setText("SIMPAN");
                }
                else{
                    imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
                    btnSimpan.setVisibility(View.GONE);
                }
            }
        }

        //untuk user notif aktivitas
        if (status.equalsIgnoreCase("pe") && getArguments().getString("type").equalsIgnoreCase("aktivitas")){
            // Read-only view for the pe user; the superior row is hidden and only the client box
            // can show a tick.
            llKepada.setVisibility(View.VISIBLE);
            llTindakan.setVisibility(View.GONE);
            btnSimpan.setVisibility(View.GONE);
            imgCheckAtasan.setVisibility(View.GONE);
            txtAtasan.setVisibility(View.GONE);

            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                }
            }
        }

        //untuk user notif tunda
        if (status.equalsIgnoreCase("pe") && getArguments().getString("type").equalsIgnoreCase("tunda")){
            llKepada.setVisibility(View.VISIBLE);
            llTindakan.setVisibility(View.GONE);
            imgCheckAtasan.setVisibility(View.GONE);
            txtAtasan.setVisibility(View.GONE);
            // Re-submission mode: an editable note replaces the text view, the camera button
            // appears, and saving needs one to three photos.
            fabImage.setVisibility(View.VISIBLE);

            fabImage.setOnClickListener(v -> {
                ambilFoto();
            });

            etKeterangan.setVisibility(View.VISIBLE);
            // The placeholder goes into the editable field as well, so unless the user edits it,
            // that text is what updateAktivitas sends.
            if (aktivitas.getLog_keterangan().equalsIgnoreCase("")){
                etKeterangan.setText("Tidak ada Keterangan");
            }
            else{
                etKeterangan.setText(aktivitas.getLog_keterangan());
            }
            txtKeterangan.setVisibility(View.GONE);

            btnSimpan.setVisibility(View.VISIBLE);
            btnSimpan.setOnClickListener(v -> {
                // Stored and newly taken photos share one list. For example, two stored photos
                // plus one new photo give 3 and pass, while a fourth photo is rejected.
                if (mListBitmap.size() > 3 || mListBitmap.size() <= 0){
                    showMessage("Minimal foto adalah 1 dan maksimal foto adalah 3");
                }
                else{
                    setDialogUpdateAktivitas();
                }
            });

            // This adapter is backed by mListBitmap itself, so the set() calls in the Glide
            // callbacks below show up after notifyDataSetChanged.
            com.normevel.checkin.inputaktivitas.ListFotoAdapter mAdapter = new com.normevel.checkin.inputaktivitas.ListFotoAdapter(mListBitmap);
            mRecyclerView.setAdapter(mAdapter);

            // One null slot is reserved per stored photo so the callbacks can set() by index; set
            // on a shorter list throws IndexOutOfBoundsException. For example, two photos give
            // [null, null], and later slots 0 and 1 are filled.
            int size = aktivitas.getFoto().size();
            if (size == 1){
                mListBitmap.add(null);
            }
            if (size == 2){
                mListBitmap.add(null);
                mListBitmap.add(null);
            }

            // Records with zero photos skip the loop. Records with three or more get no download
            // and no reserved slots.
            if (aktivitas.getFoto().size() < 3){
                //GET IMAGE URL (FOTO AKTIVITAS) AND CONVERT TO BITMAP
                Iterator<String> mIterator = aktivitas.getFoto().iterator();
                // Counts the loop passes, so the first URL goes to slot 0 and the second to slot
                // 1.
                int state = 0;
                while (mIterator.hasNext()){
                    String image_url = mIterator.next();

                    // Both targets are built on every pass, but only the one matching state is
                    // handed to Glide.
                    SimpleTarget target0 = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            mListBitmap.set(0, resource);
                            mAdapter.notifyDataSetChanged();
                        }
                    };
                    SimpleTarget target1 = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            mListBitmap.set(1, resource);
                            mAdapter.notifyDataSetChanged();
                        }
                    };

                    if (state == 0){
                        // Glide decodes the image asynchronously, and the slot stays null until
                        // onResourceReady runs. Until then, the save confirmation stops with a
                        // "photo not ready" message.
                        Glide.with(getActivity()).load(image_url).asBitmap().into(target0);
                    }
                    if (state == 1){
                        Glide.with(getActivity()).load(image_url).asBitmap().into(target1);
                    }
                    state++;
                }
            }


            // A record already reported to the client is pre-ticked and locked with flaporKlien at
            // 1. Any other value, including null, gives a toggle that starts at 0.
            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                    flaporKlien = 1;
                }
                else{
                    imgCheckKlien.setOnClickListener(v -> {
                        if (flaporKlien == 0){
                            imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                            flaporKlien = 1;
                        }
                        else if (flaporKlien == 1){
                            imgCheckKlien.setImageResource(R.drawable.ic_check_grey);
                            flaporKlien = 0;
                        }
                    });
                }
            }else{
                imgCheckKlien.setOnClickListener(v -> {
                    if (flaporKlien == 0){
                        imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                        flaporKlien = 1;
                    }
                    else if (flaporKlien == 1){
                        imgCheckKlien.setImageResource(R.drawable.ic_check_grey);
                        flaporKlien = 0;
                    }
                });
            }

        }

        //untuk user op
        if (status.equalsIgnoreCase("op")){
            // Read-only view for the op user: "klien" ticks both the superior and the client box,
            // and "atasan" ticks only the superior box.
            llKepada.setVisibility(View.VISIBLE);
            llTindakan.setVisibility(View.GONE);
            btnSimpan.setVisibility(View.GONE);

            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckAtasan.setImageResource(R.drawable.ic_check_blue);
                    imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                }
                else if (aktivitas.getLog_laporan().equalsIgnoreCase("atasan")){
                    imgCheckAtasan.setImageResource(R.drawable.ic_check_blue);
                }
            }
        }

        //untuk user supervisor -> persetujuan
        if (status.equalsIgnoreCase("spv") && getArguments().getString("type").equalsIgnoreCase("periksa")){
            // Supervisor approval mode. Approve and reject each need a device position and open
            // their confirmation only within 1000 metres of the activity.
            llKepada.setVisibility(View.VISIBLE);
            llTindakan.setVisibility(View.GONE);
            imgCheckAtasan.setVisibility(View.GONE);
            txtAtasan.setVisibility(View.GONE);

            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                }
            }
            btnSimpan.setVisibility(View.VISIBLE);
            btnSimpan.setText("Setuju");
            btnSimpan.setOnClickListener(v -> {
                if (MainActivity.mLastLocation == null){
                    Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
                }
                else{
                    Location location = new Location("");
                    location.setLatitude(Double.valueOf(aktivitas.getLatitude()));
                    location.setLongitude(Double.valueOf(aktivitas.getLongitude()));
                    // distanceTo returns metres. For example, 850 opens the approval dialog, while
                    // 1200 opens the radius dialog instead.
                    float distanceInMeters = MainActivity.mLastLocation.distanceTo(location);

                    if (distanceInMeters < 1000){
                        setDialogSetujuiAktivitas();
                    }
                    else{
                        // The button itself is passed so the radius dialog's retry can click it
                        // again.
                        setDialogRadius(btnSimpan);
                    }
                }
            });
            btnTidakSejutu.setVisibility(View.VISIBLE);
            // Same distance rule as approval, written with an early return for the
            // missing-location case.
            btnTidakSejutu.setOnClickListener(v -> {
                if (MainActivity.mLastLocation == null){
                    Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
                    return;
                }
                Location location = new Location("");
                location.setLatitude(Double.valueOf(aktivitas.getLatitude()));
                location.setLongitude(Double.valueOf(aktivitas.getLongitude()));
                float distanceInMeters = MainActivity.mLastLocation.distanceTo(location);

                if (distanceInMeters < 1000){
                    setDialogTidakSetujuiAktivitas();
                }
                else{
                    setDialogRadius(btnTidakSejutu);
                }
            });
        }

        //untuk user supervisor -> aktivitas
        if (status.equalsIgnoreCase("spv") && getArguments().getString("type").equalsIgnoreCase("aktivitas")){
            // Read-only supervisor view of an activity, with only the client box shown.
            llKepada.setVisibility(View.VISIBLE);
            llTindakan.setVisibility(View.GONE);
            btnSimpan.setVisibility(View.GONE);
            imgCheckAtasan.setVisibility(View.GONE);
            txtAtasan.setVisibility(View.GONE);

            if (aktivitas.getLog_laporan() != null){
                if (aktivitas.getLog_laporan().equalsIgnoreCase("klien")){
                    imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                }
            }
        }
    }

    /**
     * Not cancelable, so back presses and outside taps are ignored and only its two buttons close
     * it.
     */
    public void setDialogRadius(Button mButton){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialog_radius = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_radius, null);
        builder.setView(dialog_radius);
        mDialog = builder.create();
        mDialog.setCancelable(false);
        Button btnCancel = dialog_radius.findViewById(R.id.btnCancel);
        Button btnTurn = dialog_radius.findViewById(R.id.btnTurn);
        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        btnTurn.setOnClickListener(v -> {
            mDialog.dismiss();
            // Retrying clicks the button that opened this dialog again, so the location check runs
            // once more against the current MainActivity.mLastLocation.
            mButton.performClick();
        });

        if (!mDialog.isShowing()){
            mDialog.show();
        }
    }

    /**
     * Confirmation for the tunda re-submission. On confirm it converts the photos, checks the
     * device position and sends everything to updateAktivitas.
     */
    public void setDialogUpdateAktivitas(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save, null);
        builder.setView(dialogView);
        mDialog = builder.create();
        mDialog.setCancelable(false);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnTurn = dialogView.findViewById(R.id.btnTurn);

        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        btnTurn.setOnClickListener(v -> {
            // Sends "klien" when the client box is ticked, otherwise an empty string.
            String flaporKlienString = "";
            if (flaporKlien == 1){
                flaporKlienString = "klien";
            }

            mListFoto.clear();
            // Any null slot aborts the whole send before the location check, and a later attempt
            // starts from a cleared list.
            for (Bitmap b : mListBitmap) {
                // a photo that is still loading is null
                if (b == null){
                    Toast.makeText(getActivity(), "Foto belum siap, silahkan tunggu beberapa saat lagi", Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    mListFoto.add(getStringImage(b));
                }
            }

            if (MainActivity.mLastLocation == null){
                Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat sampai GPS anda berfungsi", Toast.LENGTH_SHORT).show();
                return;
            }
            // The nik comes from shared preferences and defaults to "" when absent. The dialog
            // stays open here, and exit closes it once the presenter reports success.
            mPresenter.updateAktivitas(getArguments().getString("id"), etKeterangan.getText().toString(),
                    ((GisApplication)getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("nik", ""),
                    flaporKlienString, mListFoto, String.valueOf(MainActivity.mLastLocation.getLatitude()), String.valueOf(MainActivity.mLastLocation.getLongitude())
            );
        });

        mDialog.show();
    }

    /**
     * Approval sends code "S" with an empty note. Like the other dialogs, it stays open until exit
     * or Cancel.
     */
    public void setDialogSetujuiAktivitas(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save, null);
        builder.setView(dialogView);
        mDialog = builder.create();
        mDialog.setCancelable(false);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnTurn = dialogView.findViewById(R.id.btnTurn);
        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        btnTurn.setOnClickListener(v -> {
            mPresenter.setujuiAktivitas(getArguments().getString("id"), "S", "");
        });
        mDialog.show();
    }

    /**
     * Rejection sends code "T" together with whatever the user typed in the dialog's note field.
     */
    public void setDialogTidakSetujuiAktivitas(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tidak_setuju, null);
        builder.setView(dialogView);
        EditText editText = dialogView.findViewById(R.id.etKeterangan);
        // Kept in mDialog too, so exit() dismisses it after the server accepts the rejection.
        AlertDialog dialog = builder.create();
        mDialog = dialog;
        dialog.setCancelable(false);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnTurn = dialogView.findViewById(R.id.btnTurn);
        // Uses the local reference, which is the same object as mDialog unless another dialog
        // replaced it.
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnTurn.setOnClickListener(v -> {
            mPresenter.setujuiAktivitas(getArguments().getString("id"), "T", editText.getText().toString());
        });
        dialog.show();
    }

    @Override
    public void exit() {
        // The actions on a notification close the screen without a confirm dialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Runs after any open dialog is dismissed so the activity does not finish with a window
        // still attached.
        getActivity().finish();
    }

    /**
     * Untuk bagian dari pengisian aktivitas
     */

    private void ambilFoto(){
        // Only the camera option leads anywhere; the other option just closes the chooser.
        final CharSequence[] items = {"Ambil Foto","Batal"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Tambah Foto");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Ambil Foto")) {
                pickImageFromSource(Sources.CAMERA);
            }else if (items[item].equals("Batal")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    private void pickImageFromSource( Sources source) {
        // The picked Uri is copied into a temporary cache file, compressed to a bitmap,
        // watermarked and added to the list. Any failure along the chain shows the throwable in a
        // long toast.
        ImagePicker.with(getActivity())
                .requestImage(source)
                .flatMap(uri -> ImageConverters.uriToFile(getActivity(), uri, createTempFile()))
                .subscribe(file -> {
                            Compressor.Builder compressorBuilder = new Compressor.Builder(getActivity());
                            compressorBuilder.setQuality(100);
                            // Caps the height at 300 px. The watermark is sized from the result,
                            // so a 300 px tall photo gets a 60 px logo.
                            compressorBuilder.setMaxHeight(300);
                            onImagePicked(compressorBuilder.build().compressToBitmap(file));
                            // The temporary copy is deleted only after compressToBitmap has read
                            // it.
                            file.delete();
                        },
                        throwable -> Toast.makeText(getActivity(), String.format("Error: %s", throwable), Toast.LENGTH_LONG).show()
                );
    }

    private void onImagePicked( Bitmap bitmap ) {
        mListBitmap.add(addWatermark(bitmap));
        // A new adapter is built on every pick instead of notifying the existing one, so the list
        // always reflects the full mListBitmap.
        com.normevel.checkin.inputaktivitas.ListFotoAdapter mAdapter = new com.normevel.checkin.inputaktivitas.ListFotoAdapter(mListBitmap);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Draws onto the passed bitmap itself and returns that same object; Canvas needs a mutable
     * bitmap and throws IllegalStateException otherwise.
     */
    public Bitmap addWatermark(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG);
        mPaint.setAlpha(100);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, mPaint);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(Calendar.getInstance().getTime());
        // The logo is decoded fresh on each call, which is why it can be recycled once it is
        // drawn.
        Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

        // scale the logo to 20% of the image height
        final double _20percent = h * 0.20;
        // For example, h = 300 gives a target of 60, and a 120 px tall logo gives s = 0.5 in both
        // directions, keeping its aspect ratio.
        float s = (float) (_20percent/watermark.getHeight());
        Matrix m = new Matrix();
        m.postScale(s,s);
        RectF src = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
        m.mapRect(src);
        // The translation is applied after the scale, so the 5 dp offset from the top-left corner
        // is not itself scaled.
        m.postTranslate(dp2px(5), dp2px(5));
        canvas.drawBitmap(watermark, m, mPaint);
        watermark.recycle();

        Paint mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG );
        mPaint2.setColor(Color.parseColor("#ffc107"));
        // Text size is in pixels derived from 4 dp, so the timestamp's size depends on screen
        // density, not on the photo's size.
        mPaint2.setTextSize(dp2px(4));

        Rect bounds = new Rect();
        // Measures the timestamp so it can be right-aligned in the next step.
        mPaint2.getTextBounds(strDate, 0, strDate.length(), bounds);

        // The text is right-aligned with its baseline 5 dp above the bottom. For example, w = 400,
        // a text width of 100 and density 2 give x = 290 and y = h - 10.
        canvas.drawText(strDate, w - bounds.width() - dp2px(5), h - dp2px(5), mPaint2);
        return bitmap;
    }

    public int dp2px(float dp){
        final float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the value rounds to nearest. For example, 5 dp at density
        // 2.625 gives 13.125 + 0.5, which truncates to 13.
        return (int) (dp * density + 0.5f);
    }

    private File createTempFile() {
        // mkdir creates only this last folder, which works because the app cache directory already
        // exists.
        File mediaStorageDir = new File(getActivity().getCacheDir(), "/GIS/");
        // Creates the GIS folder in the app's own cache if needed; the picked image is copied into
        // a timestamped JPEG there, which is deleted once it is compressed.
        if(!mediaStorageDir.exists())
            mediaStorageDir.mkdir();
        // The millisecond timestamp keeps names apart for picks made in different milliseconds.
        return new File(mediaStorageDir, "GIS" + System.currentTimeMillis() + ".jpg");
    }

    public String getStringImage(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless and ignores the quality argument, so the upload can be much larger than
        // the compressed JPEG source.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] imageBytes = baos.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks, so the receiver must accept wrapped
        // Base64.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
}
