/*
 * Handler that ignores the message contents. For every message, when the owner's callback is set,
 * it calls d() and then e(), and prints any exception instead of letting it reach the looper.
 */
package com.calnoren.wrp;

import android.os.Handler;
import android.os.Message;

class AdHandler extends Handler {

    final a owner;

    AdHandler(a wallpaperad) {
        super();
        owner = wallpaperad;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            if (owner.callback != null) {
                owner.callback.d();
                owner.callback.e();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
