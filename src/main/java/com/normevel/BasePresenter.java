package com.normevel;

// Root interface for the MVP presenters
public interface BasePresenter {

    /**
     * Paired with unsubscribe(); every MVP presenter implements both.
     */
    void subscribe();

    void unsubscribe();
}
