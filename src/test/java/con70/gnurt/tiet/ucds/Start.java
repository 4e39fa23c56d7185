/*
 * Starts a screen on Robolectric and prints what a user would see, for reading rather than
 * asserting. The game test launches the manifest's launcher and replays the comma-separated steps
 * of the play property, idling after each one. The text test opens the demo screen. print then
 * writes the visible content views, the showing dialog's texts, the last toast and the started
 * intents.
 */
package con70.gnurt.tiet.ucds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirarel.myadssf.Text;
import com.xiaohu.tool.jni.ToolJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts a screen on Robolectric as Android would and prints what shows (README):
 * Start#game, the manifest's launcher, then the steps of -Dplay (a number is a message of the
 * native game through ToolJni, a name a method that the game calls on the activity); Start#text, the demo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void game() throws Exception {
        Activity game = GameTest.launcher().setup().get();
        // With no play property the split yields one empty step, which is skipped.
        for (String step : System.getProperty("play", "").split(",")) {
            // A purely numeric step is sent as a "play" message with that number as its tag; any
            // other name is called as an activity method.
            if (step.matches("\\d+"))
                ToolJni.revJniMessage("play", Integer.parseInt(step));
            else if (!step.isEmpty())
                GameTest.gameCalls(game, step);
            // Message steps need this idle; gameCalls has already idled once.
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(game);
    }

    @Test
    public void text() {
        print(Robolectric.buildActivity(Text.class, new Intent(RuntimeEnvironment.getApplication(), Text.class))
                .setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        views(activity.findViewById(android.R.id.content), "", false);
        // Only the latest dialog is printed, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            // textOnly and a fixed indent print the dialog's title, message and buttons as a flat
            // list.
            views(dialog.getWindow().getDecorView(), "", true);
        }
        // Prints null when no toast was shown.
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Follows each EXTRA_INTENT link, so a chooser prints first and then the intent it wraps;
        // only the next started activity is taken.
        for (; started != null; started = started.getParcelableExtra(Intent.EXTRA_INTENT))
            System.out.println("== started: " + started + " " + started.getExtras());
    }

    /** The visible views under view; textOnly: only those with text (a dialog's title, message, buttons). */
    private static void views(View view, String indent, boolean textOnly) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!textOnly || !text.isEmpty()) {
            // Views without an id print no name; the others print their resource entry name.
            String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
            // A color placeholder prints as eight hex digits of ARGB, so Color.RED shows as
            // #ffff0000.
            String image = drawable instanceof ColorDrawable
                    ? String.format(" #%08x", ((ColorDrawable) drawable).getColor()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + image + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        // Children are indented one more level, except in textOnly mode, which keeps the list
        // flat.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                views(((ViewGroup) view).getChildAt(i), textOnly ? indent : indent + "  ", textOnly);
    }
}
