/*
 * Shows a screen inflated from fragment_kontak with a version label. It builds its own
 * KontakComponent when its view is created and starts the injected presenter on resume.
 */
package com.normevel.mainmenu.kontak;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;

import javax.inject.Inject;

public class KontakFragment extends Fragment implements KontakContract.View {

    @Inject
    KontakPresenter mPresenter;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    public void setPresenter(KontakContract.Presenter presenter) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kontak,container,false);
        // Binding must come before tvVersion is set below, because ButterKnife assigns that field
        // from rootView.
        ButterKnife.bind(this, rootView);

        // Injection happens here, before onResume uses mPresenter. The component needs the
        // application's GisServiceComponent, so the host activity's application must be a
        // GisApplication or the cast throws ClassCastException.
        DaggerKontakComponent.builder()
                .gisServiceComponent(((GisApplication)getActivity().getApplication()).getGisServiceComponent())
                .kontakPresenterModule(new KontakPresenterModule(this))
                .build()
                .inject(this);

        tvVersion.setText("v1.8.10");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }
}
