/*
 * Lets the user file a complaint by choosing a room in a searchable spinner and a complaint type
 * in a second spinner, typing a description and attaching photos from the camera or gallery, then
 * confirming in a dialog that passes everything to the presenter. Each spinner position is mapped
 * back into MainActivity.mListArea or MainActivity.mListJenisKomplain, and the chosen id is kept
 * in area_id or jenis_komplain_id. Each picked image is compressed to a bitmap. The bitmap is kept
 * in mListBitmap for the thumbnail strip, and a Base64 PNG copy is kept in mListFoto for upload.
 * The presenter is injected in onCreateView, before onResume subscribes it, and it calls back
 * showProgress, hideProgress, navigateToHistory and showMessage.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Area;
import com.normevel.data.model.JenisKomplain;
import com.normevel.mainmenu.MainActivity;
import com.normevel.mainmenu.komplain.KomplainFragment;
import com.normevel.mainmenu.komplain.riwayatkomplain.RiwayatKomplainFragment;
import com.normevel.util.ImageConverters;
import com.normevel.util.ImagePicker;
import com.normevel.util.Sources;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class InputKomplainFragment extends Fragment implements
        InputKomplainContract.View {

    /**
     * Null until the component built near the end of onCreateView injects it; the click handlers
     * set up afterwards rely on it.
     */
    @Inject InputKomplainPresenter mPresenter;
    @Inject SharedPreferences mSharedPreferences;

    @BindView(R.id.btnKirim) Button btnKirim;
    @BindView(R.id.btnRiwayat) Button btnRiwayat;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.spArea) SearchableSpinner spArea;
    @BindView(R.id.spJenis) Spinner spJenis;
    @BindView(R.id.etKeterangan) EditText etKeterangan;
    @BindView(R.id.fabImage) FloatingActionButton fabImage;
    @BindView(R.id.llListImage) LinearLayout llListImage;

    /**
     * One Base64 string per picked image, in the same order as mListBitmap; this list, not the
     * bitmaps, is what saveKomplain sends.
     */
    private ArrayList<String> mListFoto = new ArrayList<>();
    private ArrayList<Bitmap> mListBitmap = new ArrayList<Bitmap>();
    private ProgressDialog pDialog;
    private AlertDialog.Builder builder;
    private AlertDialog mDialog;

    /**
     * Stays "0" until a spinner reports a selection, and is sent as "0" if none ever does.
     */
    private String area_id = "0";
    private String jenis_komplain_id = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_input_komplain, container,
                false);

        ButterKnife.bind(this, root);
        // Thumbnails scroll sideways in a single row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Starts with an empty adapter so the list has one before any photo exists; onImagePicked
        // replaces it.
        ListFotoAdapter adapter = new ListFotoAdapter(new ArrayList<Bitmap>());
        mRecyclerView.setAdapter(adapter);

        btnRiwayat.setOnClickListener(v -> KomplainFragment.changeFragment(RiwayatKomplainFragment.class));

        // Tints the spinner background with the primary color; SRC_ATOP keeps the drawable's own
        // shape and only recolors it.
        spArea.getBackground().setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_ATOP);
        spArea.setTitle("Cari Room");

        spJenis.getBackground().setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                        PorterDuff.Mode.SRC_ATOP);

        // Spinner area
        List<String> areaSpinner = new ArrayList<>();

        // Names are added in list order, so spinner position i matches index i of
        // MainActivity.mListArea, which the selection listener depends on.
        for (Area area : MainActivity.mListArea) {
            areaSpinner.add(area.getArea_nama());
        }

        ArrayAdapter<String> adapterArea = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, areaSpinner);
        spArea.setAdapter(adapterArea);

        spArea.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view,
                    int pos, long id) {

                // pos indexes the same static list the adapter was built from, so the id matches
                // the shown name only while that list keeps its order and size.
                Area area = MainActivity.mListArea.get(pos);
                area_id = area.getArea_id();
            }

            public void onNothingSelected(android.widget.AdapterView<?> arg0) {

            }
        });

        // Spinner jenis komplain
        List<String> jenisSpinner = new ArrayList<>();

        for (JenisKomplain jenis : MainActivity.mListJenisKomplain) {
            jenisSpinner.add(jenis.getJenis_komplain_nama());
        }

        ArrayAdapter<String> adapterJenis = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, jenisSpinner);
        spJenis.setAdapter(adapterJenis);

        spJenis.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view,
                    int pos, long id) {

                // Same position-to-list mapping as the area spinner, here against
                // MainActivity.mListJenisKomplain.
                JenisKomplain jenis = MainActivity.mListJenisKomplain.get(pos);
                jenis_komplain_id = jenis.getJenis_komplain_id();
            }

            public void onNothingSelected(android.widget.AdapterView<?> arg0) {

            }
        });

        // Builds the component from the application's shared service component plus this fragment
        // as the View, then fills mPresenter and mSharedPreferences.
        DaggerInputKomplainComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .inputKomplainPresenterModule(new InputKomplainPresenterModule(this))
                .build()
                .inject(this);

        fabImage.setOnClickListener(view -> ambilFoto());
        btnKirim.setOnClickListener(view -> setDialogSimpan());

        // The thumbnail area stays hidden until the first image is picked.
        llListImage.setVisibility(View.GONE);

        return root;
    }

    /**
     * Each call builds a new confirm dialog and stores it in mDialog. Cancel only closes it.
     * Confirm sends the "nik" value from shared preferences (empty if absent), both selected ids,
     * the description and the encoded photos. The dialog stays open during the request, and
     * navigateToHistory closes it on success.
     */
    public void setDialogSimpan(){
        builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save_komplain, null);

        builder.setView(view);

        mDialog = builder.create();
        // Back press or an outside tap cannot close the dialog; only its two buttons can.
        mDialog.setCancelable(false);

        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnTurn = view.findViewById(R.id.btnTurn);

        btnCancel.setOnClickListener(view1 -> mDialog.dismiss());

        btnTurn.setOnClickListener(view1 -> {
            mPresenter.saveKomplain(mSharedPreferences.getString("nik", ""),
                    area_id,
                    jenis_komplain_id,
                    etKeterangan.getText().toString(),
                    mListFoto);
        });

        mDialog.show();
    }

    @Override
    public void setPresenter(InputKomplainContract.Presenter presenter) {

    }

    @Override
    public void onResume() {
            super.onResume();

        // The presenter's subscribe does nothing, so the real pairing is with unsubscribe in
        // onPause.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the presenter's subscriptions, so a save still in flight delivers no callback
        // after the fragment pauses.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {

        // Keeps the dialog in pDialog so hideProgress can close it; each call replaces the
        // previous reference.
        pDialog = ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    @Override
    public void hideProgress() {

        pDialog.dismiss();
    }

    @Override
    public void navigateToHistory() {

        // Switches to the history screen, then closes the confirm dialog that setDialogSimpan
        // stored in mDialog.
        KomplainFragment.changeFragment(RiwayatKomplainFragment.class);
        mDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        dialog.show();

        // getButton returns the button only once the dialog is shown, so the color is set after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    /**
     * Offers camera, gallery or cancel. The choice is matched by its label text, not its index.
     */
    private void ambilFoto(){

        final CharSequence[] items = {"Ambil Foto", "Gallery", "Batal"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set the dialog title
        builder.setTitle("Tambah Foto")
                // Specify the list array and the listener through which to receive
                // callbacks when an item is selected
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Compares label strings, so renaming an entry in items needs the same
                        // change in these checks.
                        if(items[which].equals("Ambil Foto")){
                            pickImageFromSource(Sources.CAMERA);
                        }else if(items[which].equals("Gallery")){
                            pickImageFromSource(Sources.GALLERY);
                        }else if(items[which].equals("Batal")){
                            dialog.dismiss();
                        }
                    }
                });

        builder.show();
    }

    private void pickImageFromSource(final Sources source) {
        // Requests an image from the chosen source. The returned Uri's content is copied to a temp
        // file in the cache, and that file is decoded into a compressed bitmap.
        ImagePicker.with(getActivity())
                .requestImage(source)
                .flatMap(new Func1<Uri, Observable<File>>() {
                    @Override
                    public Observable<File> call(Uri uri) {
                        return ImageConverters.uriToFile(getActivity(), uri, createTempFile());
                    }
                })
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {

                        Compressor.Builder compressor = new Compressor.Builder(getActivity());
                        // Quality 100 with a 300 height cap means the size drop comes from
                        // scaling, not from lossy quality.
                        compressor.setQuality(100);
                        compressor.setMaxHeight(300.0F);
                        Bitmap bitmap = compressor.build().compressToBitmap(file);
                        // The temp copy is removed once decoded; only the bitmap is kept.
                        file.delete();

                        onImagePicked(bitmap);
                    }
                }, e -> Toast.makeText(getActivity(), String.format("Error: %s", e), Toast.LENGTH_LONG).show());
    }

    /**
     * Appends to mListBitmap and mListFoto together, keeping them in step. The adapter is then
     * rebuilt over mListBitmap so the strip shows every picked image.
     */
    private void onImagePicked(Bitmap bitmap) {
        llListImage.setVisibility(View.VISIBLE);
        mListBitmap.add(bitmap);
        mListFoto.add(getStringImage(bitmap));

        // A new adapter is set on each pick, wrapping mListBitmap itself, instead of notifying the
        // old one.
        ListFotoAdapter adapter = new ListFotoAdapter(mListBitmap);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The file name is the current epoch millis, e.g. 1700000000000.jpg, in the app's own cache; it
     * is deleted once compressed. Two picks in the same millisecond would share one file.
     */
    private File createTempFile() {
        return new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Base64 turns every 3 bytes into 4
     * characters, so 3000 bytes become 4000 characters. DEFAULT also inserts line breaks.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }
}
