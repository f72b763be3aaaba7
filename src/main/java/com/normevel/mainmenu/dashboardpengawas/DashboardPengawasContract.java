/*
 * Declares the presenter calls (operators with last acts, deleting a bawahan by operator id, done
 * activities for an area and operator) and the view methods that receive a PetugasAktif, last-act
 * lists, messages and an activity dialog.
 */
package com.normevel.mainmenu.dashboardpengawas;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Aktivitas;
import com.normevel.data.model.LastActOperator;
import com.normevel.data.model.PetugasAktif;

import java.util.ArrayList;

public interface DashboardPengawasContract {
    interface Presenter extends BasePresenter{
        void getOperatorAndLastAct();
        void deleteBawahan(String id_operator);
        /**
         * The operator is passed through so the view can show the matching dialog alongside the
         * activities.
         */
        void getAktivitasDone(String areaId, LastActOperator operator);
    }

    interface View extends BaseView<Presenter>{
        void setDataBawahan(PetugasAktif dataTugas);
        void setDataLastAct(ArrayList<LastActOperator> lastActOperators);
        void showMessage(String message);
        void showDialogAktivitasDone(ArrayList<Aktivitas> aktivitas, LastActOperator operator);
    }
}
