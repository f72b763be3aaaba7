/*
 * Inflates the history layout and binds its views. It installs an empty list adapter and wires
 * pull-to-refresh and the new-complaint button, then builds the injector to obtain a presenter
 * bound to this fragment. onResume starts a load through subscribe, and onPause cancels it. The
 * presenter answers with showProgress, then hideProgress followed by either setData or
 * showMessage. Each of these swaps the adapter or toggles the loading bar, the swipe spinner and
 * the not-found panel.
 */
package com.normevel.mainmenu.komplain.riwayatkomplain;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.Komplain;
import com.normevel.mainmenu.komplain.KomplainFragment;
import com.normevel.mainmenu.komplain.inputkomplain.InputKomplainFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the complaint history of the logged-in user.
 */
public class RiwayatKomplainFragment extends Fragment implements RiwayatKomplainContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Assigned only in showProgress; setData installs its own adapters.
     */
    private ListKomplainAdapter mAdapter;

    @Inject
    RiwayatKomplainPresenter mPresenter;

    @BindView(R.id.txtNotFound)
    TextView txtNotFound;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;

    @BindView(R.id.llKomplain)
    LinearLayout llKomplain;

    @BindView(R.id.btnRiwayat)
    Button btnRiwayat;

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    public RiwayatKomplainFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.fragment_riwayat_komplain, container, false);
        ButterKnife.bind(this, root);

        // Switches the host screen to the input form through KomplainFragment's static
        // changeFragment.
        btnRiwayat.setOnClickListener(view -> {
            KomplainFragment.changeFragment(InputKomplainFragment.class);
        });

        // Set up Layout Manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        mRecyclerView.setHasFixedSize(true);

        // Set up our adapter
        ListKomplainAdapter adapter = new ListKomplainAdapter(root.getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@Nullable RecyclerView recyclerView, int dx, int dy) {

                // Pull-to-refresh is only allowed while the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                srlRefresh.setEnabled( topRowVerticalPosition >= 0 );
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // The lambda reads mPresenter when a refresh fires, so injecting below, after this line,
        // is fine.
        srlRefresh.setOnRefreshListener(() -> mPresenter.getHistory());
        // showProgress also clears this spinner, so during a reload only pbLoading shows.
        srlRefresh.setRefreshing(false);

        // Must run before onResume, which calls mPresenter. The cast requires the Application to
        // be a GisApplication.
        DaggerRiwayatKomplainComponent.builder()
                .riwayatKomplainPresenterModule(new RiwayatKomplainPresenterModule(this))
                .gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .build().inject(this);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers a fresh history load.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending requests so that their callbacks do not update the views while paused.
        mPresenter.unsubscribe();
    }

    /**
     * Builds a new adapter for every result. A non-empty list relies on hideProgress having
     * already hidden llNotFound.
     */
    @Override
    public void setData(ArrayList<Komplain> mList) {
        if( mList.size() > 0 ) {
            ListKomplainAdapter adapter = new ListKomplainAdapter(getActivity(), mList);
            mRecyclerView.setAdapter(adapter);
        } else {

            // The empty list is installed as well, so stale rows disappear before the not-found
            // panel shows.
            ListKomplainAdapter adapter = new ListKomplainAdapter(getActivity(), mList);
            mRecyclerView.setAdapter(adapter);

            llNotFound.setVisibility(android.view.View.VISIBLE);
            txtNotFound.setText("Tidak ada Riwayat Komplain");
        }
    }

    @Override
    public void showProgress() {
        // Clears the visible rows while loading by swapping in an empty adapter.
        this.mAdapter = new ListKomplainAdapter(getActivity(), new ArrayList<Komplain>());
        mRecyclerView.setAdapter(mAdapter);

        // The swipe spinner is turned off, and pbLoading is the only loading indicator.
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(android.view.View.VISIBLE);
        llNotFound.setVisibility(android.view.View.GONE);
    }

    @Override
    public void hideProgress() {
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(android.view.View.GONE);
        llNotFound.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);

        // "Ok" only closes the dialog; the negative button below retries the load.
        alertDialogBuilder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });

        alertDialogBuilder.setNegativeButton("Ulangi", (dialog, which) -> {
            mPresenter.getHistory();
            dialog.dismiss();
        });

        // Buttons are styled after show() because AlertDialog.getButton returns null until the
        // dialog is shown.
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTypeface(typeface);
        btnPositive.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTypeface(typeface);
        btnNegative.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    /**
     * Left empty because the presenter arrives by injection into mPresenter.
     */
    @Override
    public void setPresenter(RiwayatKomplainContract.Presenter presenter) {
    }
}
