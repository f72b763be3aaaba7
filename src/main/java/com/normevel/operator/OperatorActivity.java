/*
 * Hosts the operator screen: it places OperatorFragment in R.id.contentFrame and then builds an
 * OperatorComponent to inject mPresenter. If the fragment manager already holds a fragment there,
 * for example after recreation, that fragment is reused and no second one is added.
 */
package com.normevel.operator;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;
import com.normevel.util.EspressoIdlingResource;

import javax.inject.Inject;

public class OperatorActivity extends AppCompatActivity {
    @Inject
    OperatorPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);

        OperatorFragment operatorFragment =
                (OperatorFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (operatorFragment == null) {
            // Create the fragment
            operatorFragment = OperatorFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), operatorFragment, R.id.contentFrame);
        }

        // Injection runs after the fragment exists because the module is built around it as the
        // view, and mPresenter stays unset until this call returns. The application must already
        // expose its GisServiceComponent, since the builder throws if it is null.
        DaggerOperatorComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .operatorPresenterModule(new OperatorPresenterModule(operatorFragment))
                .build()
                .inject(this);
    }

    /**
     * Exposes the shared Espresso idling resource so UI tests can register it.
     */
    @VisibleForTesting
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }
}
