/*
 * Drives the image ad end to end on Robolectric: showAd sets h.g, starts the ad through a() and
 * idles the main looper until both callbacks arrive. A proxied SurfaceHolder records each posted
 * canvas in drawn, and the ad keeps its copy as imgad in the files directory, so each test checks
 * what was kept and drawn.
 */
package com.calnoren.wrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The wallpaper's image ad, used as the README's live wallpaper engine uses it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAdTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Descriptions of posted canvases, one per unlockCanvasAndPost, in post order.
     */
    private final List<String> drawn = new ArrayList<>();
    /**
     * Callback names, each paired with whether it ran on the main looper, such as "d true".
     */
    private final List<String> told = new ArrayList<>();

    /** A wallpaper surface that records what is drawn on it. */
    private SurfaceHolder holder() {
        // A real SurfaceTexture backs the surface, so lockCanvas returns a Canvas that Robolectric
        // shadows and can describe.
        Surface surface = new Surface(new SurfaceTexture(0));
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    // Only these three calls do anything; every other SurfaceHolder method answers
                    // null.
                    switch (method.getName()) {
                        case "getSurface": return surface;
                        case "lockCanvas": return surface.lockCanvas(null);
                        case "unlockCanvasAndPost":
                            // The description is read before posting because it lists the draws
                            // made on this canvas, such as a bitmap's source file.
                            drawn.add(((ShadowLegacyCanvas) Shadow.extract((Canvas) args[0])).getDescription());
                            surface.unlockCanvasAndPost((Canvas) args[0]);
                            return null;
                        default: return null;
                    }
                });
    }

    /** The engine starts the ad with address, then waits until the main thread is told. */
    private void showAd(String address) throws Exception {
        // h.g is static, so each test sets it before the ad starts reading it.
        h.g = address;
        new a(context, holder(), new AdCallback() {
            public void d() {
                told.add("d " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void e() {
                told.add("e " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        }).a();
        // Waits at most 1000 rounds of 10 ms, about ten seconds; idling lets callbacks posted from
        // the drawing thread run on the main looper.
        for (int i = 0; i < 1000 && told.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both callbacks must arrive, d before e, each on the main thread.
        assertEquals(List.of("d true", "e true"), told);
    }

    private File kept() {
        return new File(context.getFilesDir(), "imgad");
    }

    private File png() throws Exception {
        File png = new File(context.getCacheDir(), "ad.png");
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    private void assertKeptAndDrawn(File png) throws Exception {
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(kept().toPath()));
        assertEquals(List.of("Bitmap for file:" + kept().getPath()), drawn);
    }

    @Test
    public void readableAddressIsKeptAndDrawn() throws Exception {
        File png = png();
        showAd(png.toURI().toString());
        assertKeptAndDrawn(png);
    }

    @Test
    public void unreadableAddressDrawsTheKeptCopy() throws Exception {
        File png = png();
        Files.copy(png.toPath(), kept().toPath());
        // A missing file makes the read throw, so the copy seeded above is what gets drawn.
        showAd(new File(context.getCacheDir(), "missing.png").toURI().toString());
        assertKeptAndDrawn(png);
    }

    @Test
    public void emptyAddressReadsNothingAndStillTells() throws Exception {
        // An empty string is no valid URL, so nothing is read or kept, yet both callbacks still
        // arrive.
        showAd("");
        assertFalse(kept().exists());
        assertEquals(List.of(), drawn);
    }
}
