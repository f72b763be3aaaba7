/*
 * Hands out the application-wide objects, all derived from the one Context given at construction:
 * that context itself, a new scheduler provider on each call, a private preferences store and the
 * location system service.
 */
package com.normevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.normevel.util.schedulers.BaseSchedulerProvider;
import com.normevel.util.schedulers.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the application-wide objects. The preferences file "normevel" is the one
 * SplashActivity reads at start.
 */
@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    BaseSchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    @Provides
    SharedPreferences provideSharedPreferences() {
        return mContext.getSharedPreferences("normevel", Context.MODE_PRIVATE);
    }

    @Provides
    LocationManager provideLocationManager() {
        // getSystemService returns a plain Object, so the cast is needed, and the stored context
        // is asked again on every call.
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
