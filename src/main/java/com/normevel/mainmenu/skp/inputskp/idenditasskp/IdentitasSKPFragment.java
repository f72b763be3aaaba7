/*
 * Collects the respondent's name and position before the survey categories are shown. When both
 * fields hold text, the values are written to shared static fields of InputSKPFragment and the
 * host switches to the category list. Otherwise a reminder dialog with a single Ok button appears
 * and nothing is stored. These static fields are read later when the finished survey is submitted,
 * so they must be set before the switch.
 */
package com.normevel.mainmenu.skp.inputskp.idenditasskp;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;
import com.normevel.mainmenu.skp.inputskp.listkategoriskp.ListKategoriSKPFragment;

public class IdentitasSKPFragment extends Fragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etJabatan)
    EditText etJabatan;
    @BindView(R.id.btnSimpan)
    Button btnSimpan;

    public IdentitasSKPFragment() {
        // Required empty public constructor
    }

    public static IdentitasSKPFragment newInstance() {
        IdentitasSKPFragment fragment = new IdentitasSKPFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identitas_komplain, container, false);
        ButterKnife.bind(this,view);

        // The check compares against the empty string only, so a field holding just spaces counts
        // as filled.
        btnSimpan.setOnClickListener(v -> {
            if (!etName.getText().toString().equalsIgnoreCase("")
                    && !etJabatan.getText().toString().equalsIgnoreCase("")) {

                // These are stored before changeFragment so that the next screen and the final
                // submission see these values.
                InputSKPFragment.sNama = etName.getText().toString();
                InputSKPFragment.sJabatan = etJabatan.getText().toString();
                InputSKPFragment.changeFragment(ListKategoriSKPFragment.class);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Silahkan isi data anda terlebih dahulu?");
                builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // The positive button is looked up after show() because an AlertDialog creates its
                // buttons only when it is shown.
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTypeface(typeface);
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            }

        });

        return view;
    }

}
