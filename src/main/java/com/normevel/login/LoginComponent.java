/*
 * Dagger component for the login screen, fragment-scoped, built on GisServiceComponent plus
 * LoginPresenterModule.
 */
package com.normevel.login;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = LoginPresenterModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
