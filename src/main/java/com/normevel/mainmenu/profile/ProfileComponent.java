/*
 * Declares the fragment-scoped component that injects ProfileFragment, taking bindings from
 * GisServiceComponent and ProfilePresenterModule.
 */
package com.normevel.mainmenu.profile;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = ProfilePresenterModule.class)
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);
}
