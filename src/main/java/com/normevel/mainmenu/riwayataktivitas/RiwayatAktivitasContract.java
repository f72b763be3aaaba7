package com.normevel.mainmenu.riwayataktivitas;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;

public interface RiwayatAktivitasContract {
    interface Presenter extends BasePresenter {
        /**
         * Loads a user's activity history for a month range passed as strings.
         */
        void getHistory(String userId, String bulanDari, String bulanSampai);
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
