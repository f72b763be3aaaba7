/*
 * Defines the two sides of the complaint input screen: the view shows progress and messages and
 * can go to the history, while the presenter takes the complaint fields plus a list of files to
 * save.
 */
package com.normevel.mainmenu.komplain.inputkomplain;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

import java.util.ArrayList;

public interface InputKomplainContract {

    interface View extends BaseView<Presenter> {

        void showProgress();

        void hideProgress();

        void showMessage(String message);

        void navigateToHistory();
    }

    interface Presenter extends BasePresenter {

        void saveKomplain(String nik, String area_id, String jenis_id, String keterangan, ArrayList<String> listFile);
    }
}
