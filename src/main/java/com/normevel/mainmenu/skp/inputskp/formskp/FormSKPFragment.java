/*
 * Hosts the selected group as a ViewPager with a StepperIndicator. The pager holds one
 * EmoticonSKPFragment per item, followed by a final IdentitasSKPFragment page. The pager is kept
 * in the static mViewPager so that child pages can move it through setPage without holding a
 * reference to this fragment.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;
import com.normevel.mainmenu.skp.inputskp.idenditasskp.IdentitasSKPFragment;
import com.normevel.util.StepperIndicator;

public class FormSKPFragment extends Fragment {
    /**
     * Shared with the pages. It is null before the first onCreateView and after onDestroyView
     * clears it, so setPage may only be called while a form view exists.
     */
    public static ViewPager mViewPager;
    @BindView(R.id.stepper_indicator)
    StepperIndicator stepper_indicator;

    public static FormSKPFragment newInstance() {
        return new FormSKPFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_skp, container, false);
        ButterKnife.bind(this, view);
        mViewPager = view.findViewById(R.id.pager);
        // The page total is the group's item count plus one; for example, 3 items give 4 pages.
        mViewPager.setAdapter(new EmptyPagerAdapter(getChildFragmentManager(), InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().size() + 1));
        stepper_indicator.setViewPager(mViewPager, true);
        return view;
    }

    private class EmptyPagerAdapter extends FragmentPagerAdapter {
        private int total;

        public EmptyPagerAdapter(FragmentManager fm, int total) {
            super(fm);
            this.total = total;
        }

        @Override
        public int getCount() {
            return total;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to total - 2 become item pages 1 to total - 1. With a total of 4,
            // positions 0, 1 and 2 become pages 1, 2 and 3, and position 3 becomes the
            // IdentitasSKPFragment page.
            if (position < total - 1) {
                return EmoticonSKPFragment.newInstance(position + 1);
            } else {
                return IdentitasSKPFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the zero-based position, so the first page is titled "Page 0".
            return "Page " + position;
        }
    }

    public static void setPage(int i) {
        // Switches with animation; i is a zero-based pager position, not a page number.
        mViewPager.setCurrentItem(i, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Drops the static pager with this view, unless a newer form has set its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewPager == getView().findViewById(R.id.pager)) {
            mViewPager = null;
        }
    }
}
