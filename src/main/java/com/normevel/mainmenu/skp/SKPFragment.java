package com.normevel.mainmenu.skp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

/**
 * Hosts the SKP screens. The static manager and fragment let other screens swap its child content
 * through changeFragment.
 */
public class SKPFragment extends Fragment {
    public static FragmentManager mFragmentManager;
    public static Fragment mFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_skp, container, false);

        // Must be set before changeFragment, which commits through this manager. The first child
        // shown is InputSKPFragment.
        mFragmentManager = getChildFragmentManager();
        changeFragment(InputSKPFragment.class);
        return rootView;
    }

    /**
     * Creates the class through its no-argument constructor and replaces whatever is in
     * nav_contentframe. A saved survey may answer after the app went to the background, so the
     * swap may lose its state.
     */
    public static void changeFragment(Class fragmentClass){
        try {
            mFragment = (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFragmentManager.beginTransaction().replace(R.id.nav_contentframe, mFragment).commitAllowingStateLoss();
    }

    /**
     * Drops the static manager and fragment, unless a newer SKP page has set its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentManager == getChildFragmentManager()) {
            mFragmentManager = null;
            mFragment = null;
        }
    }
}
