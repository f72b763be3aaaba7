/*
 * Builds a tabbed pager of history pages. pages() and titles() return parallel arrays: index i of
 * one belongs to index i of the other. The adapter serves the pages and TabLayout turns their
 * titles into tabs. Subclasses change the tabs by overriding both methods with arrays of equal
 * length.
 */
package com.normevel.mainmenu.riwayataktivitas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevel.R;

/**
 * The history page of a supervisor ("pe"): the deferred activities, which the supervisor
 * re-submits, and the finished ones, each on its own tab.
 */
public class TabRiwayatFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_riwayat, container, false);
        final Fragment[] pages = pages();
        final String[] titles = titles();
        ViewPager pager = root.findViewById(R.id.tabanim_viewpager);
        // With the limit equal to the page count, every tab's fragment stays alive while swiping,
        // so none is torn down and rebuilt.
        pager.setOffscreenPageLimit(pages.length);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when its fragment manager holds no
                // fragment for that position.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles must be at least as long as pages, or this throws
                // ArrayIndexOutOfBoundsException.
                return titles[position];
            }
        });
        ((TabLayout) root.findViewById(R.id.tabanim_tabs)).setupWithViewPager(pager);
        return root;
    }

    Fragment[] pages() {
        return new Fragment[]{new RiwayatAktivitasTundaFragment(), new RiwayatAktivitasSelesaiFragment()};
    }

    String[] titles() {
        return new String[]{"Tunda", "Selesai"};
    }
}
