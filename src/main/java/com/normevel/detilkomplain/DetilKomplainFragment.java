/*
 * Shows one complaint's details and, for type pe, lets the user advance its handling status.
 * setPresenter must be called before the view is created, because onCreateView immediately asks
 * the presenter to load the complaint by the id and type arguments. The presenter reports back
 * through setData, showProgress, hideProgress, showMessage and exit, and onResume and onPause
 * subscribe and unsubscribe it. setData sets up the status controls, and the save button sends the
 * chosen action through aksiNotif.
 */
package com.normevel.detilkomplain;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevel.R;
import com.normevel.data.model.Komplain;
import com.normevel.imageslider.ListFotoAdapter;
import com.normevel.util.TimeFormater;

import java.util.ArrayList;

public class DetilKomplainFragment extends Fragment implements DetilKomplainContract.View {

	private DetilKomplainContract.Presenter mPresenter;

	private ProgressDialog pdialog;

	@BindView(R.id.toolbar) Toolbar mToolbar;
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;
	@BindView(R.id.txtName) TextView txtName;
	@BindView(R.id.txtDate) TextView txtDate;
	@BindView(R.id.txtKlien) TextView txtKlien;
	@BindView(R.id.txtJenisKomplain) TextView txtJenisKomplain;
	@BindView(R.id.txtKeterangan) TextView txtKeterangan;

	@BindView(R.id.llTindakan) LinearLayout llTindakan;
	@BindView(R.id.imgCheckTindakLanjut) ImageView imgCheckTindakLanjut;
	/**
	 * Holds 0 or 1, where 1 means the follow-up check is marked: it is set to 1 for PROSES,
	 * toggled by the check icon for LAPOR, and read when the save button is clicked.
	 */
	private int flagTindakLanjut = 0;
	@BindView(R.id.btnSimpan) Button btnSimpan;


	/**
	 * Stores id and type in the arguments so they survive fragment recreation, and onCreateView
	 * and the save button read the id from there.
	 */
	public static DetilKomplainFragment newInstance(String id, String type) {
		DetilKomplainFragment fragment = new DetilKomplainFragment();
		Bundle args = new Bundle();
		args.putString("id", id);
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		mPresenter.subscribe();
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.unsubscribe();
	}

	@Override
	public void setPresenter(DetilKomplainContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detil_komplain, container, false);
		ButterKnife.bind(this, view);

		TextView title = mToolbar.findViewById(R.id.title);
		((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
		title.setText("LAPORAN");
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The action controls start hidden, and only setData with type pe (in any case) shows
		// them.
		llTindakan.setVisibility(View.GONE);
		btnSimpan.setVisibility(View.GONE);

		mPresenter.getDetilKomplain(
			getArguments().getString("id"),
			getArguments().getString("type"));

		mRecyclerView.setLayoutManager(
			new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		mRecyclerView.setHasFixedSize(true);
		// An empty adapter is attached so the list has one before any photos arrive, and setData
		// replaces it only when the complaint has at least one photo.
		ListFotoAdapter adapter = new ListFotoAdapter(getActivity(), new ArrayList<>());
		mRecyclerView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The up arrow enabled in onCreateView arrives as android.R.id.home and closes the
		// activity, and the event still passes to super.
		if (menuItem.getItemId() == android.R.id.home) {
			getActivity().finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void showProgress() {
		pdialog = ProgressDialog.show(getActivity(), "",
			"Mohon maaf, silahkan tunggu sampai proses selesai.");
	}

	@Override
	public void hideProgress() {
		// Expects showProgress to have run first, because pdialog is assigned only there.
		pdialog.dismiss();
	}

	@Override
	public void showMessage(String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("Ok", (dialogInterface, i) ->
		{
			dialogInterface.dismiss();
		});
		AlertDialog dialog = alertDialog.create();
		dialog.show();
		// The dialog's buttons exist only after show(), so the accent colour is applied last.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
			ContextCompat.getColor(getActivity(), R.color.colorAccent));
	}

	@Override
	public void setData(Komplain komplain, String type) {
		txtJenisKomplain.setText(komplain.getJenis_komplain_nama());
		// An empty report text is shown as a placeholder, and because equalsIgnoreCase is called
		// on the text, it must not be null.
		if (komplain.getLaporan_text().equalsIgnoreCase("")) {
			txtKeterangan.setText("Tidak ada Keterangan");
		} else {
			txtKeterangan.setText(komplain.getLaporan_text());
		}
		txtName.setText(komplain.getArea_nama());
		txtDate.setText(new TimeFormater().formattedDateFromString("yyyy-MM-dd hh:mm:ss",
			"dd MMM yyyy", komplain.getLaporan_date_create()));
		txtKlien.setText(komplain.getKlien_nama());

		if (komplain.getFoto().size() > 0) {
			ListFotoAdapter adapter = new ListFotoAdapter(getActivity(), komplain.getFoto());
			mRecyclerView.setAdapter(adapter);
		}

		if (type.equalsIgnoreCase("pe")) {
			llTindakan.setVisibility(View.VISIBLE);
			btnSimpan.setVisibility(View.VISIBLE);
			btnSimpan.setOnClickListener(view -> {

				// The status is read from the komplain captured when setData ran. For LAPOR the
				// action is proses when the check is marked and empty otherwise: tapping the grey
				// check once sets the flag to 1, so a click sends aksiNotif(id, "", "proses"). For
				// PROSES the action is always selesai, and any other status, including null, makes
				// the click do nothing.
				if ("LAPOR".equalsIgnoreCase(komplain.getLaporan_status_tindakan())) {
					String aksi = "";
					if (flagTindakLanjut == 1) {
						aksi = "proses";
					}
					mPresenter.aksiNotif(getArguments().getString("id"), "", aksi);
				}
				if ("PROSES".equalsIgnoreCase(komplain.getLaporan_status_tindakan())) {
					String aksi = "selesai";

					mPresenter.aksiNotif(getArguments().getString("id"), "", aksi);
				}
			});

			// With a null status the button stays visible with its layout text. PROSES shows a
			// marked check labelled SELESAI, LAPOR shows an unmarked toggling check labelled
			// SIMPAN, and any other status shows a marked check and hides the button.
			if (komplain.getLaporan_status_tindakan() != null) {
				if (komplain.getLaporan_status_tindakan().equalsIgnoreCase("PROSES")) {
					imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
					flagTindakLanjut = 1;
					btnSimpan.setText("SELESAI");
				} else if (komplain.getLaporan_status_tindakan().equalsIgnoreCase("LAPOR")) {
					imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_grey);
					imgCheckTindakLanjut.setOnClickListener(view -> {
						if (flagTindakLanjut == 0) {
							imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
							flagTindakLanjut = 1;

						} else if (flagTindakLanjut == 1) {
							imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_grey);
							flagTindakLanjut = 0;
						}
					});
					btnSimpan.setText("SIMPAN");
				} else {
					imgCheckTindakLanjut.setImageResource(R.drawable.ic_check_blue);
					btnSimpan.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void exit() {
		getActivity().finish();
	}
}
