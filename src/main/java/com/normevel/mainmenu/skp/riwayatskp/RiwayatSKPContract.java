/*
 * Pairs the history screen's view and presenter. The presenter's getHistory calls showProgress,
 * then hideProgress, then either setData with the loaded SKP list or showMessage with an error
 * text.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.SKP;

import java.util.ArrayList;

public interface RiwayatSKPContract {

    interface View extends BaseView<Presenter> {

        void showProgress();
        void hideProgress();
        void showMessage(String message);
        void setData(ArrayList<SKP> list);
    }

    interface Presenter extends BasePresenter {
        void getHistory();
    }
}
