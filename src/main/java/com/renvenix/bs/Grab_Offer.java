/*
 * Detail screen for one offer: shows the title and the image resource id that the Offer screen
 * puts into the launching intent.
 */
package com.renvenix.bs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class Grab_Offer extends AppCompatActivity {
    TextView txt_title;
    ImageView img_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graboffer_screen);
        txt_title = findViewById(R.id.txt_title);
        img_name = findViewById(R.id.img_name);
        Intent intent1 = getIntent();
        // Both extras are required: without extras the bundle is null, and a missing "bmp_Image"
        // yields 0, which is not a valid resource.
        Bundle bundle = getIntent().getExtras();
        int imageId = bundle.getInt("bmp_Image");
        img_name.setImageResource(imageId);
        String title = intent1.getStringExtra
                ("title");
        txt_title.setText(title);
    }
}
