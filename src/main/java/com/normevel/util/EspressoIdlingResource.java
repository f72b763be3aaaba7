package com.normevel.util;

import android.support.test.espresso.IdlingResource;
import android.support.test.espresso.idling.CountingIdlingResource;

/**
 * One app-wide counting idling resource that Espresso tests can register to wait on background
 * work.
 */
public class EspressoIdlingResource {

    private static final CountingIdlingResource mCountingIdlingResource = new CountingIdlingResource("GLOBAL");

    public static IdlingResource getIdlingResource() {
        return mCountingIdlingResource;
    }
}
