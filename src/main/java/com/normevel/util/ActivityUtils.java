package com.normevel.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Helpers shared by the activities that host a single fragment.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container frameId and commits at once.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction()
                .add(frameId, fragment)
                .commit();
    }
}
