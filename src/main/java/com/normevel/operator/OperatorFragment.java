/*
 * Implements the operator list screen as the view of OperatorContract. onResume asks the presenter
 * for all operators, onPause unsubscribes, and the presenter answers through showProgress,
 * hideProgress, showDataOperator and showMessage. The loaded list is kept in mList, and a search
 * box filters it by name, ignoring case, into a new adapter. Row clicks come back through
 * addBawahan, which passes the NIK on to the presenter. mPresenter must be set through
 * setPresenter before onResume, or that call throws NullPointerException.
 */
package com.normevel.operator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Petugas;

import java.util.ArrayList;

public class OperatorFragment extends Fragment implements OperatorContract.View {

    OperatorContract.Presenter mPresenter;
    private ListAllOperatorAdapter mAdapter;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.llNotFound)
    LinearLayout llNotFound;

    @BindView(R.id.txtNotFound)
    TextView txtNotFound;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ArrayList<Petugas> mList;

    public static OperatorFragment newInstance() {
        return new OperatorFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator, container, false);
        ButterKnife.bind(this, view);

        // Enables the options menu so a tap on the toolbar's up arrow reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        TextView mTitle = mToolbar.findViewById(R.id.title);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // The heading goes into the toolbar's own title TextView, and the action bar's built-in
        // title is set empty just below.
        mTitle.setText("LIST OPERATOR");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setHasFixedSize(true);

        // Starts with an empty adapter so the list is attached before any data arrives;
        // showDataOperator replaces it later.
        mAdapter = new ListAllOperatorAdapter(getActivity(), new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAdapter);

        EditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<Petugas> newArrayList = new ArrayList<>();
                // The list is only set once the data has been loaded
                if (mList != null && mList.size() > 0) {

                    for (Petugas model : mList) {
                        // Compares the lowercased name with the lowercased query as a substring,
                        // so the query "an" matches both "Andi" and "Susan".
                        if (model.getNama().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                            newArrayList.add(model);
                        }
                    }

                    // Swapping the adapter shows the result. An empty query matches every name and
                    // so restores the full list. If mList is empty or not yet loaded, nothing
                    // changes and the list keeps what it already showed.
                    mAdapter = new ListAllOperatorAdapter(getActivity(), newArrayList, OperatorFragment.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen refreshes the list.
        mPresenter.getAllOperator();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: each resume starts a load and each pause calls unsubscribe on the
        // presenter.
        mPresenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        // Empties the visible list while loading, but mList keeps the old data, so a search typed
        // during a load still filters the previous result.
        mAdapter = new ListAllOperatorAdapter(getActivity(), new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAdapter);

        pbLoading.setVisibility(View.VISIBLE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Also hides the not-found panel; showDataOperator shows it again when the result is
        // empty.
        pbLoading.setVisibility(View.GONE);
        llNotFound.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialogInterface, i) ->
                dialogInterface.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The button can only be styled after show(), because getButton returns the dialog's
        // button only once the dialog has been created. The font is loaded from assets again for
        // every message.
        Typeface roboto = Typeface.createFromAsset(getContext().getAssets(),
                "roboto_bold.ttf");
        Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        yesButton.setTypeface(roboto);
        yesButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
    }

    @Override
    public void showDataOperator(ArrayList<Petugas> list) {
        // mList takes the new list even when it is empty, so later searches use the latest result;
        // with an empty list, typing does nothing.
        mList = list;
        if (list.size() > 0) {
            mAdapter = new ListAllOperatorAdapter(getActivity(), list, this);
            mRecyclerView.setAdapter(mAdapter);
        }
        else {
            // Both branches install the list, and only the empty case also shows the not-found
            // panel and its text.
            mAdapter = new ListAllOperatorAdapter(getActivity(), list, this);
            mRecyclerView.setAdapter(mAdapter);

            llNotFound.setVisibility(View.VISIBLE);
            txtNotFound.setText("Tidak ada Jadwal untuk hari ini");
        }
    }

    @Override
    public void setPresenter(OperatorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Called by the adapter's confirm button with the tapped row's NIK.
     */
    public void addBawahan(String nik) {
        mPresenter.addBawahan(nik);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity, and the event still goes on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
