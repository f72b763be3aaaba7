/*
 * Hosts the timer screen: it reuses the TimerFragment already in the content frame or creates one
 * from the launching intent's five string extras. It then builds a TimerComponent whose module
 * wraps that fragment and injects the presenter, which registers itself on the fragment during
 * injection.
 */
package com.normevel.checkin.timer;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;
import com.normevel.util.EspressoIdlingResource;

import javax.inject.Inject;

public class TimerActivity extends AppCompatActivity {

    @Inject
    TimerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        TimerFragment timerFragment =
                (TimerFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // Extras are read only when a new fragment must be created; a fragment restored by the
        // fragment manager keeps its own arguments.
        Bundle b = getIntent().getExtras();

        if (timerFragment == null) {
            timerFragment = TimerFragment.newInstance(
                    b.getString("nik_bawahan"),
                    b.getString("area_id"),
                    b.getString("areanama"),
                    b.getString("kunjungan"),
                    b.getString("aktivitas")
            );
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), timerFragment, R.id.contentFrame
            );
        }

        // Runs on every onCreate, including recreation, and must come after the lookup above so
        // the module wraps the same fragment instance that is shown; the presenter's
        // setupListeners gives that fragment its presenter.
        DaggerTimerComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .timerPresenterModule(new TimerPresenterModule(timerFragment))
                .build()
                .inject(this);

    }

    /**
     * Returns the idling resource used by tests.
     */
    @VisibleForTesting
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }

}
