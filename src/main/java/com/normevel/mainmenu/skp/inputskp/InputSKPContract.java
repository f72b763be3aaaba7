package com.normevel.mainmenu.skp.inputskp;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.SKP;

import java.util.ArrayList;

/**
 * Contract between the SKP input screen and its presenter. The presenter drives progress, messages
 * and navigation only through View.
 */
public interface InputSKPContract {

    interface View extends BaseView<Presenter> {

        void showProgress(); //menampilkan progressbar
        void hideProgress(); // menghilangkan progressbar
        void showMessage(String message); //memunculkan pesan
        void setData(SKP skp); //set data skp
        void resultInput(); // hasil input data

    }

    interface Presenter extends BasePresenter {

        void getSkp(); //mengambil skp
        //input skp berdasarkan variabel yang di katerangan
        void inputSkp(String idSurvey, String nama, String jabatan, String catatan,
                      ArrayList<String> listIdPertanyaan, ArrayList<String> listNilai);

    }
}
