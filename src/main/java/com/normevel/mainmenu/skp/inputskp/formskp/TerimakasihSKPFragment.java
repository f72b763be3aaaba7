/*
 * Shows the closing page, whose btnSelesai tap sends the form through
 * InputSKPFragment.sPresenter.inputSkp. The call passes the survey id, sNama, sJabatan and
 * sCatatan, together with the id list and the value list gathered by the item pages.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

public class TerimakasihSKPFragment extends Fragment {

    @BindView(R.id.btnSelesai)
    Button btnSelesai;

    public static TerimakasihSKPFragment newInstance() {
        return new TerimakasihSKPFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terimakasih_skp, container, false);
        ButterKnife.bind(this, view);
        btnSelesai.setOnClickListener(v -> {
            // The shared statics are read at tap time. They therefore hold whatever the form pages
            // stored last, such as sCatatan from CatatanSKPFragment and sListNilaiAll from
            // EmoticonSKPFragment.
            InputSKPFragment.sPresenter.inputSkp(InputSKPFragment.skp.getId_survey(), InputSKPFragment.sNama, InputSKPFragment.sJabatan, InputSKPFragment.sCatatan, InputSKPFragment.sListIdPertanyaan, InputSKPFragment.sListNilaiAll);
        });
        return view;
    }
}
