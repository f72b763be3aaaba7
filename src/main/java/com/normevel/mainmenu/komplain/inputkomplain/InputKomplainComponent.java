/*
 * Declares the fragment-scoped Dagger component that injects the complaint input fragment, built
 * from the presenter module and the parent GisServiceComponent.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = InputKomplainPresenterModule.class)
public interface InputKomplainComponent {

    void inject(InputKomplainFragment fragment);
}
