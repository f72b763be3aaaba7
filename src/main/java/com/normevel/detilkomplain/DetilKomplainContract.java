package com.normevel.detilkomplain;

import com.normevel.BasePresenter;
import com.normevel.BaseView;
import com.normevel.data.model.Komplain;

public interface DetilKomplainContract {

	interface View extends BaseView<Presenter> {
		void showProgress();

		void hideProgress();

		void showMessage(String message);

		/**
		 * type is the same string given to getDetilKomplain. The view shows action controls only
		 * for "pe".
		 */
		void setData(Komplain komplain, String type);

		void exit();
	}

	interface Presenter extends BasePresenter {
		void getDetilKomplain(String id_referensi, String type);

		/**
		 * The fragment passes an empty klien and its action string ("proses", "selesai" or
		 * empty) as status.
		 */
		void aksiNotif(String id_referensi, String klien, String status);
	}

}
