/*
 * Defines the two sides of the main menu screen: the View shows lists, messages, progress and
 * navigation, and the Presenter fetches and updates data. Many Presenter methods come in pairs,
 * such as updatePass and updatePassKlien, with one of each pair suffixed Klien. updateNotif and
 * navigateToDetilNotif take an id, an image view and a type. These are the same arguments
 * ListNotifAdapter passes to MainActivity.updateNotif on a row tap.
 */
package com.normevel.mainmenu;

import android.widget.ImageView;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Area;
import com.normevel.data.model.JenisKomplain;
import com.normevel.data.model.Komplain;

import java.util.ArrayList;

public interface MainMenuContract {

    interface View extends BaseView<Presenter>{

        void setJenis(ArrayList<JenisKomplain> arrayList);

        void showToast(String message);
        void showMessageForUpdate(String message);
        void hideDialog();
        void showMessageNotif(String message);

        void navigateToLogin();

        void navigateToDetilNotif(String id, ImageView imageView, String type);

        void setArea(ArrayList<Area> arrayList);

        void setNotif(ArrayList<Komplain> arrayList);

        void showMessage(String message);
        void hideProgress();
        void showProgress();

        void hideDialogPassword();
    }

    interface Presenter extends BasePresenter{
        void generateToken(String token);
        void getJenisKomplain();
        void getNotifPengawas();
        void getNotifKlien();
        void updatePassKlien(String oldPass, String newPass, String conPass);
        void addTglLahirKlien(String tglLahir);
        void logoutKlien();
        void updatePass(String oldPass, String newPass, String conPass);
        void addTglLahir(String tglLahir);
        void logout();

        void updateNotif(String id, ImageView imageView, String type);
    }
}
