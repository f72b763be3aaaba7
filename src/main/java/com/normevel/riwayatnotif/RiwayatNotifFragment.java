/*
 * Shows a list of complaints filtered by a chosen status and a chosen day. The presenter delivers
 * the full list through showListNotif, which stores it in mListNotif, and each filter pass
 * rebuilds mListNotifFilter from it and hands that to the adapter. Two controls trigger
 * re-filtering: the date picker, which updates the shared calendar and tglNotif, and the status
 * spinner, which updates filternotif. Loading starts in onResume through the presenter, so
 * setPresenter must have run before the fragment resumes.
 */
package com.normevel.riwayatnotif;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Komplain;
import com.normevel.util.TimeFormater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class RiwayatNotifFragment extends Fragment implements RiwayatNotifContract.View {

    /**
     * Created once in onCreateView with today's date preset, and shown when the date label is
     * tapped.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Last picked date; the month is 0-based as in Calendar.
     */
    private int mYear, mMonth, mDay;
    /**
     * Picked date as year-month-day text with the month shifted to 1-based, fed to the date
     * formatter.
     */
    private String tanggal;

    private RiwayatNotifContract.Presenter mPresenter;

    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private ListRiwayatNotifAdapter mAdapterNotifKlien;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shared calendar holding the selected day; the picker writes to it and showListNotif reads it
     * to fill the date label.
     */
    private Calendar c;
    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.spStatusNotif)
    Spinner spStatusNotif;
    /**
     * Current status filter; SEMUA lets every status through, and any other value must equal the
     * complaint status ignoring case.
     */
    private String filternotif="SEMUA";
    /**
     * Selected day in dd MMM yyyy form; a complaint passes the date test only when its creation
     * date, reformatted the same way, equals this text ignoring case.
     */
    private String tglNotif = "";

    /**
     * Full list last received from the presenter; the filters read it and never change it.
     */
    private ArrayList<Komplain> mListNotif = new ArrayList<>();
    /**
     * Subset currently shown; cleared and refilled on every filter pass.
     */
    private ArrayList<Komplain> mListNotifFilter = new ArrayList<>();

    public RiwayatNotifFragment() {
    }

    public static RiwayatNotifFragment newInstance(){
        return new RiwayatNotifFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the role-based fetch; results come back through showListNotif.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending requests so no callback reaches the view after pause.
        mPresenter.unsubscribe();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the toolbar's home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_riwayat_notif,container,false);
        // Fills the annotated view fields; they must be bound before the toolbar lookup below.
        ButterKnife.bind(this,root);
        TextView mTitle = mToolbar.findViewById(R.id.title);

        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        // The title goes in the custom title view, and the action bar's own title is blanked so
        // only one shows.
        mTitle.setText("RIWAYAT KOMPLAIN");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts empty; showListNotif attaches it to the recycler view and each filter pass
        // replaces its data.
        mAdapterNotifKlien = new ListRiwayatNotifAdapter(getActivity(),new ArrayList<Komplain>());

        // The picker opens on today until another date is picked.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Picker callback: stores the date in the fields and calendar, updates the label and
        // tglNotif, then re-filters mListNotif by status and day.
        datePickerDialog = new DatePickerDialog(getActivity(),
                (view, year, monthOfYear, dayOfMonth) -> {

                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    c.set(mYear,mMonth,mDay);

                    // The picker month is 0-based, hence the +1: monthOfYear 0 with dayOfMonth 7
                    // gives year-1-7.
                    tanggal = year+"-"+(monthOfYear+1)+"-" + dayOfMonth;
                    // Cleared first so each pass starts from nothing rather than adding to the
                    // last result.
                    mListNotifFilter.clear();
                    txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
                    tglNotif = new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal);
                    // A complaint is kept when its status equals filternotif and its creation day
                    // equals tglNotif, or when the filter is SEMUA and only the day matches.
                    for (Komplain mk : mListNotif) {
                        if (mk.getLaporan_status_tindakan().equalsIgnoreCase(filternotif)){
                            if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                                mListNotifFilter.add(mk);
                            }
                        }
                        if ("SEMUA".equalsIgnoreCase(filternotif)){
                            if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                                mListNotifFilter.add(mk);
                            }
                        }

                    }

                    // An empty result shows the not-found panel; either way the progress bar is
                    // hidden.
                    if (mListNotifFilter.size() == 0){
                        llNotFound.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.GONE);
                    } else {
                        llNotFound.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.GONE);
                    }

                    mAdapterNotifKlien.replaceData(mListNotifFilter);

                }, mYear, mMonth, mDay);

        // The progress bar stays visible until showListNotif or an error from the presenter hides
        // it.
        showProgress();
        return root;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the hosting activity.
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void setPresenter(RiwayatNotifContract.Presenter presenter) {
        // Called by the presenter while it is being injected, before onResume uses mPresenter.
        this.mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void showListNotif(ArrayList<Komplain> komplains) {
        // Hides both the progress bar and the not-found panel; the not-found panel is shown only
        // after a date or status change.
        hideProgress();
        // Keeps the presenter's list itself, not a copy; later filter passes read from it.
        mListNotif = komplains;
        mListNotifFilter.clear();
        // Same status-and-day test as the picker callback.
        for (Komplain mk : mListNotif) {
            if (mk.getLaporan_status_tindakan().equalsIgnoreCase(filternotif)){
                if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                    mListNotifFilter.add(mk);
                }
            }
            if ("SEMUA".equalsIgnoreCase(filternotif)){
                if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                    mListNotifFilter.add(mk);
                }
            }
        }

        // Layout manager and adapter are attached here, so the list stays unattached until the
        // first result arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapterNotifKlien);

        mAdapterNotifKlien.replaceData(mListNotifFilter);

        // Formats the shared calendar as dd-MM-yyyy, then rewrites it as dd MMM yyyy for both the
        // label and tglNotif, the form the filters compare against.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        txtDate.setText(new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", date));
        tglNotif = new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", date);

        // Tapping the date label opens the picker built in onCreateView.
        txtDate.setOnClickListener(view -> {
            datePickerDialog.show();
        });

        // Tints the spinner background white.
        spStatusNotif.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Status options come from a resource array; the chosen entry becomes filternotif, so
        // entries must use the same text as complaint statuses, or SEMUA.
        final String[] arraystatusnotif=getResources().getStringArray(R.array.arraystatusnotif);
        ArrayAdapter<String> adapterstatusnotif=new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_white,arraystatusnotif);
        spStatusNotif.setAdapter(adapterstatusnotif);
        spStatusNotif.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                // After the selected text is turned white, the list is re-filtered with the new
                // status and the current tglNotif.
                mListNotifFilter.clear();
                // Position i indexes the same array given to the adapter.
                filternotif = arraystatusnotif[i];
                for (Komplain mk : mListNotif) {
                    if (mk.getLaporan_status_tindakan().equalsIgnoreCase(filternotif)){
                        if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                            mListNotifFilter.add(mk);
                        }
                    }
                    if ("SEMUA".equalsIgnoreCase(filternotif)){
                        if (new TimeFormater().formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mk.getLaporan_date_create()).equalsIgnoreCase(tglNotif)){
                            mListNotifFilter.add(mk);
                        }
                    }
                }

                if (mListNotifFilter.size() == 0){
                    llNotFound.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.GONE);
                } else {
                    llNotFound.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                }

                mAdapterNotifKlien.replaceData(mListNotifFilter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Hides progress once the list and controls are set up.
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // Shows the message in a dialog closed by its Ok button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
