/*
 * Defines the two sides of the history screen: the view shows progress, data or a message, and the
 * presenter loads history on request.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Komplain;

import java.util.ArrayList;

public interface RiwayatKomplainContract {

    interface View extends BaseView<Presenter> {
        void setData(ArrayList<Komplain> mList);
        void showProgress();
        void hideProgress();
        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getHistory();
    }
}
