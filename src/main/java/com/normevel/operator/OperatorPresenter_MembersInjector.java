/*
 * Completes an OperatorPresenter after its constructor has run: it sets the error handler and
 * preferences from their providers and then calls setupListeners. The field assignments come
 * before that call, so both fields are set by the time the view receives the presenter. The static
 * helpers perform each step on its own.
 */
package com.normevel.operator;

import android.content.SharedPreferences;

import com.normevel.util.ErrorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorPresenter_MembersInjector implements MembersInjector<OperatorPresenter> {
  private final Provider<ErrorUtils> mErrorHandlerProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public OperatorPresenter_MembersInjector(
      Provider<ErrorUtils> mErrorHandlerProvider, 
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<OperatorPresenter> create(
      Provider<ErrorUtils> mErrorHandlerProvider, 
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new OperatorPresenter_MembersInjector(
        mErrorHandlerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(OperatorPresenter instance) {  
    // A null instance is rejected up front, so no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.setupListeners();
  }

  /**
   * Each helper calls its provider's get again on every call; it does not reuse a value from
   * injectMembers.
   */
  public static void injectMErrorHandler(OperatorPresenter instance, Provider<ErrorUtils> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMSharedPreferences(OperatorPresenter instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  public static void injectSetupListeners(OperatorPresenter instance) {
    instance.setupListeners();
  }
}
