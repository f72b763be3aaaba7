/*
 * Fills the two @Inject fields of MainMenuPresenter, the error handler and the shared preferences,
 * from providers queried at each injection. injectMembers sets both fields, while the static
 * helpers each set one field from a provider the caller supplies.
 */
package com.normevel.mainmenu;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuPresenter_MembersInjector implements MembersInjector<MainMenuPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public MainMenuPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<MainMenuPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new MainMenuPresenter_MembersInjector(mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MainMenuPresenter instance) {
    // Rejects a null target up front, so the failure names the cause instead of surfacing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call. Whether presenters share one ErrorUtils or
    // SharedPreferences depends on how those providers behave.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectMErrorHandler(
      MainMenuPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(
      MainMenuPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
