/*
 * Activity that only inflates the contact screen layout; it binds no views and keeps no state.
 */
package com.renvenix.bs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Contact_Us extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus_screen);
    }
}
