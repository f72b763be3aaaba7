/*
 * Completes a constructed DetilKomplainPresenter by setting its two field-injected members from
 * providers and then calling its @Inject method setupListeners. injectMembers does all three steps
 * in that order. The static helpers each do one step alone, so a caller using them must keep the
 * same order itself.
 */
package com.normevel.detilkomplain;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetilKomplainPresenter_MembersInjector
        implements MembersInjector<DetilKomplainPresenter> {
    /**
     * Each provider is queried once per injected instance, in injectMembers or in the matching
     * static helper.
     */
    private final Provider<ErrorUtils> mErrorHandlerProvider;

    private final Provider<SharedPreferences> mSharedPreferencesProvider;

    public DetilKomplainPresenter_MembersInjector(
            Provider<ErrorUtils> mErrorHandlerProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    }

    public static MembersInjector<DetilKomplainPresenter> create(
            Provider<ErrorUtils> mErrorHandlerProvider,
            Provider<SharedPreferences> mSharedPreferencesProvider) {
        return new DetilKomplainPresenter_MembersInjector(
                mErrorHandlerProvider, mSharedPreferencesProvider);
    }

    @Override
    public void injectMembers(DetilKomplainPresenter instance) {
        // Fails fast with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
        // Runs last so the view receives a presenter whose error handler and preferences are
        // already set.
        instance.setupListeners();
    }

    public static void injectMErrorHandler(
            DetilKomplainPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
        instance.mErrorHandler = mErrorHandlerProvider.get();
    }

    public static void injectMSharedPreferences(
            DetilKomplainPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
    }

    /**
     * Registers the presenter with the view without setting either field.
     */
    public static void injectSetupListeners(DetilKomplainPresenter instance) {
        instance.setupListeners();
    }
}
