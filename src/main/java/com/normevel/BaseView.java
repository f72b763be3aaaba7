package com.normevel;

// Root interface for the MVP views
public interface BaseView<T> {

    /**
     * T is the presenter type, binding each view to its own contract's presenter.
     */
    void setPresenter(T presenter);
}
