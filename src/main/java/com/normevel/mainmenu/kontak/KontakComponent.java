/*
 * Declares the injector for KontakFragment, built from KontakPresenterModule plus services
 * exported by GisServiceComponent, under the fragment scope.
 */
package com.normevel.mainmenu.kontak;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = KontakPresenterModule.class)
public interface KontakComponent {

    void inject(KontakFragment fragment);

}
