/*
 * Shows the survey history as a list, with pull-to-refresh, a progress bar, an empty-state panel
 * and a button to start a new survey. onCreateView binds the views, installs an empty adapter and
 * listeners, then builds the Dagger component to inject mPresenter. onResume subscribes the
 * presenter, which loads the history at once, and onPause unsubscribes it. The presenter then
 * calls back into showProgress, hideProgress, setData and showMessage to update the list, the
 * indicators and the empty-state panel.
 */
package com.normevel.mainmenu.skp.riwayatskp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.GisApplication;
import com.normevel.R;
import com.normevel.data.model.SKP;
import com.normevel.mainmenu.skp.SKPFragment;
import com.normevel.mainmenu.skp.inputskp.InputSKPFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class RiwayatSKPFragment extends Fragment implements RiwayatSKPContract.View{

    /**
     * Set by the component at the end of onCreateView and null before that, so the listeners and
     * lifecycle calls rely on onCreateView having finished.
     */
    @Inject
    RiwayatSKPPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txtNotFound)
    TextView txtNotFound;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.btnRiwayat)
    Button btnRiwayat;
    @BindView(R.id.llKomplain)
    LinearLayout llKomplain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_riwayat_skp, container, false);
        ButterKnife.bind(this, view);

        // Switches the parent SKPFragment to InputSKPFragment through its static changeFragment.
        btnRiwayat.setOnClickListener(v->SKPFragment.changeFragment(InputSKPFragment.class));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout on content updates.
        mRecyclerView.setHasFixedSize(true);
        ArrayList<SKP> skpArrayList = new ArrayList<>();
        // Starts with an empty adapter so the list is attached before data arrives; setData later
        // replaces it rather than filling this one.
        ListSKPAdapter adapter = new ListSKPAdapter(view.getContext(), skpArrayList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // getTop of the first child is 0 at the very top and negative once scrolled, so a
                // value of -40 disables refresh; an empty or null list counts as 0, which keeps
                // refresh enabled.
                srlRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        srlRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A swipe reloads through the presenter; showProgress then stops the swipe spinner and
        // shows the progress bar instead.
        srlRefresh.setOnRefreshListener(() -> {
            mPresenter.getHistory();
        });

        srlRefresh.setRefreshing(false);

        // Injection runs after the views are bound, and this fragment is handed to the module as
        // the presenter's view. getActivity must be non-null here, and its application must be a
        // GisApplication or the cast throws ClassCastException.
        DaggerRiwayatSKPComponent.builder().gisServiceComponent(((GisApplication) getActivity().getApplication()).getGisServiceComponent())
                .riwayatSKPPresenterModule(new RiwayatSKPPresenterModule(this))
                .build().inject(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // subscribe calls getHistory, so the list reloads every time the fragment resumes.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the running request so no result reaches the view while paused.
        mPresenter.unsubscribe();
    }

    /**
     * Left empty because the presenter arrives through field injection instead.
     */
    @Override
    public void setPresenter(RiwayatSKPContract.Presenter presenter) {
    }

    /**
     * Stops the swipe spinner so only the progress bar shows, and hides any empty-state panel left
     * over from an earlier empty result.
     */
    @Override
    public void showProgress() {
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    /**
     * Hides both progress indicators and the empty-state panel; setData may show the panel again
     * right after.
     */
    @Override
    public void hideProgress() {
        srlRefresh.setRefreshing(false);
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    /**
     * Shows the error in a dialog: "Ulangi" runs getHistory again and "Ok" only closes the dialog.
     * The fragment must be attached, because both getActivity and getContext are used.
     */
    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.setNegativeButton("Ulangi", (dialogInterface, i) -> {
            mPresenter.getHistory();
            dialogInterface.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are looked up after show, once the dialog's views exist; the font asset is
        // loaded again on every call.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "roboto_bold.ttf");

        Button yesBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        yesBtn.setTypeface(font);
        yesBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));


        Button noBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        noBtn.setTypeface(font);
        noBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void setData(ArrayList<SKP> list) {
        if (list.size() > 0) {
            ListSKPAdapter adapter = new ListSKPAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
        } else {
            ListSKPAdapter adapter = new ListSKPAdapter(getActivity(), list);
            mRecyclerView.setAdapter(adapter);
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Riwayat Survey");
        }
    }

}
