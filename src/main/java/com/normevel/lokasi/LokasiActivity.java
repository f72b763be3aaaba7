/*
 * Hosts the location screen. It reuses the map fragment already in contentFrame or creates one
 * from the launching intent's extras. It then builds the screen's Dagger component around that
 * fragment and injects the presenter. The fragment has to exist before the component is built,
 * because LokasiPresenterModule takes it as the view.
 */
package com.normevel.lokasi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;

import javax.inject.Inject;

/**
 * Map of an area against the device. Started with the doubles arealat, arealong, devicelat and
 * devicelong and the strings name and kunjungan.
 */
public class LokasiActivity extends AppCompatActivity {

    @Inject
    LokasiPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lokasi);

        LokasiFragment lokasiFragment =
                (LokasiFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a configuration change the fragment manager brings back the old fragment, so a new
        // one is added only on first creation. Without this check, two map fragments would stack
        // in the frame.
        if (lokasiFragment == null) {
            lokasiFragment = LokasiFragment.newInstance(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), lokasiFragment, R.id.contentFrame);
        }

        DaggerLokasiComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .lokasiPresenterModule(new LokasiPresenterModule(lokasiFragment))
                .build()
                .inject(this);
    }
}
