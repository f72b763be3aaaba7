/*
 * Sets ErrorUtils' mRetrofit from a provider, calling the provider on each injectMembers call;
 * ErrorUtils_Factory takes a MembersInjector of this type and runs it on every instance it
 * creates.
 */
package com.normevel.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ErrorUtils_MembersInjector implements MembersInjector<ErrorUtils> {
  private final Provider<Retrofit> mRetrofitProvider;

  public ErrorUtils_MembersInjector(Provider<Retrofit> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  public static MembersInjector<ErrorUtils> create(Provider<Retrofit> mRetrofitProvider) {
    return new ErrorUtils_MembersInjector(mRetrofitProvider);
  }

  @Override
  public void injectMembers(ErrorUtils instance) {
    // A null target is rejected with its own message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRetrofit = mRetrofitProvider.get();
  }
}
