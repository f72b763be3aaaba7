/*
 * Fills TimerPresenter's field dependencies and then runs its injected method. injectMembers
 * rejects null, sets the preferences and error handler from their providers, and calls
 * setupListeners last, so the presenter is complete before it registers with the view. The static
 * helpers each perform one of these steps alone and do not check for null.
 */
package com.normevel.checkin.timer;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerPresenter_MembersInjector implements MembersInjector<TimerPresenter> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<ErrorUtils> mErrorHandlerProvider;

  public TimerPresenter_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ErrorUtils> mErrorHandlerProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<TimerPresenter> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<ErrorUtils> mErrorHandlerProvider) {
    return new TimerPresenter_MembersInjector(mSharedPreferencesProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(TimerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mErrorHandler = mErrorHandlerProvider.get();
    // Must stay after the field assignments, because registering hands the presenter to the view,
    // which may call saveTimer and need both fields.
    instance.setupListeners();
  }

  public static void injectMSharedPreferences(
      TimerPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMErrorHandler(
      TimerPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectSetupListeners(TimerPresenter instance) {
    instance.setupListeners();
  }
}
