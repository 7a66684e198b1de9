/*
 * Runs the app screen by screen. Starting from an Intent for Splash, it builds each requested
 * activity from the Intent that asked for it, prints its simple name and visible texts, then waits
 * through AppFlowTest.nextScreen for the following start. The loop ends when no start comes within
 * that wait, about five seconds. print walks the view tree depth first and shows a TextView's
 * text, or its hint in brackets when the text is empty.
 */
package com.renvenix.bs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not one of the tests: it does the launcher's part in Robolectric. It opens
 * Splash, opens each screen that the app asks for, prints the screen's name and the texts it
 * shows, and stops at the first screen that asks for nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), Splash.class);
        while (next != null) {
            // asSubclass throws ClassCastException when the started class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            next = AppFlowTest.nextScreen();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? "  " + text.getText()
                    : "  [" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
