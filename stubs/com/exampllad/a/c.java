/*
 * Stand-in for the com.exampllad.a ad kit's pause dialog: no ads in it;
 * Resume closes it, Quit finishes the activity.
 */
package com.exampllad.a;

import android.app.Activity;
import android.app.AlertDialog;

public class c extends AlertDialog {

    public c(final Activity activity) {
        super(activity);
        setTitle("Paused");
        setButton(BUTTON_POSITIVE, "Resume", (dialog, which) -> { });
        setButton(BUTTON_NEGATIVE, "Quit", (dialog, which) -> activity.finish());
    }
}
