/*
 * Shows a splash layout for 2500 ms and then opens the main menu if the "normevel" preferences
 * mark the user as logged in, or the login screen otherwise. The activity finishes in either case,
 * so back does not return to the splash screen.
 */
package com.normevel.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.normevel.R;
import com.normevel.mainmenu.MainActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A Handler created here uses the main thread's looper, so the delayed block runs on the
        // main thread.
        new Handler().postDelayed(() -> {
            SharedPreferences sharedPref = getSharedPreferences("normevel", MODE_PRIVATE);
            // A missing islogin key counts as false and leads to the login screen.
            Boolean isLogin = sharedPref.getBoolean("islogin", false);
            if (isLogin) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
            finish();
        }, 2500);
    }
}
