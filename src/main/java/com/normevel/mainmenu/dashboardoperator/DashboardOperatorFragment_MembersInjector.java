/*
 * Fills the two @Inject fields of DashboardOperatorFragment, the presenter and the
 * SharedPreferences, from the providers it is built with. Each injection calls get() on both
 * providers again, so whether the same objects come back depends on how each provider was bound.
 */
package com.normevel.mainmenu.dashboardoperator;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardOperatorFragment_MembersInjector
		implements MembersInjector<DashboardOperatorFragment> {
	private final Provider<DashboardOperatorPresenter> mPresenterProvider;

	private final Provider<SharedPreferences> mSharedPreferencesProvider;

	public DashboardOperatorFragment_MembersInjector(
			Provider<DashboardOperatorPresenter> mPresenterProvider,
			Provider<SharedPreferences> mSharedPreferencesProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mSharedPreferencesProvider = mSharedPreferencesProvider;
	}

	public static MembersInjector<DashboardOperatorFragment> create(
			Provider<DashboardOperatorPresenter> mPresenterProvider,
			Provider<SharedPreferences> mSharedPreferencesProvider) {
		return new DashboardOperatorFragment_MembersInjector(
				mPresenterProvider, mSharedPreferencesProvider);
	}

	@Override
	public void injectMembers(DashboardOperatorFragment instance) {
		// A null fragment is rejected with a NullPointerException before either field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.mPresenter = mPresenterProvider.get();
		instance.mSharedPreferences = mSharedPreferencesProvider.get();
	}

	/**
	 * Static helpers set one field each, for callers that inject the fields one at a time.
	 */
	public static void injectMPresenter(
			DashboardOperatorFragment instance,
			Provider<DashboardOperatorPresenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}

	public static void injectMSharedPreferences(
			DashboardOperatorFragment instance,
			Provider<SharedPreferences> mSharedPreferencesProvider) {
		instance.mSharedPreferences = mSharedPreferencesProvider.get();
	}
}
