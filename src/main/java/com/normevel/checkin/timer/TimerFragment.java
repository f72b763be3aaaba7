/*
 * Shows the timer screen and carries the visit data on to the next screen. newInstance stores five
 * strings as arguments; onCreateView shows the area name, kunjungan and today's date, starts the
 * circle timer from zero, and on btnSelesai pauses it and hands area_id and the elapsed time as
 * HH:MM:SS to the presenter. The presenter answers through showProgress, hideProgress, showMessage
 * and navigateToInputAktivitas, the last of which forwards all five arguments to
 * InputAktivitasActivity and closes this activity.
 */
package com.normevel.checkin.timer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.checkin.inputaktivitas.InputAktivitasActivity;
import com.normevel.util.CircleTimerView;
import com.normevel.util.TimeFormater;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimerFragment extends Fragment implements TimerContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ctv)
    CircleTimerView mTimer;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.txtKunjungan)
    TextView txtKunjungan;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.btnSelesai)
    Button btnSelesai;

    private ProgressDialog pDialog;

    /**
     * Stays null until the presenter's setupListeners calls setPresenter during the activity's
     * injection; onResume, onPause and the finish button use it without a check, so injection has
     * to happen before the fragment resumes.
     */
    private TimerContract.Presenter mPresenter;

    /**
     * The keys written here must match the ones read in onCreateView, the finish button handler
     * and navigateToInputAktivitas, and the ones the activity reads from its intent.
     */
    public static TimerFragment newInstance(String nik_bawahan, String area_id, String areanama, String kunjungan, String aktivitas) {

        TimerFragment fragment = new TimerFragment();
        Bundle b = new Bundle();

        b.putString("nik_bawahan", nik_bawahan);
        b.putString("area_id", area_id);
        b.putString("areanama", areanama);
        b.putString("kunjungan", kunjungan);
        b.putString("aktivitas", aktivitas);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's unsubscribe clears pending save requests, so a save still running when
        // the fragment pauses delivers no result to this view.
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(TimerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_timer, container, false);

        // Must run before any bound field below is touched; until then they are null.
        ButterKnife.bind(this, v);

        //Toolbar
        TextView mTitle = mToolbar.findViewById(R.id.title);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // The title text goes into the toolbar's own title view, and the action bar title is set
        // to empty so only one title shows; the up arrow is handled in onOptionsItemSelected.
        mTitle.setText("CHECK IN");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Content
        txtName.setText(getArguments().getString("areanama"));
        txtKunjungan.setText(getArguments().getString("kunjungan"));
        // Today's date is first written as dd-MM-yyyy and then reformatted by TimeFormater into
        // the dd MMM yyyy form shown.
        Calendar c = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        txtDate.setText(new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", date));

        btnSelesai.setOnClickListener(v1 -> {

            // Pausing first fixes the value read on the next line, so the time sent matches what
            // the timer stopped at.
            mTimer.pauseTimer();

            mPresenter.saveTimer(getArguments().getString("area_id"), secondsToString(mTimer.getCurrentTime()));

        });

        // The count is reset to zero before starting, so each new view restarts the timer from
        // zero.
        setTime();
        startTimer();

        return v;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds; for example 3725 gives
     * 3725/3600=1, 3725/60%60=2 and 3725%60=5, which is "01:02:05". Hours do not wrap, so 360000
     * becomes "100:00:00".
     */
    private String secondsToString(int pTime) {

        return String.format("%02d:%02d:%02d", pTime / 3600, pTime / 60 % 60, pTime % 60);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow pauses the timer and closes the activity without saving anything.
        if (item.getItemId() == android.R.id.home) {

            mTimer.pauseTimer();

            getActivity().finish();

        }

        return super.onOptionsItemSelected(item);
    }

    public void setTime() {
        try {
            // The view counts up, so it starts at 0 and btnSelesai sends the elapsed time.
            mTimer.setCurrentTime(0);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

    public void startTimer() {
        mTimer.startTimer();
    }

    public void pauseTimer() {
        mTimer.pauseTimer();
    }

    @Override
    public void showProgress() {
        // Keeps the latest dialog so hideProgress can dismiss it.
        pDialog = ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    @Override
    public void hideProgress() {
        pDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());

        AlertDialog alert1 = builder.create();

        alert1.show();
        // The dialog's buttons exist only after show, so the color is set afterward.
        alert1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void navigateToInputAktivitas() {
        Intent intent = new Intent(getActivity(), InputAktivitasActivity.class);
        Bundle b = new Bundle();
        b.putString("nik_bawahan", getArguments().getString("nik_bawahan"));
        b.putString("area_id", getArguments().getString("area_id"));
        b.putString("areanama", getArguments().getString("areanama"));
        b.putString("kunjungan", getArguments().getString("kunjungan"));
        b.putString("aktivitas", getArguments().getString("aktivitas"));

        // The same five arguments go to the next screen, and finishing removes the timer screen
        // from the back stack.
        intent.putExtras(b);
        getActivity().startActivity(intent);
        getActivity().finish();
    }
}
