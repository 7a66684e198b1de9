/*
 * Robolectric tests that follow the app's screens in order. Splash chooses registration or the
 * offers from what is stored in the "bs" preferences, NewOfferScreen opens home, and home's
 * buttons open Offer and Contact_Us. Each Offer tile opens Grab_Offer with its own title and
 * image, and a connectivity broadcast reaches NetworkChangeReceiver. nextScreen polls in real
 * time, because the splash screens start their successor from a timer, and screenOf reduces a
 * started Intent to its target class name for the asserts.
 */
package com.renvenix.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    /**
     * The application under test; storing values in its "bs" preferences changes which screen
     * Splash opens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits, as the app's timers run in real time, for the next screen that the app opens. */
    static Intent nextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // Up to 100 rounds of 50 ms, about five seconds in all; the loop stops at the first
        // recorded start and returns null if none comes in time.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            // Idling runs whatever the app has posted to the main thread, so a start made from a
            // timer is recorded before the check.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    static String screenOf(Intent intent) {
        // A null intent throws here, so a screen that never opened fails the test at this point.
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensRegistrationUntilFirstNameAndMobileAreStored() throws Exception {
        Robolectric.setupActivity(Splash.class);
        assertEquals(NiksUserReg.class.getName(), screenOf(nextScreen()));

        // commit writes at once, so the next Splash sees the value; with only firstname stored it
        // still opens NiksUserReg.
        app.getSharedPreferences("bs", Context.MODE_PRIVATE).edit()
                .putString("firstname", "Asha").commit();
        Robolectric.setupActivity(Splash.class);
        assertEquals(NiksUserReg.class.getName(), screenOf(nextScreen()));

        // Only when both firstname and mobile are present does Splash go on to NewOfferScreen.
        app.getSharedPreferences("bs", Context.MODE_PRIVATE).edit()
                .putString("mobile", "9876543210").commit();
        Robolectric.setupActivity(Splash.class);
        assertEquals(NewOfferScreen.class.getName(), screenOf(nextScreen()));
    }

    @Test
    public void newOfferScreenOpensHomeWhoseControlsOpenOffersAndContact() throws Exception {
        Robolectric.setupActivity(NewOfferScreen.class);
        assertEquals(MainActivity.class.getName(), screenOf(nextScreen()));

        // This MainActivity is set up directly, so the starts caused by its buttons are read from
        // its own shadow.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.btn_offer).performClick();
        assertEquals(Offer.class.getName(), screenOf(shadowOf(home).getNextStartedActivity()));
        home.findViewById(R.id.btn_contact).performClick();
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(Contact_Us.class.getName(), screenOf(contact));

        // Contact_Us is built from the exact Intent home sent; the check is only that its layout's
        // root view is a LinearLayout.
        Activity contactUs = Robolectric.buildActivity(Contact_Us.class, contact).setup().get();
        ViewGroup content = contactUs.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }

    @Test
    public void eachOfferTileOpensGrabOfferWithItsTitleAndImage() {
        // The three arrays are parallel: entry i of tiles, titles and images belong to the same
        // offer, so reordering one breaks every later assert.
        int[] tiles = {R.id.linear_androidbasic, R.id.linear_androidregular,
                R.id.linear_androidadvance, R.id.linear_androidprojects,
                R.id.linear_androidservices, R.id.linear_webdesign, R.id.linear_webdevelopment,
                R.id.linear_webcomplete, R.id.linear_webprojects, R.id.linear_webservices};
        String[] titles = {"Android Basic", "Android Regular", "Android Advance",
                "Android Projects", "Android Services", "Website Design", "Website Development",
                "Website Complete", "Website Projects", "Website Services"};
        int[] images = {R.mipmap.androidbasiccourseoffer, R.mipmap.android_regular_course,
                R.mipmap.android_advance_course, R.mipmap.androprojectsoffer,
                R.mipmap.theandroidsale, R.mipmap.web_design_course,
                R.mipmap.web_development_course, R.mipmap.web_complete_course,
                R.mipmap.webprojectsoffer, R.mipmap.thewebsitesale};
        Offer offer = Robolectric.setupActivity(Offer.class);
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = offer.findViewById(tiles[i]);
            // Each tile's first child must be the TextView that shows its title.
            assertEquals(titles[i], ((TextView) tile.getChildAt(0)).getText().toString());
            tile.performClick();
            // getNextStartedActivity consumes the recorded start, so each pass sees only the
            // Intent from this tile's click.
            Intent intent = shadowOf(offer).getNextStartedActivity();
            Grab_Offer details = Robolectric.buildActivity(Grab_Offer.class, intent).setup().get();
            assertEquals(titles[i], details.txt_title.getText().toString());
            assertEquals(images[i],
                    shadowOf(details.img_name.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void connectivityChangeReachesTheManifestsReceiver() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Exactly one receiver may be registered for CONNECTIVITY_ACTION, and it must be a
        // NetworkChangeReceiver.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(change);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof NetworkChangeReceiver);
        app.sendBroadcast(change);
        // No assert follows: this part passes as long as the receiver handles the broadcast
        // without throwing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
