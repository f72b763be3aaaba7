package com.normevel.util.schedulers;

/**
 * The app's scheduler provider.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
}
