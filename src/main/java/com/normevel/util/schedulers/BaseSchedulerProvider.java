package com.normevel.util.schedulers;

/**
 * Handed to every presenter; the presenters pick their Rx schedulers themselves.
 */
public interface BaseSchedulerProvider {
}
