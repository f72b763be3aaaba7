/*
 * Pairs the view and presenter interfaces of the complaint history screen: the presenter fetches
 * complaints by role and the view shows progress, lists or messages.
 */
package com.normevel.riwayatnotif;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Komplain;

import java.util.ArrayList;

public interface RiwayatNotifContract {
    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showListNotif(ArrayList<Komplain> komplains);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter{
        void getNotifKlien();

        void getNotifPengawas();

        void getNotif();
    }
}
