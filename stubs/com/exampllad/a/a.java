/*
 * Stand-in for the com.exampllad.a ad kit's open ads: no ad service here;
 * registering logs the ids under the tag "exampllad".
 */
package com.exampllad.a;

import android.app.Activity;
import android.util.Log;

public class a {

    public void a(Activity activity, String first, String second) {
        Log.i("exampllad", "open ads registered: " + first + " " + second);
    }
}
