/*
 * Drives the screen for recording one check-in activity at an area, taking its area, visit and
 * subordinate values from the arguments set in newInstance. setPresenter and setPreferences must
 * run before onCreateView, which reads the role and asks the presenter for the area's activities.
 * The presenter's reply reaches setListAktivitasDone, which fills the spinner with status "N"
 * entries and decides isFinish. Camera photos are compressed, watermarked and kept in mListBitmap,
 * then turned into Base64 strings only when a save is confirmed. setForm clears the form and
 * requests the list again, and each reload after the first opens the status dialog.
 */
package com.normevel.checkin.inputaktivitas;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Aktivitas;
import com.normevel.mainmenu.MainActivity;
import com.normevel.util.ImageConverters;
import com.normevel.util.ImagePicker;
import com.normevel.util.Sources;
import com.normevel.util.TimeFormater;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Users whose stored role equals "pe" (ignoring case) may save with one to three photos, have the
 * supervisor tick hidden, send their own nik as userId, and may leave at any time; every other
 * role needs exactly three photos.
 */
public class InputAktivitasFragment extends Fragment implements InputAktivitasContract.View {

    /**
     * Set through setPresenter and used from onCreateView on, so it must be set before the view is
     * built.
     */
    private InputAktivitasContract.Presenter mPresenter;

    private ProgressDialog pDialog;

