package com.normevel.checkin.timer;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

/**
 * Contract between the timer screen and its presenter.
 */
public interface TimerContract {
    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showMessage(String message);

        void navigateToInputAktivitas();

    }

    interface Presenter extends BasePresenter {

        /**
         * The fragment passes elapsed time in waktu as an HH:MM:SS string.
         */
        void saveTimer(String areaId, String waktu);

    }
}
