/*
 * Defines the profile screen's view and presenter pair. The fragment implements View to receive
 * progress, messages, form resets and new photo URLs, and the presenter takes nik and password
 * pairs or an encoded photo.
 */
package com.normevel.mainmenu.profile;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

public interface ProfileContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String message);

        void resetForm();

        void showFoto(String url);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter {
        void updatePass(String nik, String passLama, String passBaru);

        void updatePassKlien(String nik, String passLama, String passBaru);

        void updateFoto(String nik, String nikKlien, String bitmap);
    }
}
