/*
 * Finishes LokasiPresenter setup after construction by calling its setupListeners method. This
 * happens either through injectMembers, which rejects a null presenter, or through the static
 * injectSetupListeners helper, which has no null check.
 */
package com.normevel.lokasi;

import dagger.MembersInjector;

public final class LokasiPresenter_MembersInjector implements MembersInjector<LokasiPresenter> {
  @Override
  public void injectMembers(LokasiPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.setupListeners();
    }
  }

  public static MembersInjector<LokasiPresenter> create() {
    return new LokasiPresenter_MembersInjector();
  }

  public static void injectSetupListeners(LokasiPresenter instance) {
    instance.setupListeners();
  }
}
