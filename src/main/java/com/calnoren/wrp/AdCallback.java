package com.calnoren.wrp;

/** The live wallpaper that shows the image ad: told on the main thread once the ad draw is done. */
public interface AdCallback {
    void d();

    void e();
}
