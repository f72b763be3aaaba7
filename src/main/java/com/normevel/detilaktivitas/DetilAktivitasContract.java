/*
 * Pairs the detail screen's view and presenter interfaces. The presenter loads an activity's
 * details, acts on notifications, and updates or approves an activity. It calls back into the view
 * to show data with the user's role, toggle progress, show messages or exit.
 */
package com.normevel.detilaktivitas;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;

public interface DetilAktivitasContract {
    interface View extends BaseView<Presenter> {

        void setData(Aktivitas detilAktivitas, String role);

        void showProgress();

        void hideProgress();

        void exit();

        void showMessage(String message);

    }

    interface Presenter extends BasePresenter {

        void getDetilAktivitas(String idAktivitas, String type);

        void aksiNotif(String idNotif, String klien, String status);

        void updateAktivitas(String id, String keterangan, String nik, String laporan, ArrayList<String> foto, String latitude, String longitude);

        void setujuiAktivitas(String idAktivitas, String isSetuju, String komentar);

    }
}
