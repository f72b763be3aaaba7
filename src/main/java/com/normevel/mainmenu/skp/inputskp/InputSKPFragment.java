/*
 * Loads the current SKP survey and hosts its input screens. onCreateView builds and injects the
 * presenter, and subscribe() starts getSkp. The presenter calls back with showProgress, then
 * hideProgress, then either setData or showMessage. The fetched survey, answer lists and form
 * fields sit in public static fields, reachable without a reference to this fragment. When a
 * survey arrives, PembukaSKPFragment fills nav_contentframe. A successful save ends in
 * resultInput, which swaps the whole SKP page to RiwayatSKPFragment.
 */
package com.normevel.mainmenu.skp.inputskp;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.SKP;
import com.normevel.mainmenu.skp.SKPFragment;
import com.normevel.mainmenu.skp.inputskp.pembukaskp.PembukaSKPFragment;
import com.normevel.mainmenu.skp.riwayatskp.RiwayatSKPFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class InputSKPFragment extends Fragment implements InputSKPContract.View{
    @Inject
    InputSKPPresenter mPresenter;
    /**
     * Static copy of the injected presenter for code that has no fragment reference; it is cleared
     * in onDestroy.
     */
    public static InputSKPPresenter sPresenter;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.nav_contentframe)
    FrameLayout nav_contentframe;
    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;
    @BindView(R.id.txtNotFound)
    TextView txtNotFound;

    /**
     * Child manager of the most recently created instance. The static changeFragment needs it, so
     * it is set in onCreateView before any swap.
     */
    public static FragmentManager mFragmentManager;
    public static Fragment mFragment;

    public static SKP skp;
    /**
     * These lists are static, so they outlive a fragment instance; onCreateView empties them for
     * each new page.
     */
    public static ArrayList<String> sListIdPertanyaan = new ArrayList<>();
    public static ArrayList<String> sListNilaiAll = new ArrayList<>();
    public static ArrayList<String> sListNilaiKategori = new ArrayList<>();
    public static int sKategoriDipilih;
    public static String sNama, sJabatan, sCatatan;
    public static Button btnRiwayat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_skp, container, false);
        ButterKnife.bind(this, rootView);
        // Looked up by hand rather than bound. Tapping it replaces the whole SKP page, not just
        // this fragment's content frame.
        btnRiwayat = rootView.findViewById(R.id.btnRiwayat);
        mFragmentManager = getChildFragmentManager();
        btnRiwayat.setOnClickListener(v -> SKPFragment.changeFragment(RiwayatSKPFragment.class));

        // The component must be built and injected before mPresenter is read on the next line.
        // build() throws IllegalStateException if either part is missing.
        DaggerInputSKPComponent.builder()
                .gisServiceComponent(((GisApplication)getActivity().getApplication()).getGisServiceComponent())
                .inputSKPPresenterModule(new InputSKPPresenterModule(this))
                .build().inject(this);
        sPresenter = mPresenter;
        // subscribe() calls getSkp at once, and showProgress touches the bound views, so this must
        // follow ButterKnife.bind.
        mPresenter.subscribe();
        // The survey result is delivered through the main-thread scheduler after this method
        // returns, so these clears run before setData.
        sListNilaiAll.clear();
        sListNilaiKategori.clear();
        sListIdPertanyaan.clear();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending requests so their callbacks do not reach the views after the fragment is
        // destroyed, and the static handles to this page unless a newer one has set its own.
        mPresenter.unsubscribe();
        // Comparing against this instance's child manager leaves the statics alone when a newer
        // page has already replaced them.
        if (mFragmentManager == getChildFragmentManager()) {
            mFragmentManager = null;
            mFragment = null;
            btnRiwayat = null;
            sPresenter = null;
        }
    }

    /**
     * Swaps the child screen inside this fragment's nav_contentframe. SKPFragment.changeFragment,
     * by contrast, swaps the whole SKP page. The survey may arrive after the app went to the
     * background, so the swap may lose its state; the page loads again when it is recreated.
     */
    public static void changeFragment(Class fragmentClass){
        try {
            mFragment = (Fragment)fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFragmentManager.beginTransaction().replace(R.id.nav_contentframe, mFragment).commitAllowingStateLoss();
    }

    @Override
    public void showProgress() {
        // While loading, the content frame and the not-found panel are both hidden, so only the
        // progress bar shows.
        nav_contentframe.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        nav_contentframe.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(message);
        alert.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        // The negative button reloads the survey through getSkp, whichever request produced the
        // message.
        alert.setNegativeButton("Ulangi", (dialog, which) -> {
            mPresenter.getSkp();
            dialog.dismiss();
        });
        AlertDialog dialog = alert.create();
        dialog.show();
        // getButton returns null until the dialog is shown, so styling has to come after show().
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
        Button btn1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn1.setTypeface(font);
        btn1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        Button btn2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn2.setTypeface(font);
        btn2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setData(SKP skp) {
        // A null survey id means there is nothing to fill in, so the not-found panel is shown
        // instead of a screen.
        if(skp.getId_survey() != null) {
            InputSKPFragment.skp = skp;
            // Every question's status is reset to "N" before the first screen opens.
            for (int i = 0; i < InputSKPFragment.skp.getPertanyaan().size(); i++) {
                InputSKPFragment.skp.getPertanyaan().get(i).setStatus("N");
            }
            changeFragment(PembukaSKPFragment.class);
        } else {
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Survey untuk saat ini");
        }
    }

    @Override
    public void resultInput() {
        // Replaces the whole SKP page, which also destroys this fragment and its presenter
        // subscriptions.
        SKPFragment.changeFragment(RiwayatSKPFragment.class);
    }

    @Override
    public void setPresenter(InputSKPContract.Presenter presenter) {

    }
}
