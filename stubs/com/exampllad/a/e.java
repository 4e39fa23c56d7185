/*
 * Stand-in for the com.exampllad.a ad kit's lifecycle hooks: no ad service here;
 * each hook logs what it was told under the tag "exampllad".
 */
package com.exampllad.a;

import android.util.Log;

public class e {

    public static void a() {
        Log.i("exampllad", "destroy");
    }

    public static void b() {
        Log.i("exampllad", "pause");
    }

    public static void c() {
        Log.i("exampllad", "resume");
    }
}
