/*
 * Shows the opening screen of the survey input flow: a message taken from the shared
 * InputSKPFragment.skp object, and a start button. Pressing start switches the host to
 * IdentitasSKPFragment and disables the static InputSKPFragment.btnRiwayat button.
 * InputSKPFragment.skp and btnRiwayat must therefore already be set before this view is created.
 */
package com.normevel.mainmenu.skp.inputskp.pembukaskp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;
import com.normevel.mainmenu.skp.inputskp.idenditasskp.IdentitasSKPFragment;

public class PembukaSKPFragment extends Fragment {

    @BindView(R.id.txtPesan)
    TextView txtPesan;
    @BindView(R.id.btnMulai)
    Button btnMulai;

    public PembukaSKPFragment() {
        // Required empty public constructor
    }

    public static PembukaSKPFragment newInstance(){
        return new PembukaSKPFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pembuka_skp, container, false);
        ButterKnife.bind(this, view);
        // The intro text is read each time the view is created, so a null InputSKPFragment.skp
        // throws NullPointerException here.
        txtPesan.setText(InputSKPFragment.skp.getPengantar_survey());
        btnMulai.setOnClickListener(v-> {
            InputSKPFragment.changeFragment(IdentitasSKPFragment.class);
            // Once the survey has started, the history button stays disabled on the host screen.
            InputSKPFragment.btnRiwayat.setEnabled(false);
        });
        return view;
    }

}
