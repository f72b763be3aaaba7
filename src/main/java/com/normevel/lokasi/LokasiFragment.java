/*
 * Shows the area's name and visit text as labels, plus a map with one marker at the area and one
 * at the device, framed so both fit. The texts and positions are read from the fragment's
 * arguments, which newInstance copies from the activity's extras. The map arrives asynchronously
 * from the child SupportMapFragment, which calls onMapReady back. setPresenter must have run
 * before onResume, which calls subscribe; onPause calls unsubscribe.
 */
package com.normevel.lokasi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.normevel.R;

/**
 * Shows the area's position and the device's position on one map. The positions, the area name
 * and the visit come as arguments with the keys LokasiActivity is started with.
 */
public class LokasiFragment extends Fragment implements LokasiContract.View, OnMapReadyCallback {

    private LokasiContract.Presenter mPresenter;

    public static LokasiFragment newInstance(Bundle args) {
        LokasiFragment fragment = new LokasiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(LokasiContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's injection calls LokasiPresenter.setupListeners, which sets mPresenter in
        // onCreate, ahead of the fragment resuming.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lokasi, container, false);
        ((TextView) root.findViewById(R.id.txtName)).setText(getArguments().getString("name"));
        ((TextView) root.findViewById(R.id.txtKunjungan)).setText(getArguments().getString("kunjungan"));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Bundle args = getArguments();
        // Bundle.getDouble gives 0.0 for a missing key, so absent extras put a marker at latitude
        // 0, longitude 0.
        LatLng area = new LatLng(args.getDouble("arealat"), args.getDouble("arealong"));
        LatLng device = new LatLng(args.getDouble("devicelat"), args.getDouble("devicelong"));
        googleMap.addMarker(new MarkerOptions().position(area).title(args.getString("name")));
        googleMap.addMarker(new MarkerOptions().position(device).title("Lokasi anda"));
        // The bounds cover both markers, and 100 is the padding in pixels around them. When the
        // area and the device are at the same point, the bounds shrink to that point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder().include(area).include(device).build(), 100));
    }
}
