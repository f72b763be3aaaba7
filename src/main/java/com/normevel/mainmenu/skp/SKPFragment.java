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
     * nav_contentframe.
     */
    public static void changeFragment(Class fragmentClass){
        try {
            mFragment = (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFragmentManager.beginTransaction().replace(R.id.nav_contentframe, mFragment).commit();
    }
}
