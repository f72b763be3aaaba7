/*
 * Screen for entering a check-in activity: it places an InputAktivitasFragment in contentFrame,
 * then builds InputAktivitasComponent with that fragment as the view and injects the presenter
 * into mPresenter. The fragment must exist before the component is built, because the presenter
 * module wraps it.
 */
package com.normevel.checkin.inputaktivitas;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;
import com.normevel.util.EspressoIdlingResource;

import javax.inject.Inject;

public class InputAktivitasActivity extends AppCompatActivity {

    @Inject
    InputAktivitasPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_aktivitas);

        // A fragment already in contentFrame, as after the activity is recreated, is reused, and
        // the intent extras then go unused.
        InputAktivitasFragment inputAktivitasFragment = (InputAktivitasFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        Bundle extras = getIntent().getExtras();
        // Only on first creation are the strings nik_bawahan, area_id, areanama, kunjungan and
        // aktivitas read from the launching intent's extras and passed to the new fragment.
        if (inputAktivitasFragment == null) {
            // Create the fragment
            inputAktivitasFragment = InputAktivitasFragment.newInstance(extras.getString("nik_bawahan"),
                    extras.getString("area_id"),extras.getString("areanama"),
                    extras.getString("kunjungan"),extras.getString("aktivitas"));
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), inputAktivitasFragment, R.id.contentFrame);
        }
        // Create the presenter
        DaggerInputAktivitasComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .inputAktivitasPresenterModule(new InputAktivitasPresenterModule(inputAktivitasFragment))
                .build()
                .inject(this);

    }

    /**
     * Exposes the shared EspressoIdlingResource so instrumentation tests can register it.
     */
    @VisibleForTesting
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }
}
