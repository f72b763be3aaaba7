/*
 * Shows the current survey's category list and runs the submission sequence from its save button.
 * The adapter is fed the question categories held on InputSKPFragment.skp. Pressing save compares
 * the adapter's completed count with the list size. When they match, a dialog asks for a closing
 * note, then a thanks dialog appears, and only its Ok button passes the survey id, name, position,
 * note and the shared id and score lists to the presenter. Otherwise a reminder dialog is shown
 * and nothing is sent.
 */
package com.normevel.mainmenu.skp.inputskp.listkategoriskp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

public class ListKategoriSKPFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnSimpan)
    Button btnSimpan;

    public ListKategoriSKPFragment() {
        // Required empty public constructor
    }

    public static ListKategoriSKPFragment newInstance() {
        ListKategoriSKPFragment fragment = new ListKategoriSKPFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_kategori_skp, container, false);
        ButterKnife.bind(this,view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // The adapter wraps the same category list that the save check measures, so both sides of
        // the comparison come from skp.getPertanyaan().
        ListKategoriSKPAdapter listKategoriSKPAdapter = new ListKategoriSKPAdapter(getActivity(), InputSKPFragment.skp.getPertanyaan());
        mRecyclerView.setAdapter(listKategoriSKPAdapter);

        btnSimpan.setOnClickListener(v -> {
            // With 5 categories of which 4 have status Y, 4 != 5 and the reminder appears; an
            // empty category list gives 0 == 0 and goes straight to the note dialog.
            if(listKategoriSKPAdapter.getComplete() == InputSKPFragment.skp.getPertanyaan().size()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_catatanskp, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The dialog is not cancelable, so the user can leave it only through the send
                // button; back presses and outside taps do nothing.
                dialog.setCancelable(false);

                EditText etCatatan = dialogView.findViewById(R.id.etCatatan);
                Button btnKirim = dialogView.findViewById(R.id.btnKirim);

                btnKirim.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    // The note is saved to the shared field before submission, because the
                    // presenter call below reads sCatatan and not the text box.
                    InputSKPFragment.sCatatan = etCatatan.getText().toString();
                    AlertDialog.Builder thanksBuilder = new AlertDialog.Builder(getActivity());
                    thanksBuilder.setMessage("Terimakasih telah mengisi survey");
                    thanksBuilder.setPositiveButton("Ok", (dialog1, which) -> {
                        dialog1.dismiss();
                        // Sending happens only from this Ok button; setCancelable(false) blocks
                        // every other way of closing the thanks dialog.
                        InputSKPFragment.sPresenter.inputSkp(InputSKPFragment.skp.getId_survey(),
                                InputSKPFragment.sNama,
                                InputSKPFragment.sJabatan,
                                InputSKPFragment.sCatatan,
                                InputSKPFragment.sListIdPertanyaan,
                                InputSKPFragment.sListNilaiAll);
                    });
                    AlertDialog alertDialog = thanksBuilder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                    // The button is styled after show(), once the dialog's positive button exists.
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                    Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setTypeface(typeface);
                    button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                });

                dialog.show();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Silahkan mengisi survey terlebih dahulu");
                builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTypeface(typeface);
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            }
        });

        return view;
    }

}
