package com.calnoren.wrp;

import android.graphics.Canvas;
import android.util.Log;

import com.calnoren.atools.f;

class AdDrawTask implements Runnable {
    final a owner;

    AdDrawTask( a wallpaperad) {
        owner = wallpaperad;
    }

    @Override
    public void run() {
        if (!f.c(h.g)) {
            owner.a = h.a(h.g,"imgad",owner.c);
        }
        if (owner.a != null) {
            boolean flag = true;
            // Keep trying until the surface accepts a frame; stop on the first error
            while (flag) {
                try {
                    if (owner.b.getSurface().isValid()) {
                        Canvas canvas = owner.b.lockCanvas();
                        if (canvas != null) {
                            synchronized (owner.b) {
                                owner.a(canvas);
                            }
                            owner.b.unlockCanvasAndPost(canvas);
                            owner.f_3 = false;
                            flag = false;
                        }
                    }
                } catch (Exception exception) {
                    Log.e("Draw ad", exception.toString());
                    break;
                }
            }
        }
        owner.e.sendEmptyMessage(0);
    }
}
