/*
 * Stand-in for the native game's JNI bridge (the native game is not rebuilt here).
 * The game calls revJniMessage with its messages; sendJniMessage is the answer to the game,
 * which this stand-in logs under the tag "ToolJni".
 */
package com.xiaohu.tool.jni;

import android.util.Log;

public class ToolJni {
    private static JniBack listen;

    public static void setListen(JniBack back) {
        listen = back;
    }

    /** Entry that the native game calls with a message for the Java side. */
    public static void revJniMessage(String msg, int tag) {
        listen.JniRevMessage(msg, tag);
    }

    public static void sendJniMessage(String msg, int tag) {
        Log.i("ToolJni", "to game: " + msg + " tag:" + tag);
    }
}