    /**
     * Holds "role" and "nik"; set through setPreferences and read from onCreateView on.
     */
    private SharedPreferences mSharedPreferences;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.spAktivitas)
    SearchableSpinner spAktivitas;

    @BindView(R.id.btnSimpan)
    Button btnSimpan;
    @BindView(R.id.btnAktivitasDone)
    Button btnAktivitasDone;
    @BindView(R.id.txtAktivitas)
    TextView txtAktivitas;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtKunjungan)
    TextView txtKunjungan;
    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.etKeterangan)
    EditText etKeterangan;

    @BindView(R.id.fabImage)
    FloatingActionButton fabImage;

    @BindView(R.id.imgCheckAtasan)
    ImageView imgCheckAtasan;
    @BindView(R.id.imgCheckKlien)
    ImageView imgCheckKlien;

    @BindView(R.id.txtAtasan)
    TextView txtAtasan;

    /**
     * Tick states for reporting to the supervisor and to the client: 0 means off and 1 means on,
     * flipped by clicks on the icons and reset to 0 by setForm.
     */
    private int fLaporAtasan = 0;
    private int flaporKlien = 0;

    /**
     * Id of the activity chosen in the spinner; stays "0" until an item is selected.
     */
    private String aktivitas_id = "0";

    /**
     * Base64 strings sent to the presenter, rebuilt from mListBitmap each time a save is
     * confirmed.
     */
    private ArrayList<String> mListFoto = new ArrayList<String>();
    /**
     * Watermarked photos in the order they were taken; its size drives the limit of three photos
     * and the save checks.
     */
    private ArrayList<Bitmap> mListBitmap = new ArrayList<>();

    /**
     * Holds whichever dialog was created last, save or status; setForm dismisses it.
     */
    private AlertDialog mDialog;
    private AlertDialog.Builder builder;

    /**
     * Full list from the presenter, shown in the status dialog.
     */
    private ArrayList<Aktivitas> mListAktivitas = new ArrayList<Aktivitas>();
    /**
     * Only the entries with status "N"; spinner position i maps to entry i here.
     */
    private ArrayList<Aktivitas> mListAktivitasDone = new ArrayList<Aktivitas>();
    private ArrayList<String> listIdAktivitas = new ArrayList<String>();

    /**
     * True when the presenter's list has no entry with status "N"; it turns Close into Selesai and
     * lets the home button leave.
     */
    private boolean isFinish = false;
    /**
     * Keeps the status dialog from opening on the first list load, which comes from onCreateView.
     */
    private boolean isFirst = true;

    /**
     * The keys stored here are the ones read back later through getArguments.
     */
    public static InputAktivitasFragment newInstance(final String nik_bawahan,
                                                     final String area_id,
                                                     final String areanama,
                                                     final String kunjungan,
                                                     final String aktivitas) {
        Bundle args = new Bundle();
        args.putString("nik_bawahan",nik_bawahan);
        args.putString("area_id",area_id);

        args.putString("areanama",areanama);
        args.putString("kunjungan",kunjungan);
        args.putString("aktivitas",aktivitas);
        InputAktivitasFragment fragment = new InputAktivitasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subscribes on resume and unsubscribes on pause, so the presenter is only subscribed while
     * the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(InputAktivitasContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_input_aktivitas, container, false);
        ButterKnife.bind(this, root);

        // The title is written into the toolbar's own TextView and the action bar title is
        // blanked, so the text does not show twice.
        final TextView txtTitle = mToolbar.findViewById(R.id.title);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        txtTitle.setText("ACTIVITY");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Horizontal strip of photo thumbnails; it starts with an empty adapter, and onImagePicked
        // and setForm replace it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);

        final ListFotoAdapter adapter = new ListFotoAdapter(new ArrayList<Bitmap>());
        mRecyclerView.setAdapter(adapter);

        txtAktivitas.setText("Activity " + getArguments().getString("aktivitas"));
        txtName.setText(getArguments().getString("areanama"));
        txtKunjungan.setText(getArguments().getString("kunjungan"));

        // Today's date is formatted as dd-MM-yyyy and then converted by TimeFormater to dd MMM
        // yyyy.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat postFormater = new SimpleDateFormat("dd-MM-yyyy");
        String newDateStr = postFormater.format(c.getTime());
        txtDate.setText(new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", newDateStr));

        spAktivitas.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spAktivitas.setTitle("Cari Activity");

        // The "pe" role cannot report to a supervisor, so that tick and its label are hidden.
        if(mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
            imgCheckAtasan.setVisibility(View.GONE);
            txtAtasan.setVisibility(View.GONE);
        }

        imgCheckAtasan.setImageResource(R.drawable.ic_check_grey);
        // Toggles fLaporAtasan between 0 and 1 and swaps the icon to match.
        imgCheckAtasan.setOnClickListener(v -> {

            if(fLaporAtasan == 0){
                imgCheckAtasan.setImageResource(R.drawable.ic_check_blue);
                fLaporAtasan = 1;
            }else if(fLaporAtasan == 1){
                imgCheckAtasan.setImageResource(R.drawable.ic_check_grey);
                fLaporAtasan = 0;
            }
        });

        imgCheckKlien.setImageResource(R.drawable.ic_check_grey);
        // Ticking the client also shows the supervisor icon as ticked, while fLaporAtasan keeps
        // its own value, which the icon shows again once the client is unticked.
        imgCheckKlien.setOnClickListener(v -> {

            if(flaporKlien == 0){
                imgCheckKlien.setImageResource(R.drawable.ic_check_blue);
                imgCheckAtasan.setImageResource(R.drawable.ic_check_blue);
                flaporKlien = 1;
            }else if(flaporKlien == 1){
                imgCheckKlien.setImageResource(R.drawable.ic_check_grey);
                imgCheckAtasan.setImageResource(fLaporAtasan == 1 ? R.drawable.ic_check_blue : R.drawable.ic_check_grey);
                flaporKlien = 0;
            }
        });

        // The limit is checked before the camera opens, so a fourth photo never reaches
        // mListBitmap.
        fabImage.setOnClickListener(v -> {
            if(mListBitmap.size() < 3) {
                ambilFoto();
            }else{
                showMessage("Maksimal hanya 3 foto");
            }
        });

        // For "pe", 1 to 3 photos pass; for example, 0 photos shows the minimum message. For other
        // roles, only exactly 3 pass, so 2 photos shows "Foto harus 3".
        btnSimpan.setOnClickListener(v -> {

            if(mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
                if(mListBitmap.size() <= 3 && mListBitmap.size() > 0) {
                    setDialogSimpan();
                }else{
                    showMessage("Minimal foto adalah 1 dan maksimal foto adalah 3");
                }
            }else{
                if(mListBitmap.size() == 3) {
                    setDialogSimpan();
                }else{
                    showMessage("Foto harus 3");
                }
            }
        });

        btnAktivitasDone.setOnClickListener(v -> {
            setDialogAktivitasDone();
        });

        // First load of the activity list; the reply reaches setListAktivitasDone while isFirst is
        // still true, so no status dialog opens yet.
        mPresenter.getAktivitasDone(getArguments().getString("nik_bawahan"), getArguments().getString("area_id"));

        return root;
    }

    /**
     * Builds the confirm-save dialog, which cannot be cancelled by tapping outside it. On confirm,
     * it gathers the ticks, photos and location and passes them to the presenter.
     */
    public void setDialogSimpan(){

        builder = new AlertDialog.Builder(getActivity());

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_save, null);
        builder.setView(dialogView);
        mDialog = builder.create();
        mDialog.setCancelable(false);

        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        final Button btnTurn  = dialogView.findViewById(R.id.btnTurn);

        btnCancel.setOnClickListener(v -> mDialog.dismiss());

        btnTurn.setOnClickListener(v -> {

            // The client tick wins: with both ticks on, "klien" is sent, and with neither tick the
            // value stays empty.
            String laporAtasan = "";

            if(fLaporAtasan == 1){
                laporAtasan = "atasan";
            }

            if(flaporKlien == 1){
                laporAtasan = "klien";
            }

            // Cleared first, so that pressing confirm again after a location failure does not send
            // duplicate photos.
            mListFoto.clear();

            for(Bitmap bitmap : mListBitmap){

                mListFoto.add(getStringImage(bitmap));
            }

            // Without a known location the save stops at a toast and the dialog stays open, so the
            // user can retry.
            if(MainActivity.mLastLocation == null){
                Toast.makeText(getActivity(), "Lokasi anda belum terdeteksi, silahkan tunggu beberapa saat sampai GPS anda berfungsi", Toast.LENGTH_SHORT).show();
            }else{

                // Only the "pe" role sends its own nik as userId; other roles send an empty
                // string.
                String userId = "";

                if(mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")){
                    userId = mSharedPreferences.getString("nik", "");
                }

                mPresenter.saveCheckinAktivitas(getArguments().getString("area_id"),
                        aktivitas_id,
                        etKeterangan.getText().toString(),
                        userId,
                        getArguments().getString("nik_bawahan"),
                        laporAtasan,
                        mListFoto,
                        String.valueOf(MainActivity.mLastLocation.getLatitude()),
                        String.valueOf(MainActivity.mLastLocation.getLongitude())
                );
            }
        });

        mDialog.show();
    }

    /**
     * Shows every activity from the last list with its status. When isFinish is true, the button
     * reads Selesai, sets MainActivity.flagInputAktv to 1 and closes the host activity; otherwise
     * it only closes the dialog.
     */
    public void setDialogAktivitasDone(){

        builder = new AlertDialog.Builder(getActivity());

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_aktivitasdone, null);
        builder.setView(dialogView);

        TextView txtName = dialogView.findViewById(R.id.txtName);
        TextView txtKunjungan = dialogView.findViewById(R.id.txtKunjungan);
        TextView txtDate = dialogView.findViewById(R.id.txtDate);

        txtName.setText(getArguments().getString("areanama"));
        txtKunjungan.setText(getArguments().getString("kunjungan"));

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat postFormater = new SimpleDateFormat("dd-MM-yyyy");
        String newDateStr = postFormater.format(c.getTime());
        txtDate.setText(new TimeFormater().formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", newDateStr));

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Uses mListAktivitas, the full list, not only the pending entries.
        final ListAktivitasDoneAdapter adapter = new ListAktivitasDoneAdapter(getActivity(), mListAktivitas);
        recyclerView.setAdapter(adapter);

        mDialog = builder.create();
        mDialog.setCancelable(false);

        final Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        if(isFinish){
            btnCancel.setText("Selesai");
        }else{
            btnCancel.setText("Close");
        }

        btnCancel.setOnClickListener(v -> {
            if(isFinish) {
                MainActivity.flagInputAktv = 1;
                getActivity().finish();
                mDialog.dismiss();
            }else{
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * The home button closes the activity only when all activities are done or the role is "pe";
     * otherwise a message is shown. The event is passed to super in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            if(isFinish){
                getActivity().finish();
            }else{
                if(mSharedPreferences.getString("role", "").equalsIgnoreCase("pe")) {
                    getActivity().finish();
                }else{
                    showMessage("Anda harus menyelesaikan seluruh aktivitas");
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        pDialog = ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    /**
     * Dismisses the dialog stored by showProgress, so it needs a matching showProgress call first.
     */
    @Override
    public void hideProgress() {
        pDialog.dismiss();
    }

    /**
     * Resets the ticks, note, photos and lists, and asks for the activity list again. Because
     * isFirst is already false, that reply also opens the status dialog. It dismisses mDialog, so
     * a dialog must have been created before this is called.
     */
    @Override
    public void setForm() {

        isFinish = false;

        etKeterangan.setText("");
        imgCheckAtasan.setImageResource(R.drawable.ic_check_grey);
        imgCheckKlien.setImageResource(R.drawable.ic_check_grey);

        flaporKlien = 0;
        fLaporAtasan = 0;

        mPresenter.getAktivitasDone(getArguments().getString("nik_bawahan"), getArguments().getString("area_id"));

        mDialog.dismiss();
        mListFoto.clear();
        mListBitmap.clear();
        mListAktivitas.clear();
        mListAktivitasDone.clear();

        final ListFotoAdapter adapter = new ListFotoAdapter(mListBitmap);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The button colour is set after show() because getButton only returns the button once the
     * dialog is showing.
     */
    @Override
    public void showMessage(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(message);
        alert.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setPreferences(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * Keeps the given list and appends its entries with status "N" to mListAktivitasDone. Their
     * names go to the spinner in the same order, so positions match. An empty list changes nothing
     * further: the spinner, isFinish and the dialog stay as they were.
     */
    @Override
    public void setListAktivitasDone(ArrayList<Aktivitas> listAktivitas) {

        this.mListAktivitas = listAktivitas;
        final ArrayList<String> namaAktivitas = new ArrayList<String>();

        if(listAktivitas.size() != 0) {

            //filtering aktivitas
            for (final Aktivitas aktivitas : mListAktivitas) {
                if (aktivitas.getAktivitas_status().equalsIgnoreCase("N")) {
                    mListAktivitasDone.add(aktivitas);
                }
            }

            //cek apakah pekerjaan sudah selesai lengkap
            if (listAktivitas.size() - mListAktivitasDone.size() == listAktivitas.size()) {
                isFinish = true;
            }

            for (final Aktivitas aktivitas : mListAktivitasDone) {
                namaAktivitas.add(aktivitas.getAktivitas_nama());
                listIdAktivitas.add(aktivitas.getAktivitas_id());
            }

            final ArrayAdapter<String> aktivitasAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, namaAktivitas);
            spAktivitas.setAdapter(aktivitasAdapter);

            spAktivitas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mListAktivitasDone because the spinner names were built
                    // from it in the same order.
                    Aktivitas aktivitas = mListAktivitasDone.get(position);
                    aktivitas_id = aktivitas.getAktivitas_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //show list aktivitas dengan status
            if(!isFirst) {
                setDialogAktivitasDone();
            }else{
                isFirst = false;
            }
        }
    }

    /**
     * Offers only the camera or cancel. Choosing "Ambil Foto" starts pickImageFromSource.
     */
    private void ambilFoto(){

        final CharSequence[] items={"Ambil Foto", "Batal"};

        //membuat dialog box
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

        builder.setTitle("Tambah Foto");

        builder.setItems(items, (dialog, item) -> {
            if(items[item].equals("Ambil Foto")){
                pickImageFromSource(Sources.CAMERA);
            }else if(items[item].equals("Batal")){
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * The picked image is copied to a file in the cache, compressed to a bitmap at most 300 px
     * high, and the copy is then deleted. Any error in the chain is shown as a long toast.
     */
    private void pickImageFromSource(Sources source) {

        ImagePicker.with(getActivity())
                .requestImage(source)
                .flatMap(uri -> ImageConverters.uriToFile(getActivity(), uri, createTempFile()))
                .subscribe(
                        imagefile -> {

                            Compressor.Builder builder = new Compressor.Builder(getActivity());
                            builder.setQuality(100);
                            builder.setMaxHeight(300);

                            onImagePicked(builder.build().compressToBitmap(imagefile));
                            imagefile.delete();
                        },
                        error -> Toast.makeText(getActivity(), String.format("Error: %s", error), Toast.LENGTH_LONG).show()
                );
    }

    /**
     * The adapter is rebuilt around mListBitmap after each addition, so the strip shows the new
     * photo.
     */
    private void onImagePicked(Bitmap file){

        mListBitmap.add(addWatermark(file));

        final ListFotoAdapter adapter = new ListFotoAdapter(mListBitmap);
        mRecyclerView.setAdapter(adapter);
    }

    //digunakan untuk watermark gambar
    public Bitmap addWatermark(Bitmap originalImage) {

        final int w1 = originalImage.getWidth(), h1 = originalImage.getHeight();

        Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG|Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(100);

        Canvas canvas = new Canvas(originalImage);
        canvas.drawBitmap(originalImage, 0, 0, paint);

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String datetime = dateformat.format(c.getTime());

        /*
            Logo di kiri atas gambar
         */
        //define bitmap object for the logo image
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

        //calculate scale
        float scale = (float)(h1 * 0.20 / logoBitmap.getHeight());
        //create a matrix object
        Matrix matrix = new Matrix();
        //setup scaling
        matrix.postScale(scale, scale);
        //setup location
        RectF r = new RectF(0, 0,  logoBitmap.getWidth(), logoBitmap.getHeight());
        matrix.mapRect(r);
        // The translate runs after the scale, so the 5 dp offset is not scaled.
        matrix.postTranslate(dp2px(5), dp2px(5));
        //draw the bitmap using the specified matrix
        canvas.drawBitmap(logoBitmap, matrix, paint);

        // The decoded logo is only needed for this one draw, so its memory is released right away.
        if(logoBitmap != null)
            logoBitmap.recycle();

        /*
            Tanggal dan jam di kanan bawah gambar
         */
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor("#ffc107"));
        p.setTextSize(dp2px(4));

        Rect bounds = new Rect();
        p.getTextBounds(datetime, 0, datetime.length(), bounds);

        // The text's right edge sits 5 dp from the right border, and its baseline sits 5 dp above
        // the bottom border.
        canvas.drawText(datetime,w1 - bounds.width() - dp2px(5), h1 - dp2px(5), p);
        return originalImage;
    }

    /**
     * Rounds to the nearest pixel; for example, at density 2.0, dp2px(5) = (int)(10 + 0.5) = 10.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Makes the GIS folder in the app's own cache if it is missing; the copy is deleted once it is
     * compressed. Names come from the current millisecond, so two calls in the same millisecond
     * return the same file.
     */
    private File createTempFile() {

        File dir = new File(getActivity().getCacheDir(), "/GIS/");

        if(!dir.exists()){
            dir.mkdir();
        }

        return new File(dir, "GIS" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Encodes the bitmap as PNG, a lossless format, so the quality of 100 has no effect. The bytes
     * become Base64 text for the presenter, and Base64.DEFAULT inserts line breaks.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
}
