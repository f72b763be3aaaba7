/*
 * Shows a supervisor dashboard: a map with one marker per operator's last activity, and a floating
 * button that opens a dialog listing the subordinate team. The injected presenter delivers data
 * through setDataLastAct and setDataBawahan. These store it in fields, many of them static, which
 * the dialogs read later. Tapping a marker opens an operator dialog; its detail row asks the
 * presenter for that area's activities, which arrive in showDialogAktivitasDone and can lead to an
 * input screen when the device is close enough. The role stored in shared preferences ("pe" or
 * "spv") decides which buttons, summary fields and adapter class are used, and map data that
 * arrives before the map is ready is replayed in onMapReady.
 */
package com.normevel.mainmenu.dashboardpengawas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.checkin.inputaktivitas.ListAktivitasDoneAdapter;
import com.normevel.checkin.timer.TimerActivity;
import com.normevel.data.model.Aktivitas;
import com.normevel.data.model.LastActOperator;
import com.normevel.data.model.Petugas;
import com.normevel.data.model.PetugasAktif;
import com.normevel.mainmenu.MainActivity;
import com.normevel.operator.OperatorActivity;
import com.normevel.util.TimeFormater;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Serves as the MVP view, the map-ready callback and the marker click listener, so all three
 * registrations point back to this instance.
 */
