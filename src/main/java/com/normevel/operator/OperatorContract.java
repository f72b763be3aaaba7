/*
 * Pairs the operator screen's view and presenter. The presenter loads all operators and adds a
 * bawahan by NIK, and the view shows progress, messages and the loaded list, or closes the screen.
 */
package com.normevel.operator;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Petugas;

import java.util.ArrayList;

public interface OperatorContract {
    interface View extends BaseView<OperatorContract.Presenter> {

        void showProgress();

        void hideProgress();

        void exit();

        void showMessage(String message);

        void showDataOperator(ArrayList<Petugas> list);
    }

    interface Presenter extends BasePresenter {
        void addBawahan(String nik);
        void getAllOperator();
    }
}
