/*
 * Declares the fragment-scoped injector for the complaint detail activity, which takes its shared
 * services from GisServiceComponent and its view from the presenter module.
 */
package com.normevel.detilkomplain;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
		dependencies = GisServiceComponent.class,
		modules = DetilKomplainPresenterModule.class
)
public interface DetilKomplainComponent {

	void inject(DetilKomplainActivity detilKomplainActivity);
}
