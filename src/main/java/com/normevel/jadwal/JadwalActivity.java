package com.normevel.jadwal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.normevel.R;
import com.normevel.mainmenu.dashboardoperator.DashboardOperatorFragment;
import com.normevel.util.ActivityUtils;

/**
 * A subordinate's schedule: the operator dashboard for the NIK given as "nik_bawahan", titled with
 * the subordinate's name given as "nama".
 */
public class JadwalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal);
        setTitle(getIntent().getStringExtra("nama"));

        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    DashboardOperatorFragment.newInstance(getIntent().getStringExtra("nik_bawahan")),
                    R.id.contentFrame);
        }
    }
}
