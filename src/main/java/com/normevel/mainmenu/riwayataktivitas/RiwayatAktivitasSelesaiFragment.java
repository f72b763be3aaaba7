/*
 * Shows one day's finished activities for a user, with a date field to pick the day and a person
 * picker for roles other than "op". Every trigger (date pick, swipe refresh, resume, retry tap,
 * person pick) repeats the same per-role rule: it calls mPresenter.getHistory with the day string
 * in tanggal, a "1" or "2" flag, and either id_bawahan or the stored "nik". The presenter answers
 * through showProgress, hideProgress, showMessage and setData, which swap the adapter and show or
 * hide the not-found panel. Static fields hand the date, role, presenter, name view and dialog to
 * the static setIdBawahan, so each new view overwrites them.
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

public class RiwayatAktivitasSelesaiFragment extends Fragment implements RiwayatAktivitasContract.View {

    @Inject
    RiwayatAktivitasPresenter mPresenter;

    //Widget
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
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
    /**
     * Never updated in place: each load installs a new adapter instance.
     */
    private ListAktivitasAdapter mAdapter;
    /**
     * These are static so the static setIdBawahan can reach them without an instance. Each
     * onCreateView or dialog opening overwrites them.
     */
    public static TextView txtName;
    /**
     * Holds the chosen day as year-month-day without zero padding, and is shared by every reload
     * path.
     */
    public static String tanggal;
    public static RiwayatAktivitasPresenter presenter;
    @Inject
    SharedPreferences mSharedPreferences;
    /**
     * Stays empty until a person is picked, so "pe" and "spv" loads before that pass "" as the id.
     */
    public static String id_bawahan = "";
    public static String role;
    public static AlertDialog mDialogListOperator;

    public RiwayatAktivitasSelesaiFragment() {
        // Required empty public constructor
    }
    @Override
    public void setPresenter(RiwayatAktivitasContract.Presenter presenter) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_riwayat_aktivitas, container, false);

        ButterKnife.bind(RiwayatAktivitasSelesaiFragment.this, view);

        // Today's fields are captured once, so every picker dialog opens on today rather than on
        // the last chosen day.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int date = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = dateFormat.format(calendar.getTime());

        // Calendar.MONTH is zero-based, hence the +1. For month index 2 and day 5 the string ends
        // in "-3-5" with no padding, the same form the picker callbacks write.
        tanggal = year + "-" + (month + 1) + "-" + date;
        txtDate.setText(new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", currentDate));


        // The role is read from mSharedPreferences only at click time, after the injection further
        // down has run. The role strings differ, so at most one branch opens a picker, and any
        // other role gets none.
        txtDate.setOnClickListener(v -> {
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
                    tanggal = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
                    mPresenter.getHistory(tanggal, "1", id_bawahan);

                }, year, month, date);
                // Caps the picker at one second before now, so no future day can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
                    tanggal = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
                    mPresenter.getHistory(tanggal, "2", id_bawahan);

                }, year, month, date);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

            // The "op" role loads its own history, keyed by the stored "nik" instead of
            // id_bawahan.
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("op")){
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
                    tanggal = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
                    mPresenter.getHistory(tanggal, "1", mSharedPreferences.getString("nik", ""));

                }, year, month, date);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }

        });

        txtName = view.findViewById(R.id.txtName);
        txtName.setOnClickListener(v ->showDialogListOperator());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ListAktivitasAdapter(view.getContext(), new ArrayList<Aktivitas>(), 0, "aktivitas");
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children the top counts as 0, so refresh stays enabled on an empty list.
                // A negative top means the first row is partly scrolled off, which disables
                // pull-to-refresh so the gesture scrolls the list instead.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlRefresh.setOnRefreshListener(() -> {
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                mPresenter.getHistory(tanggal, "1", id_bawahan);
            }

            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                mPresenter.getHistory(tanggal, "2", id_bawahan);
            }

            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("op")){
                mPresenter.getHistory(tanggal, "1", mSharedPreferences.getString("nik", ""));
            }

        });
        srlRefresh.setRefreshing(false);

        // Injection must happen before the two lines below, which copy mPresenter and role into
        // static fields for setIdBawahan.
        DaggerRiwayatAktivitasComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .riwayatAktivitasPresenterModule(new RiwayatAktivitasPresenterModule(RiwayatAktivitasSelesaiFragment.this))
                .build()
                .inject(RiwayatAktivitasSelesaiFragment.this);

        presenter = mPresenter;
        role = mSharedPreferences.getString("role", "");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, using the current tanggal and id_bawahan, so
        // returning to the screen refreshes the list.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
            mPresenter.getHistory(tanggal, "1", id_bawahan);
        }

        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
            mPresenter.getHistory(tanggal, "2", id_bawahan);
        }
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("op")){
            mPresenter.getHistory(tanggal, "1", mSharedPreferences.getString("nik", ""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's pending work so no callback reaches the views while paused;
        // onResume starts a fresh load.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        // Each load starts from an empty adapter so the old rows are not left under the spinner.
        mAdapter = new ListAktivitasAdapter(getActivity(), new ArrayList<Aktivitas>(), 0, "aktivitas");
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
    public void showMessage(String msg) {
        // msg is not shown. A fixed retry text appears, and tapping the panel repeats the
        // role-specific load.
        llNotFound.setVisibility(View.VISIBLE);
        txtNotFound.setText("Koneksi tidak stabil, klik untuk load ulang");
        llNotFound.setOnClickListener(v -> {
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                mPresenter.getHistory(tanggal, "1", id_bawahan);
            }
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                mPresenter.getHistory(tanggal, "2", id_bawahan);
            }
            if (mSharedPreferences.getString("role", "").equalsIgnoreCase("op")){
                mPresenter.getHistory(tanggal, "1", mSharedPreferences.getString("nik", ""));
            }
        });
    }

    @Override
    public void setData(ArrayList<Aktivitas> aktivitas, int jenis) {
        // Both branches install the new list. Only the empty case shows the not-found panel with
        // its fixed text, and any retry listener set earlier stays attached to that panel.
        if (aktivitas.size() > 0){
            mAdapter = new ListAktivitasAdapter(getActivity(), aktivitas, jenis, "aktivitas");
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter = new ListAktivitasAdapter(getActivity(), aktivitas, jenis, "aktivitas");
            mRecyclerView.setAdapter(mAdapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Riwayat Activity");
        }

    }

    public void showDialogListOperator() {
        // Only roles other than "op" get the dialog; for "op" a tap on the name does nothing.
        if (!mSharedPreferences.getString("role", "").equalsIgnoreCase("op")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View showList = inflater.inflate(R.layout.dialog_list_operator, null);
            builder.setView(showList);

            // This local variable shadows the field and refers to the dialog's own not-found
            // panel.
            LinearLayout llNotFound = showList.findViewById(R.id.llNotFound);
            LinearLayout llInfoTL = showList.findViewById(R.id.llInfoTL);
            llInfoTL.setVisibility(View.GONE);
            ImageView btnAddBawahan = showList.findViewById(R.id.btnAddBawahan);
            btnAddBawahan.setVisibility(View.GONE);
            TextView txtPresentase = showList.findViewById(R.id.txtPresentase);
            txtPresentase.setVisibility(View.GONE);
            TextView txtJumlahPetugas = showList.findViewById(R.id.txtJumlahPetugas);
            txtJumlahPetugas.setVisibility(View.GONE);
            TextView txtPeriode = showList.findViewById(R.id.txtPeriode);
            RecyclerView mRecyclerView = showList.findViewById(R.id.recycler_view);
            // Defers the list setup through the view's message queue instead of running it inline.
            mRecyclerView.post(() -> {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setHasFixedSize(true);
                // The people come from the static DashboardPengawasFragment.mListPetugas. Roles
                // other than "spv" and "pe" get no adapter but still hide the panel.
                if (DashboardPengawasFragment.mListPetugas.size() > 0){
                    if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                        ListOperatorPersonSpvAdapter adapter = new ListOperatorPersonSpvAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "selesai");
                        mRecyclerView.setAdapter(adapter);
                    } else if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                        ListOperatorPersonAdapter adapter = new ListOperatorPersonAdapter(getActivity(), DashboardPengawasFragment.mListPetugas, 1, "selesai");
                        mRecyclerView.setAdapter(adapter);
                    }
                    llNotFound.setVisibility(View.GONE);
                } else {
                    llNotFound.setVisibility(View.VISIBLE);
                }
            });

            final EditText etSearch = showList.findViewById(R.id.etSearch);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters by case-insensitive substring match on the name and rebuilds the
                    // adapter on every keystroke. An empty query matches everyone, and with an
                    // empty master list nothing is changed.
                    ArrayList<Petugas> mList = new ArrayList<>();
                    if (DashboardPengawasFragment.mListPetugas.size() > 0){
                        for (Petugas petugas : DashboardPengawasFragment.mListPetugas){
                            if (petugas.getNama().toLowerCase().contains(etSearch.getText().toString().toLowerCase())){
                                mList.add(petugas);
                                Log.e("ae", petugas.getNama());
                            }
                        }


                        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
                            ListOperatorPersonSpvAdapter adapter = new ListOperatorPersonSpvAdapter(getActivity(), mList, 1, "selesai");
                            mRecyclerView.setAdapter(adapter);
                        } else if (mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                            ListOperatorPersonAdapter adapter = new ListOperatorPersonAdapter(getActivity(), mList, 1, "selesai");
                            mRecyclerView.setAdapter(adapter);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Kept in a static field so setIdBawahan can dismiss it after a person is picked.
            mDialogListOperator = builder.create();
            Button close = showList.findViewById(R.id.btnCancel);
            close.setVisibility(View.GONE);
            mDialogListOperator.show();
        }
    }

    /**
     * Expects onCreateView to have set role, presenter, tanggal and txtName, and
     * showDialogListOperator to have created mDialogListOperator, which is dismissed with no null
     * check. For "op" no reload happens here.
     */
    public static void setIdBawahan(String idBawahan, String name) {
        id_bawahan = idBawahan;
        if (role.equalsIgnoreCase("pe")){
            presenter.getHistory(tanggal, "1", id_bawahan);
        }
        if (role.equalsIgnoreCase("spv")){
            presenter.getHistory(tanggal, "2", id_bawahan);
        }
        mDialogListOperator.dismiss();

        txtName.setText(name);

    }
}
