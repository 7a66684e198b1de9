/*
 * Drives the registration screens NiksUserReg, RegisterUser and Register_Retro against a
 * RegisterServer that listens on the port of AppConstant.APP_URL. fill types the form and picks
 * the birth date through its dialog. register presses the button and polls until the progress
 * spinner closes. thankYouOpens confirms the final dialog and the next screen, and assertStored
 * checks what was kept in the "bs" preferences. Each test gets a fresh server from startServer,
 * and stopServer frees the port afterwards.
 */
package com.renvenix.bs;

import static com.renvenix.bs.AppFlowTest.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;

import stubs.RegisterServer;

/** The registration screens against the stand-in server, on the port of the app's URL. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private static final String MOBILE = "9876543210";
    /**
     * URI.getPort gives -1 when the URL names no port, so APP_URL must carry an explicit port for
     * the server to bind where the app posts.
     */
    private static final int PORT = URI.create(AppConstant.APP_URL).getPort();
    private RegisterServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test starts with an empty users map and a request count of zero.
        server = new RegisterServer(PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills the form, the birth date through the date picker, with the given area. */
    private static void fill(Activity screen, String area) {
        ((EditText) screen.findViewById(R.id.input_fname)).setText("Asha");
        ((EditText) screen.findViewById(R.id.input_lname)).setText("Rao");
        ((EditText) screen.findViewById(R.id.input_number)).setText(MOBILE);
        ((EditText) screen.findViewById(R.id.input_area)).setText(area);
        EditText dob = screen.findViewById(R.id.edt_date);
        // Clicking the date field opens a DatePickerDialog, which is then taken as the latest
        // dialog shown.
        dob.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March; the asserted text, leading space
        // included, is what the app writes for 5 March 2000.
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date listener runs on the main looper, so idling lets it write the field before the
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" 5-03-2000", dob.getText().toString());
    }

    /** Presses Register and waits until the "Just a sec..." spinner closes on the reply. */
    private static void register(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_register).performClick();
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The message check makes sure the dialog caught is the app's spinner and not the date
        // picker.
        assertEquals("Just a sec...", shadowOf(spinner).getMessage().toString());
        // Up to 200 rounds of 25 ms, about five seconds, idling the main looper each time so the
        // HTTP callback can dismiss the spinner; if it is still showing afterwards, the assert
        // fails.
        for (int i = 0; i < 200 && spinner.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(spinner.isShowing());
    }

    /** Checks the thank-you dialog and that its button opens the given screen. */
    private static void thankYouOpens(Activity screen, Class<?> next) {
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you for registering!!", shadowOf(thanks).getMessage().toString());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must both start the next screen and finish this one.
        assertEquals(next.getName(), screenOf(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    private static SharedPreferences stored() {
        // The same preferences file whose contents steer Splash in AppFlowTest.
        return RuntimeEnvironment.getApplication().getSharedPreferences("bs", Context.MODE_PRIVATE);
    }

    private static void assertStored() {
        SharedPreferences bs = stored();
        assertEquals("Asha", bs.getString("firstname", ""));
        assertEquals("Rao", bs.getString("lastname", ""));
        assertEquals(" 5-03-2000", bs.getString("dob", ""));
        assertEquals(MOBILE, bs.getString("mobile", ""));
        // The area typed into input_area is expected under the key email.
        assertEquals("Pune", bs.getString("email", ""));
    }

    @Test
    public void niksUserRegSendsStoresAndOpensNewOffers() throws Exception {
        NiksUserReg screen = Robolectric.setupActivity(NiksUserReg.class);
        fill(screen, "Pune");
        register(screen);
        assertEquals("Success!!", ShadowToast.getTextOfLatestToast());
        // The server keeps each form by mobile, so this shows the POST carried the typed first
        // name.
        assertEquals("Asha", server.users.get(MOBILE).get("firstname"));
        assertStored();
        thankYouOpens(screen, NewOfferScreen.class);
    }

    @Test
    public void niksUserRegSendsNothingWithAnEmptyFieldOrOffline() {
        NiksUserReg screen = Robolectric.setupActivity(NiksUserReg.class);
        fill(screen, "");
        // With an empty area the click stops at validation and shows a toast.
        screen.btn_register.performClick();
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());

        screen.area.setText("Pune");
        ConnectivityManager connectivity = (ConnectivityManager) screen
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second click, now with every field filled, is refused before
        // sending.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.btn_register.performClick();
        assertEquals("Network not available. Connect to Internet!!",
                ShadowToast.getTextOfLatestToast());
        // Neither click reached the server.
        assertEquals(0, server.requests.get());
    }

    @Test
    public void niksUserRegStoresNothingWhenRefusedOrWithNoServer() throws Exception {
        // Registering the mobile in advance makes the server answer mobile_exist, which the screen
        // shows as Failure!! without storing anything.
        server.users.put(MOBILE, new HashMap<>());
        NiksUserReg screen = Robolectric.setupActivity(NiksUserReg.class);
        fill(screen, "Pune");
        register(screen);
        assertEquals("Failure!!", ShadowToast.getTextOfLatestToast());
        assertFalse(stored().contains("mobile"));

        // With the server stopped the connection fails, and the screen reports that differently
        // from a refusal; the form filled above is reused.
        server.stop();
        register(screen);
        assertEquals("Something went wrong!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnARegistrationScreenAsksForASecondPress() {
        NiksUserReg screen = Robolectric.setupActivity(NiksUserReg.class);
        // A single press only warns and does not leave the screen.
        screen.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerUserStoresANewMobileAndRefusesItAgain() throws Exception {
        RegisterUser first = Robolectric.setupActivity(RegisterUser.class);
        fill(first, "Pune");
        register(first);
        assertEquals("Success!!", ShadowToast.getTextOfLatestToast());
        assertStored();
        // After success RegisterUser empties the mobile field.
        assertEquals("", first.mobile.getText().toString());
        thankYouOpens(first, MainActivity.class);

        // A second RegisterUser sends the same mobile, which the server's users map already holds,
        // so it is refused.
        RegisterUser again = Robolectric.setupActivity(RegisterUser.class);
        fill(again, "Pune");
        register(again);
        assertEquals("Failure!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerUserAndRegisterRetroReportAnErrorStatus() throws Exception {
        server.stop();
        // Binds a server on the freed port that answers every path with status 500, to check how
        // the screens handle an HTTP error rather than a refusal.
        HttpServer failing = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            RegisterUser screen = Robolectric.setupActivity(RegisterUser.class);
            fill(screen, "Pune");
            register(screen);
            assertEquals("Something went wrong!!", ShadowToast.getTextOfLatestToast());

            Register_Retro retro = Robolectric.setupActivity(Register_Retro.class);
            fill(retro, "Pune");
            register(retro);
            assertEquals("Something went wrong!!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assert fails, so the port is free for the following tests.
            failing.stop(0);
        }
    }

    @Test
    public void registerRetroSendsAndOpensHome() throws Exception {
        Register_Retro screen = Robolectric.setupActivity(Register_Retro.class);
        fill(screen, "Pune");
        register(screen);
        // Register_Retro's form also reaches the server, with the area stored under email.
        assertEquals("Pune", server.users.get(MOBILE).get("email"));
        thankYouOpens(screen, MainActivity.class);
    }
}
