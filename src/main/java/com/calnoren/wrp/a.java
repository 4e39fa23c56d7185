package com.calnoren.wrp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/** Image ad of a live wallpaper: loads the ad image of h.g and draws it on the wallpaper's surface. */
public class a {
    Bitmap bitmap;
    final SurfaceHolder holder;
    final Context context;
    final AdCallback callback;
    final AdHandler handler;
    boolean drawing;

    /** Made on the main thread, which then hears of the finished draw. */
    public a(Context context, SurfaceHolder holder, AdCallback callback) {
        this.context = context;
        this.holder = holder;
        this.callback = callback;
        handler = new AdHandler(this);
    }

    public void a() {
        drawing = true;
        new Thread(new AdDrawTask(this)).start();
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