public class DashboardPengawasFragment extends Fragment implements DashboardPengawasContract.View,
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    @BindView(R.id.fabListOperator)
    FloatingActionButton fabListOperator;
    @BindView(R.id.txtDate)
    TextView txtDate;

    /**
     * Filled by the Dagger component built in onCreateView, together with mSharedPreferences; it
     * is null before that injection runs.
     */
    @Inject
    DashboardPengawasPresenter mPresenter;
    /**
     * Recycler of the list dialog opened most recently; setDataBawahan refreshes it only after
     * showDialogListOperator has set it.
     */
    private RecyclerView mRecyclerView;
    private ListOperatorPersonAdapter mAdapter;
    private ListOperatorPersonSpvAdapter mAdapterSPV;
    private TextView txtJumlahPetugas;
    private Context mContext;
    /**
     * Shared builder that setDialogRadius and showMessage each replace with a new one before
     * building their dialog.
     */
    private AlertDialog.Builder builder;

    /**
     * Root view kept across onCreateView calls, so a failed inflation falls back to the view built
     * earlier.
     */
    private View v;
    /**
     * Static, so it is shared by every instance of this fragment and outlives each one.
     * onCreateView empties it, and setDataBawahan swaps in the presenter's list instead of filling
     * this one.
     */
    public static ArrayList<Petugas> mListPetugas = new ArrayList<>();
    /**
     * Summary values from the last setDataBawahan call, kept as text; they stay null until the
     * first delivery, which the FAB handler checks for the pe role.
     */
    public static String jumlahPetugasAktif;
    public static String mPresentase;
    public static String periodePetugasAktif;
    public static String progressProjectPetugasAktif;
    public static String jmlRoomProjectPetugasAktif;
    public static String jmlAktProjectPetugasAktif;
    public static String jmlAktTundaPetugasAktif;
    public static String jmlAktSelesaiPetugasAktif;
    /**
     * Parsed as an integer together with the finished count to get the number of activities still
     * awaiting level-2 approval.
     */
    public static String approvalLv2PetugasAktif;
    public static String progressApprovalLv2PetugasAktif;

    /**
     * Null until onMapReady runs; setDataLastAct only parks its list while it is null.
     */
    private GoogleMap mMap;
    /**
     * The last activities delivered, which onMapReady shows when they came before the map.
     */
    private ArrayList<LastActOperator> mPendingLastAct;
    /**
     * Dialogs are kept in fields so that click handlers created elsewhere can dismiss them; the
     * input button of the activity dialog closes both that dialog and this one, which the marker
     * flow opens first.
     */
    private AlertDialog mDialogOperator;
    private AlertDialog mDialogListOperator;
    private AlertDialog mDialogMessage;
    private AlertDialog mDialogAktivitasDone;
    /**
     * Today's date as dd-MM-yyyy, set in onCreateView and reformatted for display in both the
     * header and the activity dialog.
     */
    private String today;
    /**
     * Set by each showDialogAktivitasDone call and read again when its input button is clicked, so
     * it reflects the activity list shown last.
     */
    private boolean isFinish = false;
    /**
     * Source of the "role", "nama" and "posisi" values that drive what the dialogs show.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Left empty because the presenter is field-injected in onCreateView rather than handed over
     * through this contract method.
     */
    @Override
    public void setPresenter(DashboardPengawasContract.Presenter presenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call may still be attached to its old parent, and it has to
        // be detached before it can be returned again.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
        // Inflation, view binding, injection and the map request run together, so if inflation
        // throws, none of them runs and the previous view and bindings stay in use.
        try {
            v = inflater.inflate(R.layout.fragment_dashboard_pengawas, container, false);
            ButterKnife.bind(this, v);

            // The component combines the application's service component with a module holding
            // this view; building and injecting fills mPresenter and mSharedPreferences.
            DaggerDashboardPengawasComponent.builder().gisServiceComponent(((GisApplication) getActivity().getApplication())
                    .getGisServiceComponent()).dashboardPengawasPresenterModule(new DashboardPengawasPresenterModule(this))
                    .build().inject(this);

            // The map fragment is a child declared in the layout; getMapAsync later calls
            // onMapReady on this fragment.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } catch (InflateException e) {
            // inflation failed, keep the existing view
        }
        // The header shows the device's current date, converted from dd-MM-yyyy into the dd MMM
        // yyyy display form.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        today = df.format(c.getTime());
        txtDate.setText(TimeFormater.formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", today));

        // Other roles open the list straight away, even before any data has arrived, and then see
        // the not-found panel because the shared list is still empty.
        fabListOperator.setOnClickListener(view -> {
            // The TL's summary needs the counts that setDataBawahan delivers.
            if (jmlAktSelesaiPetugasAktif == null && mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
                Toast.makeText(getActivity(), "Tunggu beberapa saat lagi", Toast.LENGTH_SHORT).show();
            } else {
                showDialogListOperator();
            }
        });
        // Cached for setDialogRadius, showMessage and the timer intent, all of which build UI from
        // this context.
        mContext = getActivity();
        // Clears data left over in the static list from an earlier instance, so the dialog shows
        // nothing until setDataBawahan delivers.
        mListPetugas.clear();
        return v;
    }

    /**
     * Builds and shows the team dialog. The header fields depend on the role, the rows come from
     * the shared list, and a search box filters those rows by name.
     */
    public void showDialogListOperator() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_list_operator, null);
        builder.setView(dialogView);

        RelativeLayout rlRecyclerView;
        LinearLayout llNotFound, llInfoTL;

        rlRecyclerView = dialogView.findViewById(R.id.rlRecyclerView);
        llNotFound = dialogView.findViewById(R.id.llNotFound);
        llInfoTL = dialogView.findViewById(R.id.llInfoTL);

        TextView txtName = dialogView.findViewById(R.id.txtName);
        txtName.setText(mSharedPreferences.getString("nama", ""));

        TextView txtPresentase = dialogView.findViewById(R.id.txtPresentase);
        TextView txtJumlahPetugas = dialogView.findViewById(R.id.txtJumlahPetugas);
        ImageView btnAddBawahan = dialogView.findViewById(R.id.btnAddBawahan);
        TextView txtPeriode = dialogView.findViewById(R.id.txtPeriode);
        TextView txtJmlAktProject = dialogView.findViewById(R.id.txtJmlAktProject);
        TextView txtJmlAktTunda = dialogView.findViewById(R.id.txtJmlAktTunda);
        TextView txtJmlAktSelesai = dialogView.findViewById(R.id.txtJmlAktSelesai);
        TextView txtApprovalLv2 = dialogView.findViewById(R.id.txtApprovalLv2);

        // Only the pe role gets the add button, which opens OperatorActivity; every other role has
        // it hidden.
        String role = mSharedPreferences.getString("role", "");
        if (role.equalsIgnoreCase("pe")) {
            btnAddBawahan.setVisibility(View.VISIBLE);
            btnAddBawahan.setOnClickListener(view -> {
                Intent i = new Intent(getActivity(), OperatorActivity.class);
                startActivity(i);
            });
        } else {
            btnAddBawahan.setVisibility(View.GONE);
        }

        // spv hides the percentage, count and TL panel; pe fills them from the static summary
        // fields; any other role keeps the layout's defaults.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
            txtPresentase.setVisibility(View.GONE);
            txtJumlahPetugas.setVisibility(View.GONE);
            llInfoTL.setVisibility(View.GONE);
        } else if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
            txtPresentase.setText(mPresentase + "%");
            txtPeriode.setText(periodePetugasAktif);
            txtJmlAktProject.setText(jmlAktProjectPetugasAktif + " dari " + jmlRoomProjectPetugasAktif + " Room");
            txtJmlAktTunda.setText(jmlAktTundaPetugasAktif);
            txtJmlAktSelesai.setText(jmlAktSelesaiPetugasAktif);
            // Example: selesai "10", approval "7" and progress "70" give sisa 3, shown as "7 / 10
            // (70%) sisa 3 Aktivitas".
            int sisa = Integer.valueOf(jmlAktSelesaiPetugasAktif) - Integer.valueOf(approvalLv2PetugasAktif);
            txtApprovalLv2.setText(approvalLv2PetugasAktif + " / " + jmlAktSelesaiPetugasAktif + " (" + progressApprovalLv2PetugasAktif + "%)" + " sisa " + sisa + " Aktivitas");
            txtJumlahPetugas.setVisibility(View.GONE);
        }

        // Stored in the field so that a later setDataBawahan call can rebuild this dialog's
        // adapter.
        mRecyclerView = dialogView.findViewById(R.id.recycler_view);
        // Posted to the recycler's queue, so the layout manager and adapter are set after the
        // current UI pass; the not-found panel appears when the shared list is empty at that
        // moment.
        mRecyclerView.post(() -> {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setHasFixedSize(true);
            if (mListPetugas.size() > 0) {
                if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
                    // Both adapters take the list, this fragment and the "posisi" value read from
                    // the application component's shared preferences; spv gets the SPV variant.
                    mAdapterSPV = new ListOperatorPersonSpvAdapter(getActivity(), mListPetugas, 0, "", DashboardPengawasFragment.this,
                            ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                    mRecyclerView.setAdapter(mAdapterSPV);
                } else {
                    mAdapter = new ListOperatorPersonAdapter(getActivity(), mListPetugas, 0, "", DashboardPengawasFragment.this,
                            ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                    mRecyclerView.setAdapter(mAdapter);
                }

                llNotFound.setVisibility(View.GONE);
            } else {
                llNotFound.setVisibility(View.VISIBLE);
            }
        });

        EditText etSearch = dialogView.findViewById(R.id.etSearch);
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering matches case-insensitive substrings of the whole field text. For
                // example, "an" matches names such as "Rana", and an empty query matches every row
                // because contains("") is true.
                ArrayList<Petugas> tempArrayList = new ArrayList<>();
                // With an empty shared list the search does nothing, and the recycler keeps
                // whatever it already shows.
                if (mListPetugas.size() > 0) {
                    for (Petugas model : mListPetugas) {
                        if (model.getKaryawan_nama().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                            tempArrayList.add(model);
                        }
                    }

                    // A fresh adapter is built on every keystroke, and the local variable hides
                    // the field, so mAdapter still holds the unfiltered adapter.
                    if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
                        ListOperatorPersonSpvAdapter mAdapter = new ListOperatorPersonSpvAdapter(getActivity(), tempArrayList, 0, "",
                                DashboardPengawasFragment.this, ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        ListOperatorPersonAdapter mAdapter = new ListOperatorPersonAdapter(getActivity(), tempArrayList, 0, "",
                                DashboardPengawasFragment.this, ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Not cancelable, so the dialog closes only through btnCancel.
        mDialogListOperator = builder.create();
        mDialogListOperator.setCancelable(false);

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> mDialogListOperator.dismiss());
        mDialogListOperator.show();
    }

    /**
     * Builds the dialog for one operator's last activity, using the record taken from a tapped
     * marker's tag.
     */
    public void showDialogLastAct(final LastActOperator lastActOperator) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_operator, null);
        builder.setView(dialogView);

        LinearLayout llAtm = dialogView.findViewById(R.id.llAtm);
        // The ATM panel shows only for a layanan equal to "ATM" ignoring case; "ATM (Cleaning)"
        // does not match.
        if (lastActOperator.getLayanan().equalsIgnoreCase("ATM")) {
            llAtm.setVisibility(View.VISIBLE);
        }
        TextView txtNik = dialogView.findViewById(R.id.txtNik);
        TextView txtName = dialogView.findViewById(R.id.txtName);
        TextView txtAreaName = dialogView.findViewById(R.id.txtAreaName);
        TextView txtAktivitas = dialogView.findViewById(R.id.txtAktivitas);
        ImageView imgPhoto = dialogView.findViewById(R.id.imgPhoto);
        ImageView imgPeriod = dialogView.findViewById(R.id.imgPeriod);
        // A periodik value of "Y" marks the period icon; any other value leaves the layout's
        // default.
        if (lastActOperator.getPeriodik().equalsIgnoreCase("Y")) {
            imgPeriod.setBackgroundResource(R.drawable.ic_mark);
        }
        txtAktivitas.setText(lastActOperator.getAktivitas());
        txtNik.setText(lastActOperator.getKaryawan_nik());
        txtName.setText(lastActOperator.getKaryawan_nama());
        txtAreaName.setText(lastActOperator.getArea_nama());
        // The photo is loaded with Glide only when a URL is present; otherwise imgPhoto keeps its
        // layout image.
        if (!lastActOperator.getKaryawan_foto().equalsIgnoreCase("")) {
            Glide.with(DashboardPengawasFragment.this.getActivity()).load(lastActOperator.getKaryawan_foto()).fitCenter().into(imgPhoto);
        }

        LinearLayout llDetil = dialogView.findViewById(R.id.llDetil);
        // Asks the presenter for the activities of this area, passing the record along, since
        // showDialogAktivitasDone needs the same record for coordinates and extras.
        llDetil.setOnClickListener(view -> {
            mPresenter.getAktivitasDone(lastActOperator.getArea_id(), lastActOperator);
        });

        // Not cancelable, so the operator dialog stays open until btnCancel or the input flow
        // dismisses it.
        mDialogOperator = builder.create();
        mDialogOperator.setCancelable(false);

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> mDialogOperator.dismiss());
        mDialogOperator.show();
    }

    /**
     * Shows an area's activities for today and offers input when some of them are still open,
     * subject to role and distance checks.
     */
    @Override
    public void showDialogAktivitasDone(ArrayList<Aktivitas> list, LastActOperator lastActOperator) {

        // Collects the activities whose status is "N", ignoring case; only their count is used
        // afterwards.
        ArrayList<Aktivitas> tempArrayList = new ArrayList<>();
        for (Aktivitas model : list) {
            if (model.getAktivitas_status().equalsIgnoreCase("N")) {
                tempArrayList.add(model);
            }
        }
        // True exactly when no activity has status "N". With statuses Y, Y, N: 3 - 1 = 2, not 3,
        // so false. An empty list gives 0 - 0 == 0, so true.
        isFinish = (list.size() - tempArrayList.size()) == list.size();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_aktivitasdone, null);
        builder.setView(dialogView);

        LinearLayout llKunjungan = dialogView.findViewById(R.id.llKunjungan);
        llKunjungan.setVisibility(View.GONE);

        TextView txtDate = dialogView.findViewById(R.id.txtDate);
        txtDate.setText(TimeFormater.formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", today));
        TextView txtName = dialogView.findViewById(R.id.txtName);
        txtName.setText(lastActOperator.getArea_nama());

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The adapter receives the full list, not just the "N" entries.
        ListAktivitasDoneAdapter listAktivitasDoneAdapter = new ListAktivitasDoneAdapter(getActivity(), list);
        recyclerView.setAdapter(listAktivitasDoneAdapter);

        mDialogAktivitasDone = builder.create();

        Button btnClose = dialogView.findViewById(R.id.btnClose);
        btnClose.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(view -> {
            mDialogAktivitasDone.dismiss();
        });
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        // With open activities the cancel button is relabelled as the input button; with none it
        // is hidden.
        if (isFinish) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText("Input Activity");
        }
        // Checks run in order: finished, then a known device location, then distance; only the
        // last branch starts an activity.
        btnCancel.setOnClickListener(view -> {
            if (isFinish) {
                mDialogAktivitasDone.dismiss();
            } else if (MainActivity.mLastLocation == null) {
                Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat", Toast.LENGTH_SHORT).show();
            } else {
                // The target location is built from the record's text coordinates through
                // Double.valueOf.
                Location mFixedLocation = new Location("");
                mFixedLocation.setLatitude(Double.valueOf(lastActOperator.getLatitude()));
                mFixedLocation.setLongitude(Double.valueOf(lastActOperator.getLongitude()));

                // distanceTo returns metres, so the input is allowed only within 1000 m of the
                // area's coordinates.
                if (MainActivity.mLastLocation.distanceTo(mFixedLocation) < 1000) {
                    // A layanan of exactly "ATM (Cleaning)", ignoring case, opens TimerActivity;
                    // anything else opens InputAktivitasActivity with the same five extras.
                    if (lastActOperator.getLayanan().equalsIgnoreCase("ATM (Cleaning)")) {
                        Intent intent = new Intent(mContext, TimerActivity.class);
                        Bundle mExtras = new Bundle();
                        mExtras.putString("nik_bawahan", lastActOperator.getKaryawan_nik());
                        mExtras.putString("area_id", lastActOperator.getArea_id());
                        mExtras.putString("areanama", lastActOperator.getArea_nama());
                        mExtras.putString("kunjungan", lastActOperator.getKunjungan());
                        mExtras.putString("aktivitas", lastActOperator.getAktivitas());
                        intent.putExtras(mExtras);
                        getActivity().startActivity(intent);
                        // Both dialogs are closed once the input screen starts, which returns the
                        // user to the map.
                        mDialogAktivitasDone.dismiss();
                        mDialogOperator.dismiss();
                    } else
                    {
                        Intent intent = new Intent(getActivity(), InputAktivitasActivity.class);
                        Bundle mExtras = new Bundle();
                        mExtras.putString("nik_bawahan", lastActOperator.getKaryawan_nik());
                        mExtras.putString("area_id", lastActOperator.getArea_id());
                        mExtras.putString("areanama", lastActOperator.getArea_nama());
                        mExtras.putString("kunjungan", lastActOperator.getKunjungan());
                        mExtras.putString("aktivitas", lastActOperator.getAktivitas());
                        intent.putExtras(mExtras);
                        getActivity().startActivity(intent);
                        mDialogAktivitasDone.dismiss();
                        mDialogOperator.dismiss();
                    }
                } else
                {
                    // Outside the radius a retry dialog opens, and it reuses this button to run
                    // the whole check again.
                    setDialogRadius(btnCancel);
                }
            }
        });

        // spv never gets the input button, whatever isFinish decided above.
        String role = ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("role", "");
        if (role.equalsIgnoreCase("spv")) {
            btnCancel.setVisibility(View.GONE);
        }

        mDialogAktivitasDone.show();
    }

    /**
     * Shows the out-of-radius dialog. "Turn" closes it and clicks the given button, so the
     * distance is measured again against the latest MainActivity.mLastLocation.
     */
    public void setDialogRadius(Button button) {
        builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_radius, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        Button batal = dialogView.findViewById(R.id.btnCancel);
        Button putar = dialogView.findViewById(R.id.btnTurn);
        batal.setOnClickListener(view -> alertDialog.dismiss());
        putar.setOnClickListener(view -> {
            alertDialog.dismiss();
            button.performClick();
        });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter's work starts each time the
        // fragment becomes visible.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the running requests so no result reaches the paused view; onResume loads again.
        mPresenter.unsubscribe();
    }

    /**
     * Registers marker clicks, then replays any last-activity list that arrived before the map was
     * ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(this);
        if (mPendingLastAct != null) {
            setDataLastAct(mPendingLastAct);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added by setDataLastAct carries its LastActOperator as its tag, which is
        // what makes this cast hold.
        final LastActOperator lastActOperator = (LastActOperator) marker.getTag();
        showDialogLastAct(lastActOperator);
        // Returning false also lets the map run its default marker handling alongside the dialog.
        return false;
    }

    /**
     * Error dialog whose Retry button asks the presenter to load operators and last activities
     * again; nothing is shown once the activity is finishing.
     */
    @Override
    public void showMessage(String message) {
        //if activity is already finished then we should not create or show dialog
        if (!((Activity) mContext).isFinishing()) {
            builder = new AlertDialog.Builder(mContext);
            builder.setMessage(message);
            builder.setPositiveButton("Retry", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                mPresenter.getOperatorAndLastAct();
            });

            mDialogMessage = builder.create();
            mDialogMessage.show();
            // AlertDialog creates its buttons only when shown, so the colour is set after show.
            mDialogMessage.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        }
    }

    @Override
    public void setDataLastAct(ArrayList<LastActOperator> list) {
        // Before the map is ready the list waits for onMapReady.
        mPendingLastAct = list;
        if (mMap == null)
            return;
        // Removes the previous markers so that a new delivery replaces them instead of adding to
        // them.
        mMap.clear();
        // Markers and camera moves wait until the map has loaded; each call registers a new
        // callback that replaces the earlier one.
        mMap.setOnMapLoadedCallback(() -> {
            if (list.size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LastActOperator exdata : list) {
                    // Coordinates arrive as strings and are parsed with Double.valueOf; every
                    // position is also added to the bounds so the camera can fit them all.
                    LatLng position = new LatLng(Double.valueOf(exdata.getLatitude()), Double.valueOf(exdata.getLongitude()));
                    mMap.addMarker(new MarkerOptions().
                            position(position).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_origin))
                    ).setTag(exdata);

                    builder.include(position);
                }
                // The camera fits all markers inside a padding of 200 pixels.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                mMap.moveCamera(cu);
            } else {
                // With no markers the camera centres at zoom 16 on the last known device location,
                // or on fixed coordinates when none is known yet.
                if (MainActivity.mLastLocation == null) {
                    mMap.setMyLocationEnabled(true);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-7.7573388, 110.4108623), 16f));
                } else {
                    mMap.setMyLocationEnabled(true);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MainActivity.mLastLocation.getLatitude(), MainActivity.mLastLocation.getLongitude()), 16f));
                }
            }
        });
    }

    @Override
    public void setDataBawahan(PetugasAktif mPetugasAktif) {
        // Replaces the reference held in the static field; an open dialog's filter then works on
        // this new list.
        mListPetugas = mPetugasAktif.getBawahan();
        jumlahPetugasAktif = mPetugasAktif.getPetugas_aktif();
        // mPresentase and progressProjectPetugasAktif both come from getProgress_project, so they
        // always hold the same text.
        mPresentase = mPetugasAktif.getProgress_project();
        periodePetugasAktif = mPetugasAktif.getPeriode();
        progressProjectPetugasAktif = mPetugasAktif.getProgress_project();
        jmlRoomProjectPetugasAktif = mPetugasAktif.getJumlah_room_project();
        jmlAktProjectPetugasAktif = mPetugasAktif.getJumlah_aktivitas_project();
        jmlAktTundaPetugasAktif = mPetugasAktif.getJumlah_aktual_aktivitas_tunda();
        jmlAktSelesaiPetugasAktif = mPetugasAktif.getJumlah_aktual_aktivitas_selesai();
        approvalLv2PetugasAktif = mPetugasAktif.getJumlah_approval_lv2();
        progressApprovalLv2PetugasAktif = mPetugasAktif.getProgress_approval_lv2();
        if (txtJumlahPetugas != null) {
            txtJumlahPetugas.post(() -> txtJumlahPetugas.setText(jumlahPetugasAktif));
        }
        // The adapter is rebuilt whenever the list dialog's recycler exists, so a team that has
        // become empty shows no rows.
        if (mRecyclerView != null) {
            mRecyclerView.post(() -> {
                if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
                    mAdapterSPV = new ListOperatorPersonSpvAdapter(getActivity(), mListPetugas, 0, "", DashboardPengawasFragment.this,
                            ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                    mRecyclerView.setAdapter(mAdapterSPV);
                } else {
                    mAdapter = new ListOperatorPersonAdapter(getActivity(), mListPetugas, 0, "", DashboardPengawasFragment.this,
                            ((GisApplication) getActivity().getApplication()).getGisServiceComponent().getSharedPreferences().getString("posisi", ""));
                    mRecyclerView.setAdapter(mAdapter);
                }
            });
        }
    }

    /**
     * Hands an employee ID to the presenter for removal; both list adapters receive this fragment
     * when they are built.
     */
    public void deleteBawahan(String empID) {
        mPresenter.deleteBawahan(empID);
    }
}
