/*
 * Launch screen that waits 1.5 seconds on a Timer thread, then opens NiksUserReg when the "bs"
 * preferences lack a non-empty "firstname" or "mobile", and NewOfferScreen when both are present.
 * The preferences are read when the task fires, not in onCreate.
 */
package com.renvenix.bs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    SharedPreferences.Editor spedit;
    SharedPreferences sp;
    Timer myTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        sp = getSharedPreferences("bs", Context.MODE_PRIVATE);

        myTimer = new Timer();
        TimerTask myTimerTask = new TimerTask() {
            @Override
            public void run() {
                String name = sp.getString("firstname", "");
                String phn = sp.getString("mobile", "");
                // The empty default makes a missing key count the same as an empty one.
                if(name.equals("") || phn.equals("")){
                    Intent intent = new Intent(getApplicationContext(), NiksUserReg.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getApplicationContext(), NewOfferScreen.class);
                    startActivity(intent);
                }
            }
        };
        // There is a 1500 ms delay, and the task runs on the Timer's own thread rather than the
        // main thread.
        myTimer.schedule(myTimerTask, 1500);
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay opens nothing.
        myTimer.cancel();
        super.onDestroy();
    }
}
