/*
 * Shows one item of the selected group with four choice images, and records the pick in
 * InputSKPFragment's shared static lists. Each image has an inactive and an active twin. Tapping
 * an inactive image sets pilihan to 1 (imgRed), 2 (imgOrange), 3 (imgLime) or 4 (imgGreen), and
 * tapping the active image sets it back to 0. The 1-based page argument indexes both the item in
 * the group's list and the answer slot in sListNilaiKategori. btnLanjut stores the answer and
 * moves the FormSKPFragment pager forward, and btnKembali moves it back. btnSimpan on the last
 * item commits the group's answers and switches to ListKategoriSKPFragment.
 */
package com.normevel.mainmenu.skp.inputskp.formskp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;
import com.normevel.mainmenu.skp.inputskp.listkategoriskp.ListKategoriSKPFragment;

public class EmoticonSKPFragment extends Fragment {
    @BindView(R.id.btnKembali)
    Button btnKembali;
    @BindView(R.id.btnLanjut)
    Button btnLanjut;
    @BindView(R.id.btnSimpan)
    Button btnSimpan;
    @BindView(R.id.imgRed)
    ImageView imgRed;
    @BindView(R.id.imgRedActive)
    ImageView imgRedActive;
    @BindView(R.id.imgOrange)
    ImageView imgOrange;
    @BindView(R.id.imgOrangeActive)
    ImageView imgOrangeActive;
    @BindView(R.id.imgLime)
    ImageView imgLime;
    @BindView(R.id.imgLimeActive)
    ImageView imgLimeActive;
    @BindView(R.id.imgGreen)
    ImageView imgGreen;
    @BindView(R.id.imgGreenActive)
    ImageView imgGreenActive;
    @BindView(R.id.txtPertanyaan)
    TextView txtPertanyaan;
    @BindView(R.id.txtKategori)
    TextView txtKategori;

    /**
     * Holds the current choice. 0 means nothing is picked, and 1 to 4 are stored in the lists as
     * their decimal strings.
     */
    private int pilihan = 0;
    /**
     * Becomes 1 when sListNilaiKategori already holds an answer for this page, so that btnLanjut
     * overwrites that slot instead of appending a new one.
     */
    private int flagAda = 0;

