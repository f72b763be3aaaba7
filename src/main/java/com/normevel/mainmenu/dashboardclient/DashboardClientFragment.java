/*
 * Shows a client dashboard made of summary figures and a searchable RecyclerView of Petugas
 * entries. onCreateView binds the views and has the Dagger component inject the presenter. It also
 * wires pull-to-refresh and the search box. onResume asks the presenter to load through getArea,
 * and onPause cancels any pending load. The presenter calls back showProgress, then hideProgress
 * followed by either setData or showMessage. setData stores the loaded list in the static
 * mListPetugas, and the search filter reads that list, so searching only covers the last data
 * loaded.
 */
package com.normevel.mainmenu.dashboardclient;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Petugas;
import com.normevel.data.model.PetugasAktif;

import java.util.ArrayList;

import javax.inject.Inject;

public class DashboardClientFragment extends Fragment implements DashboardClientContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txtNotFound)
    TextView txtNotFound;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;

    @BindView(R.id.txtPorsentase)
    TextView txtPorsentase;

    @BindView(R.id.txtPeriode)
    TextView txtPeriode;

    @BindView(R.id.txtTargetAkt)
    TextView txtTargetAkt;

    @BindView(R.id.txtAktualAkt)
    TextView txtAktualAkt;

    @BindView(R.id.txtJmlAktProject)
    TextView txtJmlAktProject;

    @BindView(R.id.txtJmlAktTunda)
    TextView txtJmlAktTunda;

    @BindView(R.id.txtJmlAktSelesai)
    TextView txtJmlAktSelesai;

    @BindView(R.id.txtApprovalLv2)
    TextView txtApprovalLv2;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    private ListAreaAdapter mAdapter;

    @Inject
    DashboardClientPresenter mPresenter;

    /**
     * Static, so one list is shared by every instance of this fragment and outlives the view.
     * setData replaces it and showOperatorSearch filters it.
     */
    public static ArrayList<Petugas> mListPetugas = new ArrayList<>();

    /**
     * Static copies of the last figures passed to setData. Nothing else in this class reads them
     * back.
     */
    public static String prosentaseKlien, periodeKlien, targetKlien, aktualKlien, jmlRoomProjectPetugasAktif;
    public static String jmlAktProjectPetugasAktif, jmlAktTundaPetugasAktif, jmlAktSelesaiPetugasAktif;
    public static String approvalLv2PetugasAktif, progressApprovalLv2PetugasAktif;

    public DashboardClientFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard_client, container, false);
        ButterKnife.bind(this, root);

        // Fills mPresenter by field injection. The module passes this fragment in as the View, so
        // the presenter's callbacks land here. This must run before the refresh listener or
        // showMessage's retry can call mPresenter.
        DaggerDashboardClientComponent.builder()
                .gisServiceComponent(
                        ((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .dashboardClientPresenterModule(new DashboardClientPresenterModule(this))
                .build()
                .inject(this);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            mRecyclerView.setHasFixedSize(true);

            // Starts with an empty adapter so the list has one before any data arrives.
            // showProgress and setData later swap in new adapters.
            mAdapter = new ListAreaAdapter(getActivity(), new ArrayList<Petugas>());
            mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the top of the first visible child, not necessarily row 0. With no
                // children the value defaults to 0, which keeps refresh enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only when that row is not scrolled above the top
                // edge. A top of -12 disables it and a top of 0 enables it, so an upward drag
                // mid-list scrolls instead of refreshing.
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A pull reloads through getArea, which in turn calls showProgress and clears the spinner.
        srlRefresh.setOnRefreshListener(() -> mPresenter.getArea());

        final EditText etSearch = root.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-filters on every text change, reading the field's whole current text rather
                // than only the changed range.
                String nama = etSearch.getText().toString();
                showOperatorSearch(nama);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Starts with the loading bar hidden. The showProgress call from onResume's getArea shows
        // it again.
        hideProgress();
        return root;
    }

    /**
     * Keeps the entries whose karyawan_nama contains the query, ignoring case. For example, "an"
     * matches both "Andi" and "Rohman", and an empty query matches every entry. If mListPetugas is
     * null or empty, the current adapter is left untouched.
     */
    private void showOperatorSearch(String nama) {
        ArrayList<Petugas> mListPetugasSearch = new ArrayList<>();
        if ((mListPetugas != null) && (mListPetugas.size() > 0)) {
            for (Petugas l : mListPetugas) {
                if (l.getKaryawan_nama().toLowerCase().contains(nama.toLowerCase())) {
                    mListPetugasSearch.add(l);
                }
            }
            // This is a local adapter, so the mAdapter field still points at the earlier one.
            ListAreaAdapter mAdapter = new ListAreaAdapter(getActivity(), mListPetugasSearch);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, not only on its first
        // display.
        mPresenter.getArea();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions so a response that arrives after pausing never
        // reaches the views.
        mPresenter.unsubscribe();
    }

    /**
     * Left empty because the presenter arrives through injection in onCreateView.
     */
    @Override
    public void setPresenter(DashboardClientContract.Presenter presenter) {
    }

    @Override
    public void showProgress() {
        // Replaces the list with an empty adapter so stale rows disappear while loading. It stops
        // the swipe spinner so only pbLoading shows.
        mAdapter = new ListAreaAdapter(getActivity(), new ArrayList<Petugas>());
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
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(message);
        // "Ok" only closes the dialog. "Ulangi" calls getArea again and then closes it.
        dialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton("Ulangi", (dialog, which) -> {
            mPresenter.getArea();
            dialog.dismiss();
        });

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        // The styling comes after show() because AlertDialog.getButton returns null until the
        // dialog has been shown.
        Typeface roboto = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
        Button btPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btPositive.setTypeface(roboto);
        btPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        Button btNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btNegative.setTypeface(roboto);
        btNegative.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setData(PetugasAktif mPetugasAktif) {
        // Replaces the shared list that the search filter reads.
        mListPetugas = mPetugasAktif.getBawahan();

        prosentaseKlien = mPetugasAktif.getProgress_project();
        periodeKlien = mPetugasAktif.getPeriode();
        // targetKlien and jmlAktProjectPetugasAktif come from the same getter. aktualKlien and
        // jmlAktSelesaiPetugasAktif also share a getter.
        targetKlien = mPetugasAktif.getJumlah_aktivitas_project();
        aktualKlien = mPetugasAktif.getJumlah_aktual_aktivitas_selesai();

        txtPorsentase.setText(prosentaseKlien + "%");
        txtPeriode.setText(periodeKlien);
        txtTargetAkt.setText(targetKlien);
        txtAktualAkt.setText(aktualKlien);

        jmlRoomProjectPetugasAktif = mPetugasAktif.getJumlah_room_project();
        jmlAktProjectPetugasAktif = mPetugasAktif.getJumlah_aktivitas_project();
        jmlAktTundaPetugasAktif = mPetugasAktif.getJumlah_aktual_aktivitas_tunda();
        jmlAktSelesaiPetugasAktif = mPetugasAktif.getJumlah_aktual_aktivitas_selesai();
        approvalLv2PetugasAktif = mPetugasAktif.getJumlah_approval_lv2();
        progressApprovalLv2PetugasAktif = mPetugasAktif.getProgress_approval_lv2();

        // For example, an activity count of "12" and a room count of "5" show as "12 dari 5 Room".
        txtJmlAktProject.setText(jmlAktProjectPetugasAktif + " dari " + jmlRoomProjectPetugasAktif + " Room");
        txtJmlAktTunda.setText(jmlAktTundaPetugasAktif);
        txtJmlAktSelesai.setText(jmlAktSelesaiPetugasAktif);

        // The remaining count is completed minus level-2 approved, so both strings must parse as
        // decimal integers. For example, "4" approved out of "10" completed at "40" percent shows
        // "4 / 10 (40%) sisa 6 Aktivitas".
        int sisaVerifikasi = Integer.valueOf(jmlAktSelesaiPetugasAktif) - Integer.valueOf(approvalLv2PetugasAktif);
        txtApprovalLv2.setText(approvalLv2PetugasAktif + " / " + jmlAktSelesaiPetugasAktif + " (" + progressApprovalLv2PetugasAktif + "%) sisa " + sisaVerifikasi + " Aktivitas");

                    // Both branches install the new list. The empty branch also shows the
                    // not-found panel, which the earlier hideProgress call had hidden.
                    if (mListPetugas.size() > 0) {
                        ListAreaAdapter mAdapter = new ListAreaAdapter(getActivity(), mListPetugas);
                        mRecyclerView.setAdapter(mAdapter);
                    }else{
                        ListAreaAdapter mAdapter = new ListAreaAdapter(getActivity(), mListPetugas);
                        mRecyclerView.setAdapter(mAdapter);
                        llNotFound.setVisibility(View.VISIBLE);
                        txtNotFound.setText("Tidak ada Operator untuk anda");
                    }
    }

}
