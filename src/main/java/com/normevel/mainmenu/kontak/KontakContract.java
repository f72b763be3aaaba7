/*
 * Pairs the view and presenter types for KontakFragment; neither adds members to its base
 * interface.
 */
package com.normevel.mainmenu.kontak;

import com.normevel.BasePresenter;
import com.normevel.BaseView;

public interface KontakContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