    /**
     * page is 1-based, because FormSKPFragment passes its pager position + 1.
     */
    public static EmoticonSKPFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        EmoticonSKPFragment fragment = new EmoticonSKPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoticon_skp, container, false);
        ButterKnife.bind(this, view);
        // Selecting one image shows only its active twin and keeps the other three inactive, so at
        // most one choice is highlighted at any time.
        imgRed.setOnClickListener(v -> {
            imgRedActive.setVisibility(View.VISIBLE);
            imgOrangeActive.setVisibility(View.GONE);
            imgLimeActive.setVisibility(View.GONE);
            imgGreenActive.setVisibility(View.GONE);

            imgRed.setVisibility(View.GONE);
            imgOrange.setVisibility(View.VISIBLE);
            imgLime.setVisibility(View.VISIBLE);
            imgGreen.setVisibility(View.VISIBLE);

            pilihan = 1;
        });
        // The other images are already inactive while this one is active, so only this pair needs
        // to change to clear the choice.
        imgRedActive.setOnClickListener(v -> {
            imgRedActive.setVisibility(View.GONE);

            imgRed.setVisibility(View.VISIBLE);
            pilihan = 0;
        });
        imgOrange.setOnClickListener(v -> {
            imgRedActive.setVisibility(View.GONE);
            imgOrangeActive.setVisibility(View.VISIBLE);
            imgLimeActive.setVisibility(View.GONE);
            imgGreenActive.setVisibility(View.GONE);

            imgRed.setVisibility(View.VISIBLE);
            imgOrange.setVisibility(View.GONE);
            imgLime.setVisibility(View.VISIBLE);
            imgGreen.setVisibility(View.VISIBLE);

            pilihan = 2;
        });
        imgOrangeActive.setOnClickListener(v -> {
            imgOrangeActive.setVisibility(View.GONE);

            imgOrange.setVisibility(View.VISIBLE);
            pilihan = 0;
        });
        imgLime.setOnClickListener(v -> {
            imgRedActive.setVisibility(View.GONE);
            imgOrangeActive.setVisibility(View.GONE);
            imgLimeActive.setVisibility(View.VISIBLE);
            imgGreenActive.setVisibility(View.GONE);

            imgRed.setVisibility(View.VISIBLE);
            imgOrange.setVisibility(View.VISIBLE);
            imgLime.setVisibility(View.GONE);
            imgGreen.setVisibility(View.VISIBLE);

            pilihan = 3;
        });
        imgLimeActive.setOnClickListener(v -> {
            imgLimeActive.setVisibility(View.GONE);

            imgLime.setVisibility(View.VISIBLE);
            pilihan = 0;
        });
        imgGreen.setOnClickListener(v -> {
            imgRedActive.setVisibility(View.GONE);
            imgOrangeActive.setVisibility(View.GONE);
            imgLimeActive.setVisibility(View.GONE);
            imgGreenActive.setVisibility(View.VISIBLE);

            imgRed.setVisibility(View.VISIBLE);
            imgOrange.setVisibility(View.VISIBLE);
            imgLime.setVisibility(View.VISIBLE);
            imgGreen.setVisibility(View.GONE);

            pilihan = 4;
        });
        imgGreenActive.setOnClickListener(v -> {
            imgGreenActive.setVisibility(View.GONE);

            imgGreen.setVisibility(View.VISIBLE);
            pilihan = 0;
        });
        // Must run before the stored answer is restored further down, because it resets every
        // image and sets pilihan to 0.
        setPertanyaan();
        btnKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page p sits at pager position p - 1, so the previous page is at position p - 2.
                // For example, page 3 moves to position 1, which is page 2.
                FormSKPFragment.setPage(getArguments().getInt("page", 0) - 2);
            }
        });
        btnLanjut.setOnClickListener(v -> {
            // With no choice made, the page does not advance and only shows a prompt.
            if (pilihan == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Silahkan isi terlebih dahulu?");
                builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());

                AlertDialog dialog = builder.create();
                dialog.show();
                // The button styling is applied after show(), because the dialog's buttons are
                // only available once the dialog has been shown.
                Typeface roboto_bold = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPositive.setTypeface(roboto_bold);
                btnPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            } else {
                if (flagAda == 0) {
                    // On a first answer, the choice and this item's getId_pertanyaan() are
                    // appended together. Slot page - 1 therefore matches this page when the
                    // earlier pages were answered first.
                    InputSKPFragment.sListNilaiKategori.add(String.valueOf(pilihan));
                    InputSKPFragment.sListIdPertanyaan.add(InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().get(getArguments().getInt("page") - 1).getId_pertanyaan());
                } else {
                    // On a revisited page, the choice at slot page - 1 is replaced. The id list is
                    // left as it is, because the id was added on the first answer.
                    InputSKPFragment.sListNilaiKategori.set(getArguments().getInt("page") - 1, String.valueOf(pilihan));
                }
                // Since page p sits at position p - 1, position page is the next page.
                FormSKPFragment.setPage(getArguments().getInt("page", 0));
            }
        });
        btnSimpan.setOnClickListener(v -> {
            if (pilihan == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Silahkan isi terlebih dahulu?");
                builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());

                AlertDialog dialog = builder.create();
                dialog.show();
                Typeface roboto_bold = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPositive.setTypeface(roboto_bold);
                btnPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            } else {
                // Asks for confirmation first, because the Ya branch clears the group's answers
                // and leaves the form.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Apakah anda yakin dengan jawaban anda?");
                builder.setPositiveButton("Ya", (dialog, which) -> {
                    dialog.dismiss();
                    // The last page's choice is added here, not through btnLanjut. The group's
                    // list is copied into sListNilaiAll before clear(), so those values carry over
                    // to later groups.
                    InputSKPFragment.sListNilaiKategori.add(String.valueOf(pilihan));
                    InputSKPFragment.sListNilaiAll.addAll(InputSKPFragment.sListNilaiKategori);
                    InputSKPFragment.sListIdPertanyaan.add(InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().get(getArguments().getInt("page") - 1).getId_pertanyaan());
                    InputSKPFragment.sListNilaiKategori.clear();
                    InputSKPFragment.changeFragment(ListKategoriSKPFragment.class);
                    // Marks the selected group with status "Y" on the shared skp model.
                    InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).setStatus("Y");
                });
                builder.setNegativeButton("Nanti", (dialog, which) -> dialog.dismiss());

                AlertDialog dialog = builder.create();
                dialog.show();
                Typeface roboto_bold = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
                Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPositive.setTypeface(roboto_bold);
                btnPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            }
        });

        // The last-item check is made first. A group with a single item therefore shows btnKembali
        // and btnSimpan on page 1, not the first-page layout.
        if (getArguments().getInt("page") == InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().size()) {
            btnKembali.setVisibility(View.VISIBLE);
            btnLanjut.setVisibility(View.GONE);
            btnSimpan.setVisibility(View.VISIBLE);
        } else if (getArguments().getInt("page") - 1 == 0) {
            btnKembali.setVisibility(View.GONE);
            btnLanjut.setVisibility(View.VISIBLE);
            btnSimpan.setVisibility(View.GONE);
        } else {
            btnKembali.setVisibility(View.VISIBLE);
            btnLanjut.setVisibility(View.VISIBLE);
            btnSimpan.setVisibility(View.GONE);
        }

        // Restores a stored answer when the page is rebuilt. If the list has no slot page - 1 yet,
        // get throws, and the empty catch keeps the reset, unselected state.
        try {
            // Each match also sets flagAda, so that a later btnLanjut tap overwrites this slot.
            if (InputSKPFragment.sListNilaiKategori.get(getArguments().getInt("page") - 1).equalsIgnoreCase("1")) {
                imgRedActive.setVisibility(View.VISIBLE);
                imgOrangeActive.setVisibility(View.GONE);
                imgLimeActive.setVisibility(View.GONE);
                imgGreenActive.setVisibility(View.GONE);

                imgRed.setVisibility(View.GONE);
                imgOrange.setVisibility(View.VISIBLE);
                imgLime.setVisibility(View.VISIBLE);
                imgGreen.setVisibility(View.VISIBLE);

                pilihan = 1;
                flagAda = 1;
            }
            if (InputSKPFragment.sListNilaiKategori.get(getArguments().getInt("page") - 1).equalsIgnoreCase("2")) {
                imgRedActive.setVisibility(View.GONE);
                imgOrangeActive.setVisibility(View.VISIBLE);
                imgLimeActive.setVisibility(View.GONE);
                imgGreenActive.setVisibility(View.GONE);

                imgRed.setVisibility(View.VISIBLE);
                imgOrange.setVisibility(View.GONE);
                imgLime.setVisibility(View.VISIBLE);
                imgGreen.setVisibility(View.VISIBLE);

                pilihan = 2;
                flagAda = 1;
            }
            if (InputSKPFragment.sListNilaiKategori.get(getArguments().getInt("page") - 1).equalsIgnoreCase("3")) {
                imgRedActive.setVisibility(View.GONE);
                imgOrangeActive.setVisibility(View.GONE);
                imgLimeActive.setVisibility(View.VISIBLE);
                imgGreenActive.setVisibility(View.GONE);

                imgRed.setVisibility(View.VISIBLE);
                imgOrange.setVisibility(View.VISIBLE);
                imgLime.setVisibility(View.GONE);
                imgGreen.setVisibility(View.VISIBLE);

                pilihan = 3;
                flagAda = 1;
            }
            if (InputSKPFragment.sListNilaiKategori.get(getArguments().getInt("page") - 1).equalsIgnoreCase("4")) {
                imgRedActive.setVisibility(View.GONE);
                imgOrangeActive.setVisibility(View.GONE);
                imgLimeActive.setVisibility(View.GONE);
                imgGreenActive.setVisibility(View.VISIBLE);

                imgRed.setVisibility(View.VISIBLE);
                imgOrange.setVisibility(View.VISIBLE);
                imgLime.setVisibility(View.VISIBLE);
                imgGreen.setVisibility(View.GONE);

                pilihan = 4;
                flagAda = 1;
            }
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Resets all images and pilihan, then shows the item's text and a header built from
     * getKategori_nama(). For page 2 of five items, the header is that name followed by "
     * <b>(2/5)</b>", with the count rendered bold through Html.fromHtml.
     */
    public void setPertanyaan() {
        imgRedActive.setVisibility(View.GONE);
        imgOrangeActive.setVisibility(View.GONE);
        imgLimeActive.setVisibility(View.GONE);
        imgGreenActive.setVisibility(View.GONE);

        imgRed.setVisibility(View.VISIBLE);
        imgOrange.setVisibility(View.VISIBLE);
        imgLime.setVisibility(View.VISIBLE);
        imgGreen.setVisibility(View.VISIBLE);

        pilihan = 0;
        txtPertanyaan.setText(InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().get(getArguments().getInt("page") - 1).getPertanyaan());
        String text = InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getKategori_nama() + " <b>(" + String.valueOf(getArguments().getInt("page")) + "/" + InputSKPFragment.skp.getPertanyaan().get(InputSKPFragment.sKategoriDipilih).getPertanyaan().size() + ")</b>";
        txtKategori.setText(Html.fromHtml(text));
    }
}
