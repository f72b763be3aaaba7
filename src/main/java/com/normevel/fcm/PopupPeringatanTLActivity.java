/*
 * Shows a full-screen warning for a pushed message by waking the device, appearing over the lock
 * screen and vibrating. It opens a non-cancelable dialog with the intent's "message" extra, and
 * the dialog's OK button both dismisses it and finishes the activity.
 */
package com.normevel.fcm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.normevel.R;

public class PopupPeringatanTLActivity extends AppCompatActivity {

    public static Activity act;
    public AlertDialog notifDialog;
    private TextView txtMessage;
    private Button btnOk;
    private Vibrator v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show the popup over the lock screen and wake the device
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_popup_dialog_peringatan);
        // Static handle to the most recently created instance; each onCreate overwrites it, and
        // onDestroy drops it.
        act = this;
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            // The first value is an initial delay and the rest alternate on and off in
            // milliseconds: 0 ms wait, then seven 1000 ms pulses each followed by a 1000 ms pause,
            // 14 s in all; -1 plays it once.
            long[] pattern = {0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
            v.vibrate(pattern, -1);

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialognotifperingatan, null);
        builder.setView(dialogView);
        txtMessage = dialogView.findViewById(R.id.txtMessage);

        // Requires the launching intent to carry extras; with none, getExtras() returns null and
        // this line throws.
        txtMessage.setText(getIntent().getExtras().getString("message"));
        btnOk = dialogView.findViewById(R.id.btnOk);
        // notifDialog is read at click time, when the create() call below has already assigned it.
        btnOk.setOnClickListener((View view) -> {
            notifDialog.dismiss();
            finish();
        });

        notifDialog = builder.create();
        // Back presses and outside touches do not dismiss the dialog, so the OK button is the only
        // way out.
        notifDialog.setCancelable(false);
        if (notifDialog != null && notifDialog.isShowing()) {
            notifDialog.dismiss();
        } else {
            notifDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created leaves the newer handle in
        // place.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }
}
