/*
 * Runnable that may first refresh the owner's bitmap, then draws it once onto the owner's surface
 * holder. Whether or not a frame was drawn, it always ends by sending message 0 to the owner's
 * handler.
 */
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
        // Unless f.c reports true for h.g, the bitmap is replaced by the result of h.a. A null
        // result skips drawing entirely.
        if (!f.c(h.g)) {
            owner.bitmap = h.a(h.g,"imgad",owner.context);
        }
        if (owner.bitmap != null) {
            boolean flag = true;
            // Keep trying until the surface accepts a frame; stop on the first error
            while (flag) {
                try {
                    if (owner.holder.getSurface().isValid()) {
                        Canvas canvas = owner.holder.lockCanvas();
                        if (canvas != null) {
                            // The frame is drawn while holding the holder's monitor, so other code
                            // that synchronizes on the same holder cannot run in the middle of it.
                            synchronized (owner.holder) {
                                owner.draw(canvas);
                            }
                            owner.holder.unlockCanvasAndPost(canvas);
                            // drawing is cleared only after a successful post. If an exception
                            // ends the loop, the flag is left as it was.
                            owner.drawing = false;
                            flag = false;
                        }
                    }
                } catch (Exception exception) {
                    Log.e("Draw ad", exception.toString());
                    break;
                }
            }
        }
        owner.handler.sendEmptyMessage(0);
    }
}
