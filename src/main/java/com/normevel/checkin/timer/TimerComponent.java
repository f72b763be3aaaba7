/*
 * Declares the timer component: it depends on GisServiceComponent, takes the view from
 * TimerPresenterModule and has TimerActivity as its one injection target.
 */
package com.normevel.checkin.timer;

import com.normevel.data.source.GisServiceComponent;
import com.normevel.util.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = GisServiceComponent.class,modules = TimerPresenterModule.class)
public interface TimerComponent {
    void inject(TimerActivity timerActivity);
}
