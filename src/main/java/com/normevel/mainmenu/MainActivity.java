/*
 * Main screen after login. It reads the stored role code from shared preferences and builds that
 * role's four tab fragments, drawer menu and toolbar menu, then hands data fetching to the
 * injected presenter, which answers through the view callbacks further down (setJenis, setArea,
 * setNotif, the dialogs and the navigation methods). Notifications are fetched again on every
 * resume and split into an unread count for the toolbar badge and a filtered list for the
 * notification dialog. Location updates run only between onResume and onPause. Several public
 * static fields hold state that code outside this class can read or set.
 */
package com.normevel.mainmenu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Area;
import com.normevel.data.model.JenisKomplain;
import com.normevel.data.model.Komplain;
import com.normevel.detilaktivitas.DetilAktivitasActivity;
import com.normevel.detilkomplain.DetilKomplainActivity;
import com.normevel.login.LoginActivity;
import com.normevel.mainmenu.dashboardclient.DashboardClientFragment;
import com.normevel.mainmenu.dashboardoperator.DashboardOperatorFragment;
import com.normevel.mainmenu.dashboardpengawas.DashboardPengawasFragment;
import com.normevel.mainmenu.komplain.KomplainFragment;
import com.normevel.mainmenu.kontak.KontakFragment;
import com.normevel.mainmenu.profile.ProfileFragment;
import com.normevel.mainmenu.riwayataktivitas.RiwayatAktivitasSelesaiFragment;
import com.normevel.mainmenu.riwayataktivitas.TabRiwayatFragment;
import com.normevel.mainmenu.riwayataktivitas.TabRiwayatSpvFragment;
import com.normevel.mainmenu.skp.SKPFragment;
import com.normevel.riwayatnotif.RiwayatNotifActivity;
import com.normevel.util.BadgeDrawable;
import com.normevel.util.TimeFormater;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as the drawer's item listener and as the presenter's view. Every role-dependent branch
 * compares jabatan case-insensitively against the codes "kl", "op", "pe" and "spv", and does
 * nothing for any other value.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MainMenuContract.View {
    /**
     * Tab positions follow the order of addFrag calls in onCreate, and the drawer and menu
     * handlers select tabs by those fixed indexes.
     */
    @BindView(R.id.tabanim_tabs)
    TabLayout tabLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.nav_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabanim_viewpager)
    ViewPager viewPager;

    /**
     * Null until the Dagger injection in onCreate runs, so nothing may touch it before that call.
     */
    @Inject
    MainMenuPresenter mPresenter;

    /**
     * Holds the logged-in user's values under the keys role, nama, foto, nik, posisi and telfon;
     * navigateToLogin writes islogin.
     */
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Replaced by each location callback and null until the first fix arrives. Being static, it
     * keeps the last fix after this activity is gone.
     */
    public static Location mLastLocation;
    /**
     * Static handle to the drawer header photo, set in onCreate and cleared in onDestroy only
     * while it still points at this instance's view.
     */
    public static CircleImageView imgPhoto;
    /**
     * One-shot request: when it is 1 at resume, tab 1 is selected and the flag goes back to 0.
     */
    public static int flagInputAktv = 0;

    private AlertDialog mDialogPassword;
    private ActionBarDrawerToggle mDrawerToggle;
    private TextView txttitle;
    private ViewPagerAdapter adapter;
    /**
     * Role code read once in onCreate. The empty default matches no branch, so without a stored
     * role no tabs are added.
     */
    private String jabatan = "";
    /**
     * Null until the date picker delivers a date; the birth date button sends whatever it holds at
     * that moment.
     */
    private String tanggal;
    /**
     * Shared by setDialogNotif and setDialogKontak, each of which replaces it with a new builder.
     */
    private AlertDialog.Builder builder;

    /**
     * Assigned by setJenis and setArea from presenter results; both stay null until those
     * callbacks run.
     */
    public static ArrayList<JenisKomplain> mListJenisKomplain;
    public static ArrayList<Area> mListArea;

    /**
     * Reused by the birth date, notification and contact dialogs, so hideDialog dismisses
     * whichever of them assigned it last.
     */
    private AlertDialog mDialog;
    private RecyclerView mRvNotif;
    /**
     * Null until the notification dialog is first opened; after that, setNotif pushes fresh data
     * into it.
     */
    private ListNotifAdapter mAdapterNotifKlien;
    /**
     * Layered toolbar notification icon. It stays null for "op" and until onCreateOptionsMenu
     * runs.
     */
    private LayerDrawable icon;
    /**
     * Unread count kept as text, so it can be applied when the menu is created after setNotif has
     * run.
     */
    private String countNotif = "0";
    private ArrayList<Komplain> mListNotif = new ArrayList<>();
    private ArrayList<Komplain> mListNotifFilter = new ArrayList<>();

    /**
     * Today's date as "dd MMM yyyy", computed once in onCreate and compared against each read
     * notification's creation date in setNotif.
     */
    private String tglNotif = "";
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    /**
     * Only this request code is handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Set once a denial has sent the user to the settings, so coming back does not ask again.
     */
    private boolean mLocationDenied = false;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the annotated fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        DaggerMainMenuComponent.builder()
                .gisServiceComponent(((GisApplication) getApplication()).getGisServiceComponent())
                .mainMenuPresenterModule(new MainMenuPresenterModule(this))
                .build().inject(this);

        jabatan = mSharedPreferences.getString("role", "");
        txttitle = mToolbar.findViewById(R.id.title);
        setSupportActionBar(mToolbar);
        // The toolbar's own title is blanked because the custom title TextView shows the user's
        // name instead.
        getSupportActionBar().setTitle("");
        txttitle.setText(mSharedPreferences.getString("nama", ""));

        // syncState sets the drawer indicator to match the drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        View header = mNavigationView.getHeaderView(0);
        TextView txtNik = header.findViewById(R.id.txtid);
        TextView txtNama = header.findViewById(R.id.txtnama);
        TextView txtRole = header.findViewById(R.id.txtrole);
        imgPhoto = header.findViewById(R.id.photo);

        // Glide loads the photo only when a non-empty foto value is stored; otherwise the header
        // keeps the layout's default image.
        if (!mSharedPreferences.getString("foto", "").equalsIgnoreCase("")) {
            Glide.with(this.getApplicationContext())
                    .load(mSharedPreferences.getString("foto", ""))
                    .fitCenter()
                    .into(imgPhoto);
        }

        txtNama.setText(mSharedPreferences.getString("nama", ""));

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // For "kl" the pager is not attached here. getJenisKomplain leads to setJenis, which
        // attaches it, so tabs appear only after complaint types arrive. Tab order is Dashboard 0,
        // Komplain 1, Survey 2, Profile 3.
        if (jabatan.equalsIgnoreCase("kl")) {
            adapter.addFrag(new DashboardClientFragment(), "Dashboard", R.drawable.ic_dashboard_press);
            adapter.addFrag(new KomplainFragment(), "Komplain", R.drawable.ic_complain_press);
            adapter.addFrag(new SKPFragment(), "Survey", R.drawable.ic_skp_press);
            adapter.addFrag(new ProfileFragment(), "Profile", R.drawable.ic_profile_press);
            mNavigationView.inflateMenu(R.menu.menu_drawer_client);
            mPresenter.getJenisKomplain();

            txtNik.setText("Username : " + mSharedPreferences.getString("nik", ""));
            txtRole.setText("Login sebagai Klien");
        } else if (jabatan.equalsIgnoreCase("op")) {
            adapter.addFrag(new DashboardOperatorFragment(), "Dashboard", R.drawable.ic_dashboard_press);
            adapter.addFrag(new RiwayatAktivitasSelesaiFragment(), "Riwayat", R.drawable.ic_riwayat_press);
            adapter.addFrag(new ProfileFragment(), "Profile", R.drawable.ic_profile_press);
            adapter.addFrag(new KontakFragment(), "Contact", R.drawable.ic_contact_press);
            mNavigationView.inflateMenu(R.menu.menu_drawer_operator_client);
            setViewPager();

            txtNik.setText("NIK : " + mSharedPreferences.getString("nik", ""));
            txtRole.setText("Login sebagai " + mSharedPreferences.getString("posisi", ""));
        } else if (jabatan.equalsIgnoreCase("pe")) {
            adapter.addFrag(new DashboardPengawasFragment(), "Dashboard", R.drawable.ic_dashboard_press);
            adapter.addFrag(new TabRiwayatFragment(), "Riwayat", R.drawable.ic_riwayat_press);
            adapter.addFrag(new ProfileFragment(), "Profile", R.drawable.ic_profile_press);
            adapter.addFrag(new KontakFragment(), "Contact", R.drawable.ic_contact_press);
            mNavigationView.inflateMenu(R.menu.menu_drawer_operator_client);
            setViewPager();

            txtNik.setText("NIK : " + mSharedPreferences.getString("nik", ""));
            txtRole.setText("Login sebagai " + mSharedPreferences.getString("posisi", ""));
        } else if (jabatan.equalsIgnoreCase("spv")) {
            adapter.addFrag(new DashboardPengawasFragment(), "Dashboard", R.drawable.ic_dashboard_press);
            adapter.addFrag(new TabRiwayatSpvFragment(), "Riwayat", R.drawable.ic_riwayat_press);
            adapter.addFrag(new ProfileFragment(), "Profile", R.drawable.ic_profile_press);
            adapter.addFrag(new KontakFragment(), "Contact", R.drawable.ic_contact_press);
            mNavigationView.inflateMenu(R.menu.menu_drawer_operator_client);
            setViewPager();

            txtNik.setText("NIK : " + mSharedPreferences.getString("nik", ""));
            txtRole.setText("Login sebagai " + mSharedPreferences.getString("posisi", ""));
        }

        // Keeps the drawer in step with the tabs: selecting tab n checks the drawer menu item at
        // index n.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                mNavigationView.getMenu().getItem(tab.getPosition()).setChecked(true);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Camera permission is requested with code 201. onRequestPermissionsResult acts only on
        // REQUEST_PERMISSIONS_REQUEST_CODE, so nothing follows from this answer here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 201);
        }

        Calendar calendar = Calendar.getInstance();
        // Today is formatted as "dd-MM-yyyy" and then converted to "dd MMM yyyy" by TimeFormater,
        // giving the form setNotif compares against.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(calendar.getTime());
        TimeFormater timeFormater = new TimeFormater();
        tglNotif = timeFormater.formattedDateFromString("dd-MM-yyyy", "dd MMM yyyy", date);

        // Builds the client, request and callback that onResume needs. onCreate always runs before
        // onResume, so they exist by the time updates start.
        setLocationUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static header photo unless a newer main screen has set its own.
        if (imgPhoto == mNavigationView.getHeaderView(0).findViewById(R.id.photo)) {
            imgPhoto = null;
        }
    }

    /**
     * Back first closes an open drawer and only otherwise leaves the screen.
     */
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pairs with onResume: location updates stop and the presenter drops its subscriptions
     * whenever the screen is not in front.
     */
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
        mPresenter.unsubscribe();
    }

    protected void onResume() {
        super.onResume();

        // The push token is sent to the presenter on every resume, not only at login.
        mPresenter.generateToken(FirebaseInstanceId.getInstance().getToken());

        // Notifications are fetched again on each resume for every role except "op". "pe" and
        // "spv" share one call.
        if (jabatan.equalsIgnoreCase("kl")) {
            mPresenter.getNotifKlien();
        } else if (jabatan.equalsIgnoreCase("op")) {

        } else if (jabatan.equalsIgnoreCase("pe")) {
            mPresenter.getNotifPengawas();
        } else if (jabatan.equalsIgnoreCase("spv")) {
            mPresenter.getNotifPengawas();
        }

        if (flagInputAktv == 1) {
            // Index 1 is the history tab for "op", "pe" and "spv" and the complaint tab for "kl".
            tabLayout.getTabAt(1).select();
            flagInputAktv = 0;
        }

        // Without fine location permission a request is made instead, unless a denial has already
        // sent the user to the settings. Its result arrives in onRequestPermissionsResult under
        // REQUEST_PERMISSIONS_REQUEST_CODE.
        if (checkPermissions()) {
            startLocationUpdates();
        } else if (!checkPermissions() && !mLocationDenied) {
            requestPermissions();
        }
    }

    /**
     * Attaches the adapter and replaces each tab with an icon-and-title view, and shows the
     * intent-driven dialogs below. For "kl" it runs when setJenis first delivers.
     */
    public void setViewPager() {
        // Called once for "op", "pe" and "spv" from onCreate, and for "kl" from setJenis.
        viewPager.setAdapter(adapter);
        // A limit of 4 keeps all four pages of every role alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            // Each tab gets a custom view whose icon background and title come from the adapter
            // entry at the same index.
            View view = this.getLayoutInflater().inflate(R.layout.tab_icon_text, null);
            view.findViewById(R.id.icon).setBackgroundResource(adapter.getIcon(i));
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setText(adapter.getPageTitle(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }

        // The birth date and password dialogs open only when the launching intent carries these
        // extras. For "password" only the value "N" (any case) triggers the dialog.
        if (getIntent().hasExtra("tgl_lahir")) {
            setDialogTglLahir();
        }

        if (getIntent().hasExtra("password")) {
            if (getIntent().getStringExtra("password").equalsIgnoreCase("N")) {
                setDialogPassword();
            }
        }
    }

    public void setDialogTglLahir() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_tgl_lahir, null);
        builder.setView(view);
        mDialog = builder.create();
        // Not cancelable, so the dialog stays up until something calls hideDialog.
        mDialog.setCancelable(false);

        final EditText etTglLahir = view.findViewById(R.id.etTglLahir);
        etTglLahir.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date.
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH);
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(MainActivity.this, (picker, pickedYear, pickedMonth, dayOfMonth) -> {
                // DatePickerDialog months are zero-based, so picking the third month gives 2 and
                // is stored as 3. Month and day are not zero-padded, so the stored text has the
                // form year-3-7.
                int monthNumber = pickedMonth + 1;
                tanggal = pickedYear + "-" + monthNumber + "-" + dayOfMonth;

                TimeFormater timeFormater = new TimeFormater();
                // The field shows the date as "dd MMM yyyy" while tanggal keeps the year-month-day
                // form that is sent.
                etTglLahir.setText(timeFormater.formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", tanggal));
            }, year, month, day);
            dialog.show();
        });

        Button btnTurn = view.findViewById(R.id.btnTurn);
        btnTurn.setOnClickListener(v -> {
            // "kl" goes through a separate presenter call; every other role uses addTglLahir.
            if (jabatan.equalsIgnoreCase("kl")) {
                mPresenter.addTglLahirKlien(tanggal);
            } else {
                mPresenter.addTglLahir(tanggal);
            }
        });

        mDialog.show();
    }

    /**
     * Non-cancelable password form. Only the old and the new password are sent, and only when the
     * repeat field matches the new one.
     */
    public void setDialogPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_password, null);
        builder.setView(view);
        mDialogPassword = builder.create();
        // Without cancelation the user can only leave this dialog through hideDialogPassword.
        mDialogPassword.setCancelable(false);

        EditText etPassLama = view.findViewById(R.id.etPassLama);
        EditText etPassBaru = view.findViewById(R.id.etPassBaru);
        EditText etPassUlang = view.findViewById(R.id.etPassUlang);

        etPassLama.setTransformationMethod(new PasswordTransformationMethod());
        etPassBaru.setTransformationMethod(new PasswordTransformationMethod());
        etPassUlang.setTransformationMethod(new PasswordTransformationMethod());

        Button btnTurn = view.findViewById(R.id.btnTurn);
        btnTurn.setOnClickListener(v -> {
            // An exact, case-sensitive comparison; on mismatch only a toast is shown and nothing
            // is sent.
            if (!etPassBaru.getText().toString().equals(etPassUlang.getText().toString())) {
                showToast("Ulangi password baru tidak sama dengan password baru");
            } else if (jabatan.equalsIgnoreCase("kl")) {
                // The stored nik serves as the account identifier for both presenter calls.
                mPresenter.updatePassKlien(mSharedPreferences.getString("nik", ""),
                        etPassLama.getText().toString(), etPassBaru.getText().toString());
            } else {
                mPresenter.updatePass(mSharedPreferences.getString("nik", ""),
                        etPassLama.getText().toString(), etPassBaru.getText().toString());
            }
        });

        mDialogPassword.show();
    }

    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_dashboard:
                tabLayout.getTabAt(0).select();
                break;
            // Riwayat and Komplain both map to tab 1, since that slot holds history or complaints
            // depending on the role.
            case R.id.nav_riwayat:
                tabLayout.getTabAt(1).select();
                break;
            case R.id.nav_komplain:
                tabLayout.getTabAt(1).select();
                break;
            case R.id.nav_skp:
                // Tab 2 is Survey for "kl" and Profile for the other roles.
                tabLayout.getTabAt(2).select();
                break;
            case R.id.nav_contact:
                // Tab 3 is Contact for "op", "pe" and "spv" and Profile for "kl".
                tabLayout.getTabAt(3).select();
                break;
            case R.id.nav_profile:
                // Profile sits at index 3 for "kl" and at index 2 for the other roles, matching
                // the addFrag order in onCreate.
                if (jabatan.equalsIgnoreCase("kl")) {
                    tabLayout.getTabAt(3).select();
                } else if (jabatan.equalsIgnoreCase("op")) {
                    tabLayout.getTabAt(2).select();
                } else if (jabatan.equalsIgnoreCase("pe")) {
                    tabLayout.getTabAt(2).select();
                } else if (jabatan.equalsIgnoreCase("spv")) {
                    tabLayout.getTabAt(2).select();
                }
                break;
            case R.id.nav_logout:
                if (jabatan.equalsIgnoreCase("kl")) {
                    // Logout is routed to a role-specific presenter call; leaving the screen
                    // happens later through navigateToLogin.
                    mPresenter.logoutKlien();
                } else {
                    mPresenter.logout();
                }
                break;
        }

        // The drawer closes after any item, and returning true marks the item as selected.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void setLocationUpdate() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix about every 10 seconds but accepts one every 5 seconds when available.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationCallback = new LocationCallback() {
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The callback only records the newest fix in the static mLastLocation; nothing on
                // this screen reacts to it.
                mLastLocation = locationResult.getLastLocation();
            }
        };
    }

    private void startLocationUpdates() {
        // Looper.myLooper() on the main thread delivers callbacks there. Both callers, onResume
        // and onRequestPermissionsResult, run on the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    private void stopLocationUpdates() {
        // Removing by the same callback instance is what stops the updates started in
        // startLocationUpdates.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return (permissionState == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Either branch sends the same request under REQUEST_PERMISSIONS_REQUEST_CODE, whose
        // answer arrives in onRequestPermissionsResult.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted; the user only gets a toast,
            // and the next resume asks again.
            if (grantResults.length <= 0) {
                Toast.makeText(this, "Anda tidak mengijinkan untuk mendapatkan Lokasi anda", Toast.LENGTH_SHORT).show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granting starts updates right away instead of waiting for the next resume.
                startLocationUpdates();
            } else {
                // On denial the user is sent to the system details page for the package
                // "com.normevel" to grant it manually, once.
                mLocationDenied = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.normevel", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Every role except "op" gets the notification item. Its badge starts at the unread count that
     * setNotif kept ("0" before any) and is stored in icon for later updates by setNotif.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // onCreateOptionsMenu may run after setNotif, so the badge is seeded from the stored
        // countNotif rather than waiting for a new count.
        MenuInflater inflater = getMenuInflater();
        if (jabatan.equalsIgnoreCase("kl")) {
            inflater.inflate(R.menu.menu_main_notif, menu);
            MenuItem itemCart = menu.findItem(R.id.menu_notif);
            // The cast requires the notification item's icon to be a LayerDrawable; setBadgeCount
            // then swaps its ic_badge layer.
            icon = (LayerDrawable) itemCart.getIcon();
            setBadgeCount(this, icon, countNotif);
        } else if (jabatan.equalsIgnoreCase("op")) {
            // "op" gets a menu without the notification item, so icon stays null and setNotif
            // never draws a badge.
            inflater.inflate(R.menu.menu_main, menu);
        } else if (jabatan.equalsIgnoreCase("pe")) {
            inflater.inflate(R.menu.menu_main_notif, menu);
            MenuItem itemCart = menu.findItem(R.id.menu_notif);
            icon = (LayerDrawable) itemCart.getIcon();
            setBadgeCount(this, icon, countNotif);
        } else if (jabatan.equalsIgnoreCase("spv")) {
            inflater.inflate(R.menu.menu_main_notif, menu);
            MenuItem itemCart = menu.findItem(R.id.menu_notif);
            icon = (LayerDrawable) itemCart.getIcon();
            setBadgeCount(this, icon, countNotif);
        }
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_phone:
                // "kl" gets an in-app contact dialog; the other roles open the dialer with the
                // stored telfon number, and nothing happens when that value is empty.
                if (jabatan.equalsIgnoreCase("kl")) {
                    setDialogKontak();
                } else if (jabatan.equalsIgnoreCase("op")) {
                    if (!mSharedPreferences.getString("telfon", "").equalsIgnoreCase("")) {
                        // ACTION_DIAL only fills in the dialer and places no call, so no call
                        // permission is needed.
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mSharedPreferences.getString("telfon", "")));
                        startActivity(intent);
                    }
                } else if (jabatan.equalsIgnoreCase("pe")) {
                    if (!mSharedPreferences.getString("telfon", "").equalsIgnoreCase("")) {
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mSharedPreferences.getString("telfon", "")));
                        startActivity(intent);
                    }
                } else if (jabatan.equalsIgnoreCase("spv")) {
                    if (!mSharedPreferences.getString("telfon", "").equalsIgnoreCase("")) {
                        intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mSharedPreferences.getString("telfon", "")));
                        startActivity(intent);
                    }
                }
                return true;
            case R.id.menu_notif:
                // The notification dialog opens for every role except "op", which has no such item
                // in its menu.
                if (jabatan.equalsIgnoreCase("kl")) {
                    setDialogNotif();
                } else if (jabatan.equalsIgnoreCase("op")) {

                } else if (jabatan.equalsIgnoreCase("pe")) {
                    setDialogNotif();
                } else if (jabatan.equalsIgnoreCase("spv")) {
                    setDialogNotif();
                }
                return true;
            case android.R.id.home:
                // The up button closes the screen with a fade instead of the default transition.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps three parallel lists that addFrag always extends together, so index i in each
     * describes tab i. The fragments are created up front in onCreate and getItem hands out those
     * same instances.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<Integer> mFragmentIcon = new ArrayList<>();

        public void addFrag(Fragment fragment, String title, int icon) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
            this.mFragmentIcon.add(icon);
        }

        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }

        public Integer getIcon(int position) {
            return this.mFragmentIcon.get(position);
        }
    }

    /**
     * Updates the count on the badge layer of the toolbar icon, reusing an existing BadgeDrawable
     * so repeated calls do not stack new badge objects.
     */
    public void setBadgeCount(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate gives this icon its own drawable state, so changing a layer does not affect other
        // users of the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    public void setPresenter(MainMenuContract.Presenter presenter) {

    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void navigateToDetilNotif(String id, ImageView imgNotif, String type) {
        // The unread marker on the tapped row is hidden right away, before the detail screen
        // opens.
        imgNotif.setVisibility(View.GONE);

        Intent intent;
        // "klien" notifications open the complaint detail and every other type opens the activity
        // detail. Both receive the same fixed type "notifpengawas".
        if (type.equalsIgnoreCase("klien")) {
            intent = new Intent(this.getApplicationContext(), DetilKomplainActivity.class);
        } else {
            intent = new Intent(this.getApplicationContext(), DetilAktivitasActivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", "notifpengawas");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void navigateToLogin() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Clearing islogin makes the stored session count as logged out; apply writes it in the
        // background.
        editor.putBoolean("islogin", false);
        editor.apply();

        // Finishing first takes the main screen off the back stack, so back from the login screen
        // cannot return here.
        this.finish();
        startActivity(new Intent(this.getApplicationContext(), LoginActivity.class));
    }

    public void showMessage(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // Retry repeats the fetches for the current role. For "kl" that includes the complaint
        // types, so a failed first load can still attach the pager through setJenis.
        builder.setPositiveButton("Retry", (dialog, which) -> {
            dialog.dismiss();

            if (jabatan.equalsIgnoreCase("kl")) {
                mPresenter.getJenisKomplain();
                mPresenter.getNotifKlien();
            } else if (jabatan.equalsIgnoreCase("op")) {

            } else if (jabatan.equalsIgnoreCase("pe")) {
                mPresenter.getNotifPengawas();
            } else if (jabatan.equalsIgnoreCase("spv")) {
                mPresenter.getNotifPengawas();
            }
        });
        final AlertDialog alerta = builder.create();
        alerta.show();
        // getButton returns the button only after show(), which is why the color is set after
        // showing.
        final Button nbutton = alerta.getButton(AlertDialog.BUTTON_POSITIVE);
        nbutton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    public void showMessageNotif(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        final AlertDialog alerta = builder.create();
        alerta.show();
        final Button nbutton = alerta.getButton(AlertDialog.BUTTON_POSITIVE);
        nbutton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideDialog() {
        // Closes the birth date, notification or contact dialog, whichever last set mDialog.
        mDialog.dismiss();
    }

    public void hideDialogPassword() {
        mDialogPassword.dismiss();
    }

    /**
     * Receiving the complaint types is what attaches the pager for "kl", once; types fetched again
     * by a retry only replace the list.
     */
    public void setJenis(ArrayList<JenisKomplain> listJenis) {
        // Stored in a static field so other code can read the complaint types.
        MainActivity.mListJenisKomplain = listJenis;
        // A null adapter means the pager was never attached, which for "kl" holds until this first
        // delivery.
        if (viewPager.getAdapter() == null) {
            setViewPager();
        }
    }

    public void setArea(ArrayList<Area> listArea) {
        MainActivity.mListArea = listArea;
    }

    /**
     * Keeps the unread count; it reaches the badge once onCreateOptionsMenu has assigned icon, which
     * it does only for the roles with a notification item.
     */
    public void setNotif(ArrayList<Komplain> listNotif) {
        mListNotif = listNotif;
        // Example: three notifications, two with open flag "0" and one read that was created
        // today, give a count of 2 and a filtered list of all three. A read one from an earlier
        // day is dropped.
        int countUnread = 0;

        // The filtered list object is cleared and refilled in place, because an open notification
        // dialog's adapter receives this same list.
        mListNotifFilter.clear();
        // Unread notifications are always listed; read ones only when created today
        for (Komplain mKomplain : mListNotif) {
            if (mKomplain.getLaporan_open_klien().equalsIgnoreCase("0")) {
                countUnread++;
                mListNotifFilter.add(mKomplain);
            } else {
                TimeFormater formater = new TimeFormater();
                // The creation date is converted from "yyyy-MM-dd" to "dd MMM yyyy" so it can be
                // compared with tglNotif.
                String getTgl = formater.formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", mKomplain.getLaporan_date_create());

                if (getTgl.equalsIgnoreCase(tglNotif)) {
                    mListNotifFilter.add(mKomplain);
                }
            }
        }

        countNotif = String.valueOf(countUnread);
        // The badge changes only once the menu exists. Otherwise the count waits in countNotif for
        // onCreateOptionsMenu.
        if (icon != null) {
            setBadgeCount(this, icon, countNotif);
        }
        // Refreshes an open notification dialog's list; the empty-state panel in that dialog is
        // set only when the dialog is built.
        if (mAdapterNotifKlien != null) {
            mAdapterNotifKlien.replaceData(mListNotifFilter);
        }
    }

    public void showMessageForUpdate(String update) {
        // "0" shows an optional notice that can be dismissed with Batal. Any other value shows a
        // non-cancelable dialog with only Update, so the user cannot go on using the screen.
        if (update.equalsIgnoreCase("0")) {
            AlertDialog.Builder builderBatal = new AlertDialog.Builder(this);
            builderBatal.setMessage("Fitur terbaru telah tersedia, silahkan update aplikasi untuk menikmati fitur ini");
            final MainActivity activity = this;
            builderBatal.setPositiveButton("Update", (dialog, which) -> {
                // Update opens the store page in a browser or store app through ACTION_VIEW.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-monitoring.example")));
            });
            builderBatal.setNegativeButton("Batal", (dialog, which) -> dialog.dismiss());
            builderBatal.create().show();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Aplikasi anda telah usang, silahkan update aplikasi anda untuk menggunakan aplikasi");
            final MainActivity activity = this;
            builder.setPositiveButton("Update", (dialog, which) -> {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-monitoring.example")));
            });
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public void updateNotif(String id, ImageView imgNotif, String type) {
        // Called from the notification list adapter; the presenter later calls back
        // navigateToDetilNotif with the same arguments.
        mPresenter.updateNotif(id, imgNotif, type);
    }

    public void setDialogNotif() {
        builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_komplainnotif, null);
        builder.setView(view);

        final LinearLayout llNotFound = view.findViewById(R.id.llNotFound);
        mRvNotif = view.findViewById(R.id.recycler_view);
        mRvNotif.setLayoutManager(new LinearLayoutManager(this));
        mRvNotif.setHasFixedSize(true);
        // Each opening builds a new adapter and fills it from mListNotifFilter. The empty-state
        // panel shows when that list has no entries.
        mAdapterNotifKlien = new ListNotifAdapter(this, new ArrayList<>(), this);
        mRvNotif.setAdapter(mAdapterNotifKlien);

        if (mListNotifFilter.size() > 0) {
            mAdapterNotifKlien.replaceData(mListNotifFilter);
            llNotFound.setVisibility(View.GONE);
        } else {
            llNotFound.setVisibility(View.VISIBLE);
        }

        mDialog = builder.create();
        // Only btnCancel closes this dialog.
        mDialog.setCancelable(false);

        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> mDialog.dismiss());

        Button btnLihat = view.findViewById(R.id.btnLihat);
        // The history screen opens on top while this dialog stays open behind it.
        btnLihat.setOnClickListener(v -> {
            Intent intent= new Intent(getApplicationContext(), RiwayatNotifActivity.class);
            startActivity(intent);
        });

        mDialog.show();
    }

    public void setDialogKontak() {
        builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_kontak, null);
        builder.setView(view);
        mDialog = builder.create();
        // Not cancelable, so btnCancel is the only way to close the contact dialog.
        mDialog.setCancelable(false);

        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }
}
