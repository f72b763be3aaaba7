/*
 * Hosts the activity-detail screen: it places a DetilAktivitasFragment in the content frame and
 * injects a presenter that drives it, with the fragment serving as the presenter's view.
 */
package com.normevel.detilaktivitas;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;
import com.normevel.util.EspressoIdlingResource;

import javax.inject.Inject;

public class DetilAktivitasActivity extends AppCompatActivity {

    @Inject DetilAktivitasPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detil_aktivitas);

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused rather than rebuilt from the intent extras.
        DetilAktivitasFragment detilAktivitasFragment = (DetilAktivitasFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        Bundle extras = getIntent().getExtras();
        if (detilAktivitasFragment == null) {
            // The intent must carry extras. The id and type values are passed to the fragment as
            // given, or as null when a key is absent.
            detilAktivitasFragment = DetilAktivitasFragment.newInstance(extras.getString("id"), extras.getString("type"));
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), detilAktivitasFragment, R.id.contentFrame);
        }

        // Injection runs after the fragment is found or added, because building the presenter
        // calls setPresenter on this fragment, which links the view and the presenter.
        DaggerDetilAktivitasComponent.builder().
                detilAktivitasPresenterModule(new DetilAktivitasPresenterModule(detilAktivitasFragment)).
                gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent()).build().
                inject(this);
    }

    @VisibleForTesting
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }
}
