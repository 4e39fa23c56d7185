/*
 * Stand-in for the native game's JNI bridge: what the game's messages are handed to.
 */
package com.xiaohu.tool.jni;

public interface JniBack {
    void JniRevMessage(String msg, int tag);
}
