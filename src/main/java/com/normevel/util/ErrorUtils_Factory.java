/*
 * Creates a new ErrorUtils on each get and fills its injected fields through the members injector
 * before returning it, so mRetrofit is set by the time the caller has the object.
 */
package com.normevel.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ErrorUtils_Factory implements Factory<ErrorUtils> {
  private final MembersInjector<ErrorUtils> errorUtilsMembersInjector;

  public ErrorUtils_Factory(MembersInjector<ErrorUtils> errorUtilsMembersInjector) {
    this.errorUtilsMembersInjector = errorUtilsMembersInjector;
  }

  @Override
  public ErrorUtils get() {
    return MembersInjectors.injectMembers(errorUtilsMembersInjector, new ErrorUtils());
  }

  public static Factory<ErrorUtils> create(MembersInjector<ErrorUtils> errorUtilsMembersInjector) {
    return new ErrorUtils_Factory(errorUtilsMembersInjector);
  }
}
