/*
 * Shows a list of Aktivitas items of the "tunda" kind for one chosen day and an optional
 * id_bawahan, and reloads it through the injected presenter. onCreateView binds the views, sets
 * the day to today, wires the date, name, scroll and swipe handlers, then injects the presenter
 * and preferences. onResume, swipe refresh, date picks, retry taps and setIdBawahan all call
 * getHistory with the static tanggal and id_bawahan. The presenter answers through showProgress,
 * hideProgress, showMessage and setData. Static fields let the static setIdBawahan reach the
 * current presenter, name label and dialog, so onCreateView and showDialogListOperator must have
 * run before it is called.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class RiwayatAktivitasTundaFragment extends Fragment implements RiwayatAktivitasContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txtNotFound)
    TextView txtNotFound;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;

    @Inject
    SharedPreferences mSharedPreferences;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    @Inject
    RiwayatAktivitasPresenter mPresenter;

    /**
     * Set only in showProgress, to the empty adapter made there; setData installs local adapters
     * and leaves this field unchanged.
     */
    private ListAktivitasAdapter mAdapter;
    /**
     * Static and shared by every instance; only id_bawahan starts as an empty string, while role
     * and tanggal stay null until onCreateView assigns them.
     */
    public static String role,tanggal,id_bawahan="";

    /**
     * These statics exist so setIdBawahan can work without an instance; each onCreateView or
     * showDialogListOperator call overwrites them, so they point at the most recent view,
     * presenter and dialog.
     */
    public static TextView txtName;
    public static RiwayatAktivitasPresenter presenter;
    public static AlertDialog mDialogListOperator;

    @Override
    public void setPresenter(RiwayatAktivitasContract.Presenter presenter) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riwayat_aktivitas, container, false);

        ButterKnife.bind(this,view);


        // Today's date seeds both the query string and the label, and its year, month and day are
        // also the picker's starting selection.
        Calendar monthCalendar = Calendar.getInstance();
        int year = monthCalendar.get(Calendar.YEAR);
        int month = monthCalendar.get(Calendar.MONTH);
        int day = monthCalendar.get(Calendar.DAY_OF_MONTH);
        //set a tgl start
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(monthCalendar.getTime());

        // Calendar.MONTH is zero-based, hence the +1, and no zero padding is added, so MONTH 2 and
        // day 5 give year + "-3-5".
        tanggal = year + "-" + (month+1) + "-" + day;
        txtDate.setText(TimeFormater.formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", currentDate));


        txtDate.setOnClickListener((v)->{
            // Only the roles "pe" and "spv" (compared case-insensitively) get a picker; for any
            // other role, tapping the date does nothing.
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe") ||
                    mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year1, month1, dayOfMonth) -> {
                    //set a tgl start
                    tanggal = year1 + "-" + (month1+1) + "-" + dayOfMonth;
                    txtDate.setText(TimeFormater.formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));


                    // Reloads with the newly picked day but keeps whatever id_bawahan is already
                    // selected.
                    mPresenter.getHistory(tanggal, "0", id_bawahan);

                }, year, month, day);
                // Subtracting one second from now makes today the latest selectable day, so future
                // dates cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);

                datePickerDialog.show();
            }
        });

        txtName = view.findViewById(R.id.txtName);
        txtName.setOnClickListener((v)->{
            showDialogListOperator();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        // Starts with an empty list and jenis 0 until setData supplies real rows.
        ListAktivitasAdapter adapter = new ListAktivitasAdapter(view.getContext(), new ArrayList<Aktivitas>(), 0, "tunda");
        mRecyclerView.setAdapter(adapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty list counts as top 0, so pull-to-refresh stays enabled; once the first
                // visible row's top goes negative (scrolled down), the swipe gesture is disabled
                // so it does not fight the list scroll.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlRefresh.setOnRefreshListener(() -> {
            mPresenter.getHistory(tanggal, "0", id_bawahan);
        });
        srlRefresh.setRefreshing(false);

        // Injection must come before the two reads below; the listeners above use mPresenter and
        // mSharedPreferences only when they fire later, so they see the injected values.
        DaggerRiwayatAktivitasComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .riwayatAktivitasPresenterModule(new RiwayatAktivitasPresenterModule(this))
                .build().inject(this);

        // Publishes this instance's presenter for the static setIdBawahan.
        presenter = mPresenter;
        role = mSharedPreferences.getString("role", "");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs every time the fragment resumes, including right after onCreateView, so the list is
        // loaded for the current tanggal and id_bawahan.
        mPresenter.getHistory(tanggal, "0", id_bawahan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the load in onResume: presenter work is released while the fragment is
        // paused.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        // Swaps in an empty adapter so old rows vanish while loading; the swipe spinner is stopped
        // because pbLoading shows progress instead.
        mAdapter = new ListAktivitasAdapter(getActivity(), new ArrayList<Aktivitas>(), 0, "tunda");
        mRecyclerView.setAdapter(mAdapter);

        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Shows a fixed retry text whatever message is passed; tapping the area repeats the same
        // query.
        llNotFound.setVisibility(View.VISIBLE);
        txtNotFound.setText("Koneksi tidak stabil, klik untuk load ulang");
        llNotFound.setOnClickListener((v)->{
            mPresenter.getHistory(tanggal, "0", id_bawahan);
        });
    }

    @Override
    public void setData(ArrayList<Aktivitas> aktivitas, int jenis) {
        // Both branches install the received list; only an empty list also shows the "Tidak ada
        // Riwayat Activity" notice.
        if (aktivitas.size() > 0) {
            ListAktivitasAdapter adapter = new ListAktivitasAdapter(getActivity(), aktivitas, jenis, "tunda");
            mRecyclerView.setAdapter(adapter);
        } else {
            ListAktivitasAdapter adapter = new ListAktivitasAdapter(getActivity(), aktivitas, jenis, "tunda");
            mRecyclerView.setAdapter(adapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Riwayat Activity");
        }
    }

    public void showDialogListOperator(){

        Log.e("ad"," aw "+ id_bawahan);
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getActivity());
        final View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_operator, null);
        mAlertDialog.setView(dialogLayout);

        // These locals shadow the fields of the same name and refer to views inside the dialog
        // layout, not the fragment's own list.
        LinearLayout llNotFound = dialogLayout.findViewById(R.id.llNotFound);
        LinearLayout llInfoTL = dialogLayout.findViewById(R.id.llInfoTL);
        ImageView btnAddOperator = dialogLayout.findViewById(R.id.btnAddBawahan);
        TextView txtPresentase = dialogLayout.findViewById(R.id.txtPresentase);
        TextView txtJumlahPetugas = dialogLayout.findViewById(R.id.txtJumlahPetugas);
        RecyclerView mRecyclerView = dialogLayout.findViewById(R.id.recycler_view);


        llInfoTL.setVisibility(View.GONE);
        btnAddOperator.setVisibility(View.GONE);
        txtPresentase.setVisibility(View.GONE);
        txtJumlahPetugas.setVisibility(View.GONE);

        // post defers this setup to a later pass of the UI thread's queue, so it runs after show()
        // at the end of this method.
        mRecyclerView.post(() -> {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setHasFixedSize(true);

            // The rows come from the static list in DashboardPengawasFragment; a role other than
            // "spv" or "pe" gets no adapter, even though the not-found view is hidden.
            if (DashboardPengawasFragment.mListPetugas.size() > 0) {
                if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
                    ListOperatorPersonSpvAdapter mAdapter = new ListOperatorPersonSpvAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "tunda");
                    mRecyclerView.setAdapter(mAdapter);
                } else if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
                    ListOperatorPersonAdapter mAdapter = new ListOperatorPersonAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "tunda");
                    mRecyclerView.setAdapter(mAdapter);
                }

                llNotFound.setVisibility(View.GONE);
            } else {
                llNotFound.setVisibility(View.VISIBLE);
            }
        });


        EditText etSearch = dialogLayout.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
               // Filters by case-insensitive substring of each name; an empty query matches every
               // entry, since contains("") is true, and "AN" matches any name containing "an".
               ArrayList<Petugas> listPetugas = new ArrayList<>();
                // When the shared list is empty, typing leaves the dialog unchanged.
                if (DashboardPengawasFragment.mListPetugas.size() > 0) {
                    for (Petugas petugas : DashboardPengawasFragment.mListPetugas) {
                        if (petugas.getNama().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                            listPetugas.add(petugas);
                            Log.e("ae", petugas.getNama());
                        }
                    }

                    if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")) {
                        ListOperatorPersonSpvAdapter mAdapter = new ListOperatorPersonSpvAdapter(getActivity(), listPetugas, 1, "tunda");
                        mRecyclerView.setAdapter(mAdapter);
                    } else if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
                        ListOperatorPersonAdapter mAdapter = new ListOperatorPersonAdapter(getActivity(), listPetugas, 1, "tunda");
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }




        });



        // Kept in a static field so setIdBawahan can dismiss it after a choice.
        mDialogListOperator = mAlertDialog.create();

        Button btnCancel = dialogLayout.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);

        mDialogListOperator.show();
    }

    /**
     * Requires presenter, mDialogListOperator and txtName to be set, i.e. onCreateView and
     * showDialogListOperator have run; it reloads with the current tanggal and the new id, closes
     * the dialog, then shows the chosen name.
     */
    public static void setIdBawahan(String idBawahan, String nama_bawahan){
        id_bawahan = idBawahan;
        presenter.getHistory(tanggal,"0", id_bawahan);
        mDialogListOperator.dismiss();

        txtName.setText(nama_bawahan);
    }
}
