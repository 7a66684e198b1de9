/*
 * Replaces Toast.makeText wherever this shadow is installed. It builds the toast through
 * ShadowToast, so the text is still recorded, then attaches a TextView with the same text as the
 * toast's view.
 */
package com.renvenix.bs;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's text toasts have no view; Android gives one to apps that target SDK 29, as this
 * app does, and the registration screens' Back reads it.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
