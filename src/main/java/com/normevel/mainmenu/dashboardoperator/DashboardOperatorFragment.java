/*
 * Shows a dashboard list for one nik and picks its layout from the "role" value in
 * SharedPreferences. Role "spv" gets a ListAreaAktivitasSpvAdapter of Petugas plus period and
 * approval summary texts; any other role gets a ListAreaAktivitasAdapter of Area with today's
 * date. onCreateView binds views, injects the presenter and preferences, and wires pull-to-refresh
 * and a search box; onResume asks the presenter to load, and onPause cancels any pending request.
 * The presenter calls back into hideProgress, then into setData or setDataBawahanSpv on success,
 * or showMessage on error. The last loaded lists, mList and mListSpv, are what showJadwalSearch
 * filters locally.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.normevel.data.model.Area;
import com.normevel.data.model.Petugas;
import com.normevel.data.model.PetugasAktif;
import com.normevel.util.TimeFormater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class DashboardOperatorFragment extends Fragment implements DashboardOperatorContract.View {
    private ListAreaAktivitasAdapter mAdapter;
    private ListAreaAktivitasSpvAdapter mAdapterSpv;
    /**
     * Last Area list received through setData; null until the first non-spv load arrives, and
     * showJadwalSearch skips filtering while it is null or empty.
     */
    private ArrayList<Area> mList;
    /**
     * Last Petugas list from setDataBawahanSpv, starting empty so the spv search has nothing to
     * filter before a load.
     */
    private ArrayList<Petugas> mListSpv = new ArrayList<>();

    @Inject
    DashboardOperatorPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    SharedPreferences mSharedPreferences;

    @BindView(R.id.txtNotFound)
    TextView txtNotFound;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;
    @BindView(R.id.llDateToday)
    LinearLayout llDateToday;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.llDatePeriode)
    LinearLayout llDatePeriode;
    @BindView(R.id.txtPeriode)
    TextView txtPeriode;
    @BindView(R.id.txtProgressProject)
    TextView txtProgressProject;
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

    /**
     * The nik sent with every load request: the "nik_bawahan" argument, or the stored "nik" when
     * the fragment has no arguments.
     */
    private String mNikBawahan;

    /**
     * Static, so these summary values are shared by every instance of the fragment and hold
     * whatever the most recent setDataBawahanSpv call stored.
     */
    public static String periodePetugasAktif;
    public static String progressProjectPetugasAktif;
    public static String jmlRoomProjectPetugasAktif;
    public static String jmlAktProjectPetugasAktif;
    public static String jmlAktTundaPetugasAktif;
    public static String jmlAktSelesaiPetugasAktif;
    public static String approvalLv2PetugasAktif;
    public static String progressApprovalLv2PetugasAktif;

    /**
     * Stores nikBawahan under "nik_bawahan", the key onCreateView reads back into mNikBawahan.
     */
    public static DashboardOperatorFragment newInstance(String nikBawahan) {
        DashboardOperatorFragment fragment = new DashboardOperatorFragment();
        Bundle args = new Bundle();
        args.putString("nik_bawahan",nikBawahan);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        // Binding must come before any of the bound view fields are used below.
        ButterKnife.bind(this, view);

        // Injection fills mPresenter and mSharedPreferences, so it has to run before the
        // preference reads that follow; the module hands this fragment to the presenter as its
        // View.
        DaggerDashboardOperatorComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .dashboardOperatorPresenterModule(new DashboardOperatorPresenterModule(this))
                .build().inject(this);

        if (getArguments() != null) {
            mNikBawahan = getArguments().getString("nik_bawahan");
        } else {
            // Fallback when the fragment was built without arguments; a missing "nik" gives an
            // empty string.
            mNikBawahan = mSharedPreferences.getString("nik", "");
        }

        Calendar cal = Calendar.getInstance();
        // Today's date in dd-MM-yyyy, which the non-spv branch passes on with the display pattern
        // dd MMM yyyy.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

        // Role "spv" in any letter case hides the today-date row and keeps the period row, which
        // setDataBawahanSpv fills; every other role, an empty one included, does the reverse.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
            llDateToday.setVisibility(View.GONE);
        }else {
            llDatePeriode.setVisibility(View.GONE);
            TimeFormater timeFormater = new TimeFormater();
            txtDate.setText(timeFormater.formattedDateFromString("dd-MM-yyyy","dd MMM yyyy", date));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);

        // Starts with an empty adapter of the matching type, so the list has an adapter before the
        // first load returns.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
            mAdapterSpv = new ListAreaAktivitasSpvAdapter(getActivity(), new ArrayList<Petugas>(), mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(mAdapterSpv);
        }else {
            mAdapter = new ListAreaAktivitasAdapter(getActivity(), new ArrayList<Area>(), mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(mAdapter);
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first visible row is 0 when the list sits at its start and negative
                // once scrolled, e.g. -40 after a partial scroll. A negative value disables the
                // swipe so scrolling back up is not taken as a refresh; an empty list counts as 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A pull reloads for the same nik through the same presenter call that onResume uses.
        srlRefresh.setOnRefreshListener(() -> mPresenter.getAllJadwalOperator(mNikBawahan));
        srlRefresh.setRefreshing(false);

        final EditText etSearch = view.findViewById(R.id.etSearch);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke, using the field's current text.
                showJadwalSearch(etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads each time the fragment comes back to the foreground, so the data is refreshed
        // after returning from another screen.
        mPresenter.getAllJadwalOperator(mNikBawahan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending requests so a response arriving after the pause does not reach these
        // views; the presenter's container stays usable for the next onResume.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        // Swaps in an empty adapter of the role's type, so old rows disappear while the progress
        // bar shows.
        if (mSharedPreferences.getString("role", "").equalsIgnoreCase("spv")){
            mAdapterSpv = new ListAreaAktivitasSpvAdapter(getActivity(), new ArrayList<Petugas>(), mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(mAdapterSpv);
        }else {
            mAdapter = new ListAreaAktivitasAdapter(getActivity(), new ArrayList<Area>(), mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(mAdapter);
        }
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // The presenter calls this before every success and error callback, so the not-found row
        // is hidden here and only setData or setDataBawahanSpv show it again, for an empty result.
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(String message) {
        // Error dialog: Ok just closes it, while Ulangi repeats the load for the same nik.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setMessage(message);
        // KLIK OK
        dialogBuilder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        // KLIK Ulangi
        dialogBuilder.setNegativeButton("Ulangi", (dialog, which) -> {
            mPresenter.getAllJadwalOperator(mNikBawahan);
            dialog.dismiss();
        });

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // Button styling has to follow show(), because getButton only returns the dialog's buttons
        // once the dialog has been shown.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");

        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTypeface(typeface);
        btnPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTypeface(typeface);
        btnNegative.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setData(ArrayList<Area> responses) {
        // Keeps the full list for showJadwalSearch, which filters this reference rather than the
        // adapter's rows.
        mList = responses;
        // Both branches set a fresh adapter; only the empty case also reveals the not-found row
        // with its message.
        if (responses.size() > 0) {
            ListAreaAktivitasAdapter adapter = new ListAreaAktivitasAdapter(getActivity(), responses,
                    mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(adapter);
        } else {
            ListAreaAktivitasAdapter adapter = new ListAreaAktivitasAdapter(getActivity(), responses,
                    mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(adapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Jadwal untuk hari ini");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setDataBawahanSpv(PetugasAktif response) {
        // Kept for the spv search, which filters these entries by karyawan name.
        mListSpv = response.getBawahan();

        periodePetugasAktif = response.getPeriode();
        progressProjectPetugasAktif = response.getProgress_project();
        jmlRoomProjectPetugasAktif = response.getJumlah_room_project();
        jmlAktProjectPetugasAktif = response.getJumlah_aktivitas_project();
        jmlAktTundaPetugasAktif = response.getJumlah_aktual_aktivitas_tunda();
        jmlAktSelesaiPetugasAktif = response.getJumlah_aktual_aktivitas_selesai();
        approvalLv2PetugasAktif = response.getJumlah_approval_lv2();
        progressApprovalLv2PetugasAktif = response.getProgress_approval_lv2();

        txtPeriode.setText(periodePetugasAktif);
        txtProgressProject.setText(progressProjectPetugasAktif+"%");
        txtJmlAktProject.setText(jmlAktProjectPetugasAktif+" dari "+jmlRoomProjectPetugasAktif+" Room");
        txtJmlAktTunda.setText(jmlAktTundaPetugasAktif);
        txtJmlAktSelesai.setText(jmlAktSelesaiPetugasAktif);
        // Remaining count is done minus approved. For example, selesai "12", approval "9" and
        // progress "75" give 3 and the text "9 / 12 (75%) sisa 3 Aktivitas". A value that is not a
        // whole number makes Integer.valueOf throw.
        int sisa = Integer.valueOf(jmlAktSelesaiPetugasAktif) - Integer.valueOf(approvalLv2PetugasAktif);
        String approval = approvalLv2PetugasAktif+" / "+jmlAktSelesaiPetugasAktif+" ("+progressApprovalLv2PetugasAktif+"%) sisa "+sisa+" Aktivitas";
        txtApprovalLv2.setText(approval);

        // The adapter is built from the whole response here, while the search builds it from a
        // filtered Petugas list; the branch only decides whether the not-found row appears.
        if (mListSpv.size() > 0) {
            ListAreaAktivitasSpvAdapter adapter = new ListAreaAktivitasSpvAdapter(getActivity(), response,
                    mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(adapter);
        } else {
            ListAreaAktivitasSpvAdapter adapter = new ListAreaAktivitasSpvAdapter(getActivity(), response,
                    mSharedPreferences.getString("role",""), mNikBawahan);
            mRecyclerView.setAdapter(adapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Jadwal untuk hari ini");
        }
    }

    /**
     * Matches a case-insensitive substring of the area name, or of the karyawan name for spv, so
     * an empty query keeps every item. Before anything is loaded the current adapter is left as it
     * is; a query with no match sets an empty adapter without showing the not-found row.
     */
    @Override
    public void showJadwalSearch(String query) {
        ArrayList<Area> areas = new ArrayList<>();
        ArrayList<Petugas> petugases = new ArrayList<>();
        if (mSharedPreferences.getString("role","").equalsIgnoreCase("spv")){
            if (mListSpv != null && mListSpv.size() > 0){
                for (Petugas item : mListSpv){
                    if (item.getKaryawan_nama().toLowerCase().contains(query.toLowerCase())){
                        petugases.add(item);
                    }
                }
                ListAreaAktivitasSpvAdapter adapter = new ListAreaAktivitasSpvAdapter(getActivity(), petugases,
                        mSharedPreferences.getString("role",""), mNikBawahan);
                mRecyclerView.setAdapter(adapter);
            }
        }else {
            if (mList != null && mList.size() > 0){
                for (Area item : mList){
                    if (item.getArea_nama().toLowerCase().contains(query.toLowerCase())){
                        areas.add(item);
                    }
                }
                ListAreaAktivitasAdapter adapter = new ListAreaAktivitasAdapter(getActivity(), areas,
                        mSharedPreferences.getString("role",""), mNikBawahan);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }


    @Override
    public void setPresenter(DashboardOperatorContract.Presenter presenter) {

    }
}
