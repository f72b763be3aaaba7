/*
 * Supplies the TimerContract.View to the timer component; the activity passes the fragment it
 * hosts, and provideView returns that same instance every time.
 */
package com.normevel.checkin.timer;

import dagger.Module;
import dagger.Provides;

@Module
public class TimerPresenterModule {
  private final TimerContract.View mView;

  public TimerPresenterModule(TimerContract.View mView) {
    this.mView = mView;
  }

  @Provides
  TimerContract.View provideView() {
    return mView;
  }

}
