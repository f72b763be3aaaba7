package com.normevel.lokasi;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

/**
 * Contract between LokasiFragment and LokasiPresenter. The screen only shows positions that it
 * is given, so neither side has more to say.
 */
public interface LokasiContract {
    interface View extends BaseView<LokasiContract.Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
