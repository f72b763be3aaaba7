/*
 * Pairs the view and presenter interfaces of the input-activity screen: the presenter saves a
 * check-in activity and loads the activities already done for a nik and area, while the view shows
 * progress and messages and receives the done list and the preferences.
 */
package com.normevel.checkin.inputaktivitas;

import android.content.SharedPreferences;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;

import java.util.ArrayList;

public interface InputAktivitasContract {
    interface View extends BaseView<Presenter> {
        void showProgress();
        void hideProgress();
        void showMessage(String message);

        void setForm();

        void setListAktivitasDone(ArrayList<Aktivitas> list);

        void setPreferences(SharedPreferences prefs);
    }

    interface Presenter extends BasePresenter {
        /**
         * All values travel as strings; foto holds one entry per photo.
         */
        void saveCheckinAktivitas(String area_id, String aktivitas_id, String keterangan,
                                  String nik, String nik_bawahan, String laporan,
                                  ArrayList<String> foto,
                                  String lat, String lon);

        /**
         * Takes the same nik and area_id strings as the save call; the view's setListAktivitasDone
         * accepts a list of Aktivitas of this kind.
         */
        void getAktivitasDone(String nik, String area_id);
    }
}
