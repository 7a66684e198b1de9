/*
 * Interstitial screen that shows the new-offer layout and opens MainActivity 1.5 seconds later
 * from a Timer thread; destroying the screen first cancels the pending launch.
 */
package com.renvenix.bs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class NewOfferScreen extends AppCompatActivity {
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_offer_screen);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        };
        // The delay is in milliseconds; this screen is not finished afterwards, so it stays
        // beneath MainActivity until it is destroyed.
        timer.schedule(timerTask, 1500);
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay opens nothing.
        timer.cancel();
        super.onDestroy();
    }
}
