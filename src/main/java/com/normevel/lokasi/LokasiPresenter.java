package com.normevel.lokasi;

import android.support.annotation.NonNull;

import com.normevel.data.source.remote.GisService;
import com.normevel.util.schedulers.BaseSchedulerProvider;

import javax.inject.Inject;

/**
 * Presenter of the location screen. The area's and the device's positions come with the intent,
 * so nothing is fetched.
 */
public class LokasiPresenter implements LokasiContract.Presenter {

    private final LokasiContract.View mView;

    @Inject
    public LokasiPresenter(@NonNull LokasiContract.View view, @NonNull GisService gisService,
                           @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = view;
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }
}
