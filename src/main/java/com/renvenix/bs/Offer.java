/*
 * Offer menu with ten tiles, five for Android courses and five for website courses. Every tile's
 * click handler opens Grab_Offer with a display title under "title" and a mipmap resource id under
 * "bmp_Image", and Grab_Offer reads both back from the same intent. The handlers differ only in
 * that title and image pair.
 */
package com.renvenix.bs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

public class Offer extends AppCompatActivity {

    /**
     * Ten clickable tile rows, bound in onCreate; each is used only to attach its click handler.
     */
    LinearLayout linear_androidbasic;
    LinearLayout linear_androidregular;
    LinearLayout linear_androidadvance;
    LinearLayout linear_androidprojects;
    LinearLayout linear_androidservices;
    LinearLayout linear_webdesign;
    LinearLayout linear_webdevelopment;
    LinearLayout linear_webcomplete;
    LinearLayout linear_webprojects;
    LinearLayout linear_webservices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer);
        // These lookups must follow setContentView; an id missing from the offer layout returns
        // null, and the setOnClickListener call below then throws.
        linear_androidbasic = findViewById(R.id.linear_androidbasic);
        linear_androidregular = findViewById(R.id.linear_androidregular);
        linear_androidadvance = findViewById(R.id.linear_androidadvance);
        linear_androidprojects = findViewById(R.id.linear_androidprojects);
        linear_androidservices = findViewById(R.id.linear_androidservices);
        linear_webdesign = findViewById(R.id.linear_webdesign);
        linear_webdevelopment = findViewById(R.id.linear_webdevelopment);
        linear_webcomplete = findViewById(R.id.linear_webcomplete);
        linear_webprojects = findViewById(R.id.linear_webprojects);
        linear_webservices = findViewById(R.id.linear_webservices);

        // First Android tile; like every handler here, it builds a fresh Intent and Bundle on each
        // click, so nothing is shared between taps.
        linear_androidbasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image id travels in a separate Bundle merged in by putExtras, while the
                // title goes in directly; both end up in one extras set, which Grab_Offer's
                // getExtras sees.
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Android Basic");
                bundleObject.putInt("bmp_Image", R.mipmap.androidbasiccourseoffer);
                // putExtras copies the Bundle's entries into the intent, so the Bundle itself is
                // not kept.
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Android Regular tile; the "title" and "bmp_Image" keys must stay identical to the ones
        // Grab_Offer reads, or it shows an empty title or no valid image.
        linear_androidregular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Android Regular");
                bundleObject.putInt("bmp_Image", R.mipmap.android_regular_course);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Android Advance tile; the image is passed as an int resource id, not a bitmap, so
        // Grab_Offer resolves it with setImageResource.
        linear_androidadvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Android Advance");
                bundleObject.putInt("bmp_Image", R.mipmap.android_advance_course);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Android Projects tile; its title and image are shown together on the detail screen, so
        // change them as a pair.
        linear_androidprojects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Android Projects");
                bundleObject.putInt("bmp_Image", R.mipmap.androprojectsoffer);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Android Services tile, the last of the five Android entries.
        linear_androidservices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Android Services");
                bundleObject.putInt("bmp_Image", R.mipmap.theandroidsale);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // First of the five website tiles, wired the same way as the Android ones.
        linear_webdesign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Website Design");
                bundleObject.putInt("bmp_Image", R.mipmap.web_design_course);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Website Development tile; like the others, it starts Grab_Offer from the application
        // context instead of from this activity.
        linear_webdevelopment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Website Development");
                bundleObject.putInt("bmp_Image", R.mipmap.web_development_course);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Website Complete tile, pairing its title with the complete-course image.
        linear_webcomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Website Complete");
                bundleObject.putInt("bmp_Image", R.mipmap.web_complete_course);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Website Projects tile, pairing its title with the projects offer image.
        linear_webprojects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Website Projects");
                bundleObject.putInt("bmp_Image", R.mipmap.webprojectsoffer);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
        // Website Services tile, the last handler; onCreate sets no other listeners.
        linear_webservices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleObject = new Bundle();
                Intent intent = new Intent(getApplicationContext(), Grab_Offer.class);
                intent.putExtra("title", "Website Services");
                bundleObject.putInt("bmp_Image", R.mipmap.thewebsitesale);
                intent.putExtras(bundleObject);
                startActivity(intent);
            }
        });
    }
}
