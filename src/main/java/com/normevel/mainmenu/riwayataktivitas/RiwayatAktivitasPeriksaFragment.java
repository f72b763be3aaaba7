/*
 * Shows a day's activity history for the person picked from an operator list, and reloads it
 * whenever the date, the person or a refresh gesture changes. onCreateView binds the views, sets
 * today as the date, wires the listeners, and only then injects the presenter and preferences.
 * onResume asks the presenter for history using the shared static tanggal and id_bawahan. The
 * presenter then calls back showProgress, hideProgress, setData or showMessage to drive the list,
 * the loading bar and the not-found panel. Picking a name in the operator dialog goes through
 * static setIdBawahan, and onPause drops any request still pending.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Aktivitas;
import com.normevel.data.model.Petugas;
import com.normevel.mainmenu.dashboardpengawas.DashboardPengawasFragment;
import com.normevel.mainmenu.dashboardpengawas.ListOperatorPersonAdapter;
import com.normevel.mainmenu.dashboardpengawas.ListOperatorPersonSpvAdapter;
import com.normevel.util.TimeFormater;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class RiwayatAktivitasPeriksaFragment extends Fragment implements RiwayatAktivitasContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set only in showProgress, to an empty adapter; setData installs its own local adapters
     * instead.
     */
    private ListAktivitasAdapter mAdapter;
    @Inject
    RiwayatAktivitasPresenter mPresenter;
    @BindView(R.id.txtNotFound)
    TextView txtNotFound;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @Inject
    SharedPreferences mSharedPreferences;
    /**
     * Selected date as year-month-day with no zero padding. It is static so setIdBawahan can reuse
     * it, and every history request sends it with status "1".
     */
    public static String tanggal;
    /**
     * Id of the person chosen in the operator dialog. It starts empty, so loads send an empty id
     * until setIdBawahan replaces it.
     */
    public static String id_bawahan = "";
    /**
     * Static copies are set in onCreateView and showDialogListOperator so that the static
     * setIdBawahan can reach the dialog, presenter and name view without an instance.
     */
    public static AlertDialog mDialogListOperator;
    public static RiwayatAktivitasPresenter presenterPeriksa;
    /**
     * Role read from preferences, copied once at the end of onCreateView.
     */
    public static String role;
    public static TextView txtName;
    /**
     * Left empty because the presenter arrives through Dagger injection at the end of
     * onCreateView.
     */
    @Override
    public void setPresenter(RiwayatAktivitasContract.Presenter presenter) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riwayat_aktivitas, container, false);
        ButterKnife.bind(this, view);
        // Today seeds both the picker and tanggal. Calendar months count from 0, so month index 2
        // with day 5 gives a string ending in -3-5, with no zero padding.
        Calendar mCalendar = Calendar.getInstance();
        final int year = mCalendar.get(Calendar.YEAR);
        final int month = mCalendar.get(Calendar.MONTH);
        final int dayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
        DateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        String formatteddate = f.format(mCalendar.getTime());
        tanggal = (year + "-" + (month + 1) + "-" + dayOfMonth);
        txtDate.setText(TimeFormater.formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", formatteddate));
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only roles pe and spv, in any case, can open the picker; for other roles the
                // click does nothing. The role is read at click time, after injection has filled
                // mSharedPreferences.
                if(mSharedPreferences.getString("role","").equalsIgnoreCase("pe") || mSharedPreferences.getString("role","").equalsIgnoreCase("spv")) {
                    final DatePickerDialog mDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            tanggal = (year + "-" + (month + 1) + "-" + dayOfMonth);
                            txtDate.setText(TimeFormater.formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
                            // Picking a date reloads status "1" for the subordinate selected now.
                            mPresenter.getHistory(tanggal, "1", id_bawahan);
                        }
                    }, year, month, dayOfMonth);
                    // The latest selectable moment is one second before now, so days after today
                    // cannot be picked.
                    mDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    mDialog.show();
                }
            }
        });
        // txtName is looked up by hand rather than bound. It is stored statically so setIdBawahan
        // can show the chosen name.
        txtName = view.findViewById(R.id.txtName);
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogListOperator();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        // An empty adapter of type 0 fills the list until the first setData replaces it.
        ListAktivitasAdapter adapter = new ListAktivitasAdapter(view.getContext(),new ArrayList<Aktivitas>(),0,"periksa");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first attached child; with no children it counts as 0, so
                // refreshing stays allowed.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // Swipe-to-refresh works only while the first row's top is at or below the list
                // edge. For example, a top of -40 after scrolling down disables it, so pulling
                // down scrolls the list back instead of refreshing.
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing repeats the query with the current tanggal and id_bawahan.
                mPresenter.getHistory(tanggal, "1", id_bawahan);
            }
        });
        srlRefresh.setRefreshing(false);
        // Injection runs last. The listeners above read mPresenter and mSharedPreferences only
        // when they fire, so they see the injected values, but no earlier step in this method may
        // use those fields directly.
        DaggerRiwayatAktivitasComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .riwayatAktivitasPresenterModule(new RiwayatAktivitasPresenterModule(this))
                .build()
                .inject(RiwayatAktivitasPeriksaFragment.this);
        // The static copy lets setIdBawahan reload without an instance; each later onCreateView
        // overwrites it.
        presenterPeriksa = mPresenter;
        role = mSharedPreferences.getString("role", "");
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, which also restarts any request that onPause cancelled.
        mPresenter.getHistory(tanggal, "1", id_bawahan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions so no result reaches the view while it is paused.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        // Swaps in an empty adapter first so the old rows vanish during loading. The swipe spinner
        // is stopped because pbLoading takes over.
        mAdapter = new ListAktivitasAdapter(getActivity(),new ArrayList<Aktivitas>(),0,"periksa");
        mRecyclerView.setAdapter(mAdapter);
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Hides both the loading bar and the not-found panel; setData or showMessage may show the
        // panel again right after.
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Shows a fixed retry text. Tapping the panel repeats the request with whatever date and
        // person are current at tap time.
        llNotFound.setVisibility(View.VISIBLE);
        txtNotFound.setText("Koneksi tidak stabil, klik untuk load ulang");
        llNotFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getHistory(tanggal, "1", id_bawahan);
            }
        });
    }

    @Override
    public void setData(ArrayList<Aktivitas> listAktivitas,int jenis) {
        // Both branches install a new adapter carrying jenis from the presenter. An empty list
        // also shows the not-found panel with its empty-history text.
        if (listAktivitas.size() > 0) {
            ListAktivitasAdapter adapter = new ListAktivitasAdapter(getActivity(),listAktivitas,jenis,"periksa");
            mRecyclerView.setAdapter(adapter);
        } else {
            ListAktivitasAdapter adapter = new ListAktivitasAdapter(getActivity(),listAktivitas,jenis,"periksa");
            mRecyclerView.setAdapter(adapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Riwayat Activity");
        }
    }
    /**
     * Builds a person picker over the static DashboardPengawasFragment.mListPetugas and hides the
     * dialog's counters, info row, add and cancel buttons. The dialog is stored statically so
     * setIdBawahan can dismiss it.
     */
    public void showDialogListOperator(){
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_operator, null);
        mBuilder.setView(view);
        final LinearLayout llNotFound = view.findViewById(R.id.llNotFound);
        LinearLayout llInfoTL = view.findViewById(R.id.llInfoTL);
        llInfoTL.setVisibility(View.GONE);
        ImageView btnAddBawahan = view.findViewById(R.id.btnAddBawahan);
        btnAddBawahan.setVisibility(View.GONE);
        TextView txtPresentase = view.findViewById(R.id.txtPresentase);
        txtPresentase.setVisibility(View.GONE);
        TextView txtJumlahPetugas = view.findViewById(R.id.txtJumlahPetugas);
        txtJumlahPetugas.setVisibility(View.GONE);
        final RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        // Adapter setup is posted, so it runs after this method has shown the dialog. Role spv
        // gets ListOperatorPersonSpvAdapter and pe gets ListOperatorPersonAdapter, both with 1 and
        // "periksa"; any other role gets no adapter.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setHasFixedSize(true);
                // An empty shared list shows the dialog's own not-found panel instead of rows.
                if (DashboardPengawasFragment.mListPetugas.size() > 0) {
                    if(mSharedPreferences.getString("role","").equalsIgnoreCase("spv")) {
                        ListOperatorPersonSpvAdapter mAdapter = new ListOperatorPersonSpvAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "periksa");
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    else if(mSharedPreferences.getString("role","").equalsIgnoreCase("pe")) {
                        ListOperatorPersonAdapter mAdapter = new ListOperatorPersonAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "periksa");
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    llNotFound.setVisibility(View.GONE);
                } else {
                    llNotFound.setVisibility(View.VISIBLE);
                }
            }
        });
        final EditText etSearch = view.findViewById(R.id.etSearch);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds the list from the full shared list by a case-insensitive
                // substring match of the name against the whole search text. For example, typing
                // "an" keeps every name containing AN, An or an anywhere.
                ArrayList<Petugas> filterPetugas = new ArrayList<Petugas>();
                // With an empty shared list nothing is filtered and the adapter is left as it was.
                if(DashboardPengawasFragment.mListPetugas.size()>0) {
                    for (Petugas item : DashboardPengawasFragment.mListPetugas) {
                        if (item.getNama().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                            filterPetugas.add(item);
                            Log.e("ae",item.getNama());
                        }
                    }
                    if(mSharedPreferences.getString("role","").equalsIgnoreCase("spv")) {
                        ListOperatorPersonSpvAdapter mAdapter = new ListOperatorPersonSpvAdapter(getActivity(), filterPetugas, 1, "periksa");
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    else if(mSharedPreferences.getString("role","").equalsIgnoreCase("pe")) {
                        ListOperatorPersonAdapter mAdapter = new ListOperatorPersonAdapter(getActivity(), filterPetugas, 1, "periksa");
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSearch.addTextChangedListener(textWatcher);
        // The dialog is created and kept statically before it is shown; cancel is hidden, so
        // choosing a person is the way this code closes it.
        mDialogListOperator = mBuilder.create();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);
        mDialogListOperator.show();
    }
    /**
     * Takes the chosen person's id and name, reloads history for that id on the current tanggal,
     * closes the picker and shows the name. It needs presenterPeriksa, mDialogListOperator and
     * txtName already set by onCreateView and showDialogListOperator.
     */
    public static void setIdBawahan(String id,String name){
        id_bawahan = id;
        presenterPeriksa.getHistory(tanggal, "1", id_bawahan);
        mDialogListOperator.dismiss();
        txtName.setText(name);
    }
}
