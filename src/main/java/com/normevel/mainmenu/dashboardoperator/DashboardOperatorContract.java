package com.normevel.mainmenu.dashboardoperator;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Area;
import com.normevel.data.model.PetugasAktif;

import java.util.ArrayList;

/**
 * Pairs the operator dashboard view with its presenter. The presenter fetches by NIK, and results,
 * progress and messages come back through the view callbacks.
 */
public interface DashboardOperatorContract {
    interface View extends BaseView<Presenter> {

        void showProgress();

        void setData(ArrayList<Area> list);

        void setDataBawahanSpv(PetugasAktif response);

        void showMessage(String message);

        void hideProgress();

        void showJadwalSearch(String query);

    }

    interface Presenter extends BasePresenter {
        void getAllJadwalOperator(String nik);
    }
}
