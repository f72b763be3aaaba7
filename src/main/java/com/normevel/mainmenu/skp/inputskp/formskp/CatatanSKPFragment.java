/*
 * Shows a free-text page whose btnLewati tap copies the typed text into the shared static
 * InputSKPFragment.sCatatan, which TerimakasihSKPFragment later passes to inputSkp; the button and
 * text field are filled by ButterKnife.bind inside onCreateView.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

public class CatatanSKPFragment extends Fragment {
    @BindView(R.id.btnLewati)
    Button btnLewati;
    @BindView(R.id.etCatatan)
    EditText etCatatan;

    /**
     * Keeps the page number in the argument bundle so that it survives when the fragment is
     * re-created.
     */
    public static CatatanSKPFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        CatatanSKPFragment fragment = new CatatanSKPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catatan_komplain, container, false);
        ButterKnife.bind(this, view);
        btnLewati.setOnClickListener(v -> {
            // The text is captured only at this tap, so anything typed after the last tap is not
            // stored.
            InputSKPFragment.sCatatan = etCatatan.getText().toString();
        });
        return view;
    }
}
