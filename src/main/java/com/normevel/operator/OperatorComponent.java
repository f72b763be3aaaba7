/*
 * Dagger component for the operator screen: built from a GisServiceComponent and an
 * OperatorPresenterModule, it injects OperatorActivity.
 */
package com.normevel.operator;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class, modules = OperatorPresenterModule.class)
public interface OperatorComponent {
    void inject(OperatorActivity operatorActivity);
}
