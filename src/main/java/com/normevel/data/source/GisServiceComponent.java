/*
 * Declares the singleton-scoped component over GisServiceModule and ApplicationModule. It exposes
 * the remote service, the scheduler provider, Retrofit, SharedPreferences and LocationManager to
 * callers, who obtain it through DaggerGisServiceComponent.builder().
 */
package com.normevel.data.source;

import android.content.SharedPreferences;
import android.location.LocationManager;

import com.normevel.ApplicationModule;
import com.normevel.GisServiceModule;
import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {GisServiceModule.class, ApplicationModule.class, })
public interface GisServiceComponent {
    GisService getGisService();
    BaseSchedulerProvider getBaseSchedulerProvider();
    Retrofit getRetrofit();
    SharedPreferences getSharedPreferences();
    LocationManager getLocationManager();
}
