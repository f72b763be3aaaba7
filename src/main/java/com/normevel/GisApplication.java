/*
 * Creates the app-wide Dagger GisServiceComponent once, when the application starts, and hands it
 * to screens, which pass it as the parent of their own components.
 */
package com.normevel;

import android.support.multidex.MultiDexApplication;

import com.normevel.data.source.DaggerGisServiceComponent;
import com.normevel.data.source.GisServiceComponent;

public class GisApplication extends MultiDexApplication {

    private GisServiceComponent mGisComponent;
    @Override
    public void onCreate() {
        super.onCreate();
        // Built from the application context rather than an activity, so the component can outlive
        // any single screen.
        mGisComponent = DaggerGisServiceComponent.builder()
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .build();
    }

    /**
     * Null until onCreate has run; activities read it from their own onCreate, which Android calls
     * after the application's.
     */
    public GisServiceComponent getGisServiceComponent() {
        return mGisComponent;
    }
}
