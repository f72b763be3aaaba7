/*
 * Contract for the client dashboard. The view offers data, message and progress callbacks, with
 * data arriving as a PetugasAktif, and the presenter offers a single getArea() request.
 */
package com.normevel.mainmenu.dashboardclient;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.PetugasAktif;

public interface DashboardClientContract {
    interface View extends BaseView<Presenter>{
        void setData(PetugasAktif data);
        void showMessage(String message);
        void showProgress();
        void hideProgress();
    }

    interface Presenter extends BasePresenter{
        void getArea();
    }
}
