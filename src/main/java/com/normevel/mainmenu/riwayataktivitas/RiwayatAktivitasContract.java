package com.normevel.mainmenu.riwayataktivitas;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;

public interface RiwayatAktivitasContract {
    interface Presenter extends BasePresenter {
        /**
         * Loads one day's activity history of the subordinate id_bawahan with the given status. An
         * operator ("op") loads their own history instead, and the arguments go unused.
         */
        void getHistory(String date, String status, String id_bawahan);
    }

    /**
     * Screen side: shows messages, the history list and a progress indicator.
     */
    interface View extends BaseView<Presenter> {
        void showMessage(String message);
        void setData(ArrayList<Aktivitas> data, int jenis);

        void showProgress();

        void hideProgress();
    }
}
