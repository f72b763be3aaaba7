/*
 * Declares a fragment-scoped component that builds on GisServiceComponent and
 * MainMenuPresenterModule to inject MainActivity.
 */
package com.normevel.mainmenu;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = MainMenuPresenterModule.class)
public interface MainMenuComponent {
    void inject(MainActivity activity);
}
