/*
 * Hosts the complaint screens in a child frame and swaps them by class. onCreateView stores its
 * child fragment manager in a static field and shows the input page. The static changeFragment
 * then builds a new instance of the given fragment class and replaces the frame's content, so it
 * works only after a page has set the manager.
 */
package com.normevel.mainmenu.komplain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevel.R;
import com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragment;

public class KomplainFragment extends Fragment {

    public static FragmentManager mFragmentManager;
    public static Fragment mFragment;

    public KomplainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_komplain, container, false);

        mFragmentManager = getChildFragmentManager();
        changeFragment(InputKomplainFragment.class);

        return rootView;
    }

    public static void changeFragment(Class fragmentClass)
    {
        try {
            // newInstance needs a public no-argument constructor; if it fails the error is only
            // printed, and the replace goes ahead with whatever mFragment held before.
            mFragment = (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Insert the fragment by replacing any existing fragment
        mFragmentManager.beginTransaction().replace(R.id.nav_contentframe, mFragment).commit();
    }

    /**
     * Drops the static manager and fragment, unless a newer complaint page has set its own.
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
