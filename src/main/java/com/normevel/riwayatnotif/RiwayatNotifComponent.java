/*
 * Dagger component, fragment-scoped, that combines the service component with the presenter module
 * to inject the activity.
 */
package com.normevel.riwayatnotif;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class , modules = RiwayatNotifPresenterModule.class)
public interface RiwayatNotifComponent {

    void inject(RiwayatNotifActivity riwayatNotifActivity);
}
