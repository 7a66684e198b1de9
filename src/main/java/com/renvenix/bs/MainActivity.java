/*
 * Home screen with two buttons, each starting another screen through an explicit Intent built on
 * the application context: btn_offer opens Offer and btn_contact opens Contact_Us.
 */
package com.renvenix.bs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: opens the offer list and the contact screen.
 */
public class MainActivity extends AppCompatActivity {
    Button btn_offer;
    Button btn_contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById gives null without
        // it and setOnClickListener would then throw.
        setContentView(R.layout.activity_main);
        btn_offer = findViewById(R.id.btn_offer);
        btn_contact = findViewById(R.id.btn_contact);
        // Each press starts a new activity above this one without finishing it, so Back returns
        // here.
        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Offer.class);
                startActivity(intent);
            }
        });
        btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Contact_Us.class);
                startActivity(intent);
            }
        });
    }
}
