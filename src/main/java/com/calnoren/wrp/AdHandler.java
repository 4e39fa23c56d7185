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
            if (owner.d != null) {
                owner.d.d();
                owner.d.e();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
