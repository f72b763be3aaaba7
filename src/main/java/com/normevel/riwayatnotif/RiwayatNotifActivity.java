/*
 * Sets up the notification-history screen: it reuses the fragment already in the content frame or
 * adds a new one, then builds a component around that fragment and the application's service
 * component and injects the presenter into this activity.
 */
package com.normevel.riwayatnotif;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;

import javax.inject.Inject;

public class RiwayatNotifActivity extends AppCompatActivity {

    @Inject
    RiwayatNotifPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_riwayat_notif);

        RiwayatNotifFragment riwayatNotifFragment =
                (RiwayatNotifFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // After a configuration change the fragment manager restores the fragment, so a new one is
        // added only on first creation, while the presenter is rebuilt every time.
        if (riwayatNotifFragment == null) {
            // Create the fragment
            riwayatNotifFragment = RiwayatNotifFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), riwayatNotifFragment, R.id.contentFrame);
        }
        // Create the presenter
        DaggerRiwayatNotifComponent.builder()
                .riwayatNotifPresenterModule(new RiwayatNotifPresenterModule(riwayatNotifFragment))
                .gisServiceComponent(((GisApplication)(getApplication())).getGisServiceComponent())
                .build()
                .inject(this);
    }
}
