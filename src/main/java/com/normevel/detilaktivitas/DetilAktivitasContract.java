package com.normevel.detilaktivitas;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;

/**
 * Pairs the detail screen's view with its presenter. The view receives its presenter through
 * BaseView.
 */
public interface DetilAktivitasContract {
    interface View extends BaseView<Presenter> {

        /**
         * role is the stored "role" preference, passed as "" when none is stored.
         */
        void setData(Aktivitas detilAktivitas, String role);

        void showProgress();

        void hideProgress();

        void exit();

        void showMessage(String message);

    }

    interface Presenter extends BasePresenter {

        void getDetilAktivitas(String idAktivitas, String type);

        void aksiNotif(String idNotif, String status, String isSetuju);

        void updateAktivitas(String timestamp, String idUser, String namaAktivitas, String lokasi, ArrayList<String> photos, String keterangan, String role);

        void setujuiAktivitas(String idAktivitas, String isSetuju, String idUser);

    }
}
