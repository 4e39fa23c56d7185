package com.calnoren.wrp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/** Image ad of a live wallpaper: loads the ad image of h.g and draws it on the wallpaper's surface. */
public class a {
    Bitmap a;
    final SurfaceHolder b;
    final Context c;
    final AdCallback d;
    final AdHandler e;
    boolean f_3;

    /** Made on the main thread, which then hears of the finished draw. */
    public a(Context context, SurfaceHolder holder, AdCallback callback) {
        c = context;
        b = holder;
        d = callback;
        e = new AdHandler(this);
    }

    public void a() {
        f_3 = true;
        new Thread(new AdDrawTask(this)).start();
    }

    void a(Canvas canvas) {
        canvas.drawBitmap(a, 0, 0, null);
    }
}
