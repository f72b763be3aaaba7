/*
 * Hosts the complaint detail fragment and wires its presenter. onCreate reuses a fragment already
 * in the content frame and creates one from the intent's id and type extras only when none is
 * there. It then builds the component around that fragment, so the injected presenter is tied to
 * the fragment actually shown.
 */
package com.normevel.detilkomplain;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.util.ActivityUtils;
import com.normevel.util.EspressoIdlingResource;

import javax.inject.Inject;

public class DetilKomplainActivity extends AppCompatActivity {

	@Inject
	DetilKomplainPresenter mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detil_komplain);

		DetilKomplainFragment detilKomplainFragment =
			(DetilKomplainFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

		Bundle extras = getIntent().getExtras();

		// A restored fragment already holds its arguments, so the extras are read only on this
		// path, and adding a fragment every time would stack a second one in the same frame.
		if (detilKomplainFragment == null) {

			detilKomplainFragment =
				DetilKomplainFragment.newInstance(extras.getString("id"), extras.getString("type"));

			ActivityUtils.addFragmentToActivity(
				getSupportFragmentManager(), detilKomplainFragment, R.id.contentFrame);
		}

		DaggerDetilKomplainComponent.builder()
			.gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
			.detilKomplainPresenterModule(new DetilKomplainPresenterModule(detilKomplainFragment))
			.build()
			.inject(this);
	}

	@VisibleForTesting
	public IdlingResource getCountingIdlingResource() {
		return EspressoIdlingResource.getIdlingResource();
	}
}
