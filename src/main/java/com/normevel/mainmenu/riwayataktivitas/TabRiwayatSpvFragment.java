package com.normevel.mainmenu.riwayataktivitas;

import android.support.v4.app.Fragment;

/**
 * The history page of a supervisor of supervisors ("spv"): the deferred activities, those waiting
 * for approval, which the spv approves or rejects, and the approved ones.
 */
public class TabRiwayatSpvFragment extends TabRiwayatFragment {

    @Override
    Fragment[] pages() {
        return new Fragment[]{new RiwayatAktivitasTundaFragment(), new RiwayatAktivitasPeriksaFragment(),
                new RiwayatAktivitasSelesaiFragment()};
    }

    @Override
    String[] titles() {
        return new String[]{"Tunda", "Periksa", "Selesai"};
    }
}
