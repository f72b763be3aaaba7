/*
 * Shows the signed-in user's name and photo, and lets them change their password and take a new
 * profile photo. onCreateView binds the views and injects a presenter that holds this fragment as
 * its view. It then reads the nama, role, nik and foto values from SharedPreferences. Password
 * changes and photo uploads go to the presenter, which calls back showProgress, hideProgress,
 * showMessage, resetForm and showFoto. onPause tells the presenter to drop pending requests.
 */
package com.normevel.mainmenu.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.normevel.util.ImageConverters;
import com.normevel.util.ImagePicker;
import com.normevel.util.Sources;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.inject.Inject;

public class ProfileFragment extends Fragment implements ProfileContract.View {
    @Inject
    ProfilePresenter mPresenter;

    @BindView(R.id.txtNama) TextView txtNama;
    @BindView(R.id.etPassLama) EditText etPassLama;
    @BindView(R.id.etPassBaru) EditText etPassBaru;
    @BindView(R.id.etPassUlang) EditText etPassUlang;
    @BindView(R.id.imgPhoto) ImageView imgPhoto;
    @BindView(R.id.btnSimpan) Button btnSimpan;
    @Inject
    SharedPreferences mSharedPreferences;
    private ProgressDialog pdialog;
    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Left empty because the presenter arrives through the injected mPresenter field, not through
     * this callback.
     */
    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Views must be bound before the listeners and text below are set on them.
        ButterKnife.bind(this, view);
        // Injection has to finish before mSharedPreferences is read and mPresenter is used below.
        // A new component is built on every view creation, so each recreated view gets a new
        // presenter tied to this fragment.
        DaggerProfileComponent.builder()
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .profilePresenterModule(new ProfilePresenterModule(this))
                .build()
                .inject(this);
        etPassLama.setTransformationMethod(new PasswordTransformationMethod());
        etPassBaru.setTransformationMethod(new PasswordTransformationMethod());
        etPassUlang.setTransformationMethod(new PasswordTransformationMethod());
        txtNama.setText(mSharedPreferences.getString("nama", ""));
        // Role "kl" sends the change through updatePassKlien. Any other value, including a missing
        // role read as "", uses updatePass. Either is sent only when the repeat field matches.
        if(mSharedPreferences.getString("role", "").equalsIgnoreCase("kl")){
            btnSimpan.setOnClickListener(view1 -> {
                // The comparison is exact and case-sensitive. Two empty fields count as equal, so
                // an empty new password still reaches the presenter.
                if (!etPassBaru.getText().toString().equals(etPassUlang.getText().toString()))
                    showMessage("Ulangi password baru tidak sama dengan password baru");
                else
                    mPresenter.updatePassKlien(mSharedPreferences.getString("nik", ""), etPassLama.getText().toString(), etPassBaru.getText().toString());
            });
        } else{
            btnSimpan.setOnClickListener(view1 -> {
                if (!etPassBaru.getText().toString().equals(etPassUlang.getText().toString()))
                    showMessage("Ulangi password baru tidak sama dengan password baru");
                else
                    mPresenter.updatePass(mSharedPreferences.getString("nik", ""), etPassLama.getText().toString(), etPassBaru.getText().toString());
            });
        }
        // An empty or missing stored URL skips loading and leaves whatever image the layout sets.
        if(!mSharedPreferences.getString("foto", "").equalsIgnoreCase("")){
            Glide.with(getActivity()).load(mSharedPreferences.getString("foto", "")).fitCenter().into(imgPhoto);
        }
        imgPhoto.setOnClickListener(view1 -> ambilFoto());
        return view;
    }

    private void ambilFoto(){
        // Only the camera is offered. The chosen entry is matched by its label, so these strings
        // and the checks below must change together.
        final CharSequence[] items = {"Ambil Foto", "Batal"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Tambah Foto");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Ambil Foto")) {
                pickImageFromSource(Sources.CAMERA);
            }  else if (items[item].equals("Batal")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void pickImageFromSource(Sources source) {
        // Asks for an image, copies the returned uri into a fresh cache file, and compresses it to
        // a bitmap at most 300 pixels high for onImagePicked. Any failure along the chain shows
        // the throwable's text in a long toast instead.
        ImagePicker.with(getActivity())
                .requestImage(source)
                .flatMap(uri -> ImageConverters.uriToFile(getActivity(), uri, createTempFile()))
                .subscribe(file -> {
                    Compressor compressor = new Compressor.Builder(getActivity())
                                    .setQuality(100)
                                    .setMaxHeight(300)
                                    .build();
                    onImagePicked(compressor.compressToBitmap(file));
                    // The bitmap is already in memory, so the temporary copy is no longer needed.
                    file.delete();
                }, throwable -> Toast.makeText(getActivity(), String.format("Error: %s", throwable), Toast.LENGTH_LONG).show());
    }

    private void onImagePicked(Bitmap bitmap) {
        // Role "kl", in any letter case, puts the nik in the second argument and "" in the first,
        // and other roles do the reverse. For example, role "KL" with nik "123" calls
        // updateFoto("", "123", data).
        if(mSharedPreferences.getString("role", "").equalsIgnoreCase("kl")){
            mPresenter.updateFoto("",  mSharedPreferences.getString("nik", ""), getStringImage(bitmap));
        } else{
            mPresenter.updateFoto(mSharedPreferences.getString("nik", ""), "", getStringImage(bitmap));
        }
    }


    /**
     * The file goes in the app's own cache, named with the current millisecond count plus ".jpg", and
     * is deleted once compressed.
     */
    private File createTempFile() {
        return new File(getActivity().getCacheDir(),
                System.currentTimeMillis() + ".jpg");
    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect, and Base64.DEFAULT wraps the
        // output with line breaks.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions, so a request still running when the screen pauses
        // never calls back into this fragment.
        mPresenter.unsubscribe();
    }

    @Override
    public void showMessage(String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
        // getButton only returns the button once the dialog is shown, so the color is set after
        // show().
        alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void resetForm() {
        etPassLama.setText("");
        etPassBaru.setText("");
        etPassUlang.setText("");
    }

    @Override
    public void showFoto(String url) {
        // Saving the URL under "foto" lets the next onCreateView load it, and commit writes
        // synchronously before the images update. The image goes into both this fragment's view
        // and MainActivity's photo view.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("foto", url);
        editor.commit();
        Glide.with(getActivity()).load(url).fitCenter().into(imgPhoto);
        Glide.with(getActivity()).load(url).fitCenter().into(MainActivity.imgPhoto);
    }

    @Override
    public void showProgress() {
        // The dialog is kept so hideProgress can dismiss it, and each call replaces the reference.
        pdialog=ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    @Override
    public void hideProgress() {
        // Expects showProgress to have run first, as every presenter request does before its
        // callbacks.
        pdialog.dismiss();
    }
}
