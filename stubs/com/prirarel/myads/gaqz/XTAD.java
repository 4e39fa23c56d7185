/*
 * Stand-in for the XTAD cross-promotion ad kit: its ad server is not here.
 * The download reports done at once (on the main thread); the promo, exit and more-apps
 * screens are plain dialogs naming the kit's addresses; the app icons are solid placeholders.
 */
package com.prirarel.myads.gaqz;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class XTAD {

    public interface resultForDown {
        void loadFinsh();
    }

    public interface resultForDownads {
        void loadFinshads();
    }

    private static final int[] ICON_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    private final Activity activity;
    private final String jfnew, jfall, jfexit;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private resultForDown down;
    private resultForDownads downads;
    private boolean offerWall;
    private AlertDialog shown;

    private final Runnable download = new Runnable() {
        public void run() {
            if (down != null)
                down.loadFinsh();
            if (downads != null)
                downads.loadFinshads();
        }
    };

    public XTAD(Activity activity, String jfnew, String jfall, String jfexit, String jfads) {
        this.activity = activity;
        this.jfnew = jfnew;
        this.jfall = jfall;
        this.jfexit = jfexit;
    }

    public void setResultForDown(resultForDown down) {
        this.down = down;
    }

    public void setResultForDownads(resultForDownads downads) {
        this.downads = downads;
    }

    /** Whether to fetch every ad at start; with no ad server there is nothing more to fetch. */
    public void setDownAllAtStart(boolean all) {
    }

    public void addJFQ() {
        offerWall = true;
    }

    public void start() {
        handler.post(download);
    }

    public void stop() {
        handler.removeCallbacks(download);
        if (shown != null)
            shown.dismiss();
    }

    /** The ads property that the ad server sets: none here. */
    public int getads() {
        return 0;
    }

    public void showDialog() {
        show(new AlertDialog.Builder(activity).setTitle("New games").setMessage(jfnew)
                .setNegativeButton("Close", null));
    }

    public void showBigImageExit(boolean bigImage) {
        show(new AlertDialog.Builder(activity).setTitle("Leave the game?").setMessage(jfexit)
                .setPositiveButton("Leave", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null));
    }

    public void showMore(boolean more) {
        show(new AlertDialog.Builder(activity).setTitle("More apps")
                .setMessage(offerWall ? jfall + "\nOffer wall" : jfall)
                .setNegativeButton("Close", null));
    }

    public void getRootView(Activity activity, ImageView first, ImageView second, ImageView third, ImageView forth,
                            ImageView present, View extra1, View extra2, View extra3) {
        ImageView[] icons = {first, second, third, forth, present};
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != null)
                icons[i].setImageDrawable(new ColorDrawable(ICON_COLORS[i]));
        }
    }

    private void show(AlertDialog.Builder builder) {
        shown = builder.show();
    }
}
