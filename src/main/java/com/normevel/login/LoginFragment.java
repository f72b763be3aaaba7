/*
 * Shows a login form and sends the entered credentials, together with the device's latest
 * location, to the presenter. Each resume subscribes the presenter and shows a settings dialog if
 * the GPS provider is off. It then starts fused location updates, or asks for fine location
 * permission first; each pause stops them. The location callback keeps the newest fix in
 * mLastLocation, which the login button reads. onResume dereferences the presenter and location
 * manager, so both must be injected before it runs; onCreateView builds the dialog and location
 * client that onResume relies on.
 */
package com.normevel.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.mainmenu.MainActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LoginFragment extends Fragment implements LoginContract.View {

    /**
     * ButterKnife.bind in onCreateView assigns this field and the three below; they are null
     * before that and after the binding is cleared.
     */
    @BindView(R.id.txtStatusGps)
    TextView txtStatusGps;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etNIK)
    EditText etNIK;

    /**
     * Set through setPresenter; onResume, onPause and the login click use it without a null check,
     * so it must be assigned before the fragment resumes.
     */
    private LoginContract.Presenter mPresenter;
    private AlertDialog.Builder builder;
    /**
     * Built once in setDialogGps and reused by showDialogGps, so repeated resumes with GPS off
     * reuse one dialog instead of creating new ones.
     */
    private AlertDialog mDialog;
    /**
     * Holds the dialog from the most recent showProgress call; hideProgress dismisses only that
     * instance.
     */
    private ProgressDialog pdialog;

    //Location Var
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    private LocationManager mLocationManager;

    /**
     * Latest fix delivered by the location callback; it is null until the first result arrives,
     * and until then the login click refuses to proceed.
     */
    public Location mLastLocation;

    private FusedLocationProviderClient mFusedLocationClient;

    private LocationRequest mLocationRequest;

    private LocationCallback mLocationCallback;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed before the GPS and permission checks, so it is active while
        // location work starts.
        mPresenter.subscribe();
        //Cek Status Gps HP
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Status text and dialog are refreshed on every resume, so coming back from the
            // location settings screen updates the label.
            showDialogGps();
            txtStatusGps.setText("OFF");
        } else {
            txtStatusGps.setText("ON");
        }

        // Tugas GPS,
        if (checkPermissions()) {
            // Updates start only when fine location is already granted; otherwise a permission
            // request is sent and updates start later from onRequestPermissionsResult.
            startLocationUpdates();
        } else if (!checkPermissions()) {
            requestPermissions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed before the presenter is unsubscribed, so no location callbacks
        // arrive while the fragment is paused.
        stopLocationUpdates();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root;

        // API levels 21 and 22 get a separate layout; every other level uses the default one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            root = inflater.inflate(R.layout.fragment_login_21, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_login, container, false);
        }
        // Binding must follow inflation so the fields are non-null before the listener and
        // transformation below use them.
        ButterKnife.bind(this, root);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());

        btnLogin.setOnClickListener(v -> {
            // Text is not trimmed, so a field holding only spaces passes this check.
            if (etNIK.getText().toString().equalsIgnoreCase("") || etPassword.getText().toString().equalsIgnoreCase("")) {
                showMessage("Username dan Password harus terisi");
            } else {
                if (mLastLocation != null) {
                    // Coordinates go to the presenter as decimal strings, for example a latitude
                    // of -6.2 becomes "-6.2".
                    mPresenter.login(etNIK.getText().toString(), etPassword.getText().toString(),
                            String.valueOf(mLastLocation.getLatitude()), String.valueOf(mLastLocation.getLongitude()));
                } else {
                    showMessage("Lokasi anda belum terdeteksi");
                }
            }
        });

        // The dialog and location client are created here because onResume uses them right after
        // the view is created.
        setDialogGps();
        setLocationUpdate();

        return root;
    }

    public void setDialogGps() {
        builder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gps, null);
        builder.setView(mView);
        mDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; only the button below does.
        mDialog.setCancelable(false);
        Button btnTurn = mView.findViewById(R.id.btnTurn);
        btnTurn.setOnClickListener(v -> {
            mDialog.dismiss();
            // Opens the system location settings; when the user returns, onResume checks the
            // provider again.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
    }

    public void showDialogGps() {
        // Guard keeps a second resume with GPS still off from calling show on an already visible
        // dialog.
        if (!mDialog.isShowing())
            mDialog.show();
    }

    @Override
    public void showProgress() {
        pdialog = ProgressDialog.show(getActivity(), "", "Mohon maaf, silahkan tunggu sampai proses selesai.");
    }

    @Override
    public void hideProgress() {
        pdialog.dismiss();
    }

    @Override
    public void navigateToMainMenu(int birthDateStatus, String password) {
        Intent mainIntent = new Intent(getActivity(), MainActivity.class);
        // The presenter passes 0 when the user's birth date is null, and only then is the extra
        // added.
        if (birthDateStatus == 0) {
            mainIntent.putExtra("tgl_lahir", "lahir");
        }

        mainIntent.putExtra("password", password);
        startActivity(mainIntent);
        // The hosting activity is finished so pressing back in the main menu does not return to
        // login.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(msg);
        alert.setPositiveButton("Ok", (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // getButton is called after show because the dialog's buttons exist only once it has been
        // shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setLocationManager(LocationManager lm) {
        mLocationManager = lm;
    }

    // Tugas untuk Mengambil Lokasi Pengguna
    public void setLocationUpdate() {
        // The client is bound to the hosting activity, which must already be attached when
        // onCreateView calls this.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // High accuracy, a 10000 ms requested interval, and at most one update every 5000 ms when
        // fixes come faster.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Each result overwrites the previous fix; the value is kept after updates stop,
                // so a stale fix can still be used for login.
                mLastLocation = locationResult.getLastLocation();
            }
        };
    }

    // Starting Location Update
    private void startLocationUpdates() {
        // Looper.myLooper() delivers callbacks on the calling thread's looper, which is the main
        // thread when called from onResume or the permission callback.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    //Stopping Location Update
    private void stopLocationUpdates() {
        // Removal uses the same callback instance that was registered in startLocationUpdates.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    // Check Permissions
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    // Request Permissions
    private void requestPermissions() {
        // Both branches send the same single-permission request through the hosting activity with
        // code 34.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    // Performing after requesting permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the permission dialog was dismissed without an answer.
            if (grantResults.length <= 0) {
                Toast.makeText(getActivity(), "Anda tidak mengijinkan untuk mendapatkan Lokasi anda", Toast.LENGTH_SHORT).show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                // On denial the app's system details screen is opened so the user can grant
                // location there; the package name is fixed rather than read from the context.
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", "com.normevel", null));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }
    }
}
