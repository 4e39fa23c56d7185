/*
 * Checks the game's activity against what the native game would do. Each test launches the
 * manifest's launcher activity, then plays the game's side by sending messages through
 * ToolJni.revJniMessage or by calling the activity's ...UI() methods. It reads the results from
 * Robolectric's dialogs, toasts and started intents, and from ShadowLog, where the game's answers
 * appear under ToolJni and the ad kit's calls under exampllad. After each step the main looper is
 * idled, so posted work has run before anything is asserted.
 */
package con70.gnurt.tiet.ucds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaohu.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The game's jobs, with the native game's part played through ToolJni. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private ActivityController<? extends Activity> game;

    /** The launcher activity of the manifest, as Android starts it. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        // The class comes from the package manager's launch intent, so the test follows whatever
        // activity the manifest marks as launcher.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only built, not created: callers choose setup() or a partial lifecycle such as create().
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Before
    public void launch() throws Exception {
        // Clearing first means logged() sees only messages from this launch onward.
        ShadowLog.clear();
        game = launcher().setup();
    }

    private fighter2015 activity() {
        // The launcher activity is expected to be a fighter2015.
        return (fighter2015) game.get();
    }

    /** The game calls the activity's ...UI() methods through JNI, whatever their access. */
    static void gameCalls(Activity activity, String method) throws Exception {
        // Looked up on fighter2015 with no parameters; setAccessible lets a private method be
        // invoked as JNI would.
        Method m = fighter2015.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(activity);
        // Runs whatever the call posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // Clicks, then idles so the button's listener and the dismissal finish.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What was logged under tag: the answers to the game (ToolJni), what the ad kit was told (exampllad). */
    private static List<String> logged(String tag) {
        // Messages in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchShowsGameAndPromoOnceAndRegistersOpenAds() {
        View content = ((ViewGroup) activity().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
        // Exactly one dialog at launch, so the promo is shown once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("New games", title(latest()));
        assertTrue(latest().isShowing());
        // Open ads are registered with the ids "1" and "0".
        assertTrue(logged("exampllad").contains("open ads registered: 1 0"));
    }

    @Test
    public void sceneMessagesHideTheAppBarWhichShowsAgain() {
        activity().showxtadappUI();
        View bar = activity().parentLayput_xtad;
        assertEquals(View.VISIBLE, bar.getVisibility());
        ImageView[] icons = {activity().first_image, activity().second_image, activity().third_image,
                activity().forth_image, activity().present_img};
        for (ImageView icon : icons)
            assertTrue(icon.getDrawable() instanceof ColorDrawable);
        // Scene tags 0, 1 and 5 leave the app bar visible.
        for (int tag : new int[] {0, 1, 5}) {
            ToolJni.revJniMessage("scene", tag);
            assertEquals(View.VISIBLE, bar.getVisibility());
        }
        // Every other tag tried hides the bar, and showxtadappUI brings it back each time.
        for (int tag : new int[] {2, 3, 4, 6, 7, 8}) {
            ToolJni.revJniMessage("scene", tag);
            assertEquals(View.INVISIBLE, bar.getVisibility());
            activity().showxtadappUI();
            assertEquals(View.VISIBLE, bar.getVisibility());
        }
        // The bar is the same view object throughout, so showing it again does not rebuild it.
        assertTrue(bar == activity().parentLayput_xtad);
    }

    @Test
    public void exitMessageShowsExitDialog() {
        // Message 21 shows the exit dialog: Cancel keeps the activity running, and Leave finishes
        // it.
        ToolJni.revJniMessage("exit", 21);
        assertEquals("Leave the game?", title(latest()));
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity().isFinishing());
        ToolJni.revJniMessage("exit", 21);
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity().isFinishing());
    }

    @Test
    public void goldNotEnoughShowsToast() {
        ToolJni.revJniMessage("gold", 22);
        // The toast is only checked after the looper has run whatever the message posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coins not enough!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasesAreAnswered() {
        List<String> expected = new ArrayList<>();
        // Each purchase tag from 9 to 20 gets one answer, in order, and only tag 18 is answered
        // false; for example, tag 9 yields "to game: true tag:9".
        for (int tag = 9; tag <= 20; tag++) {
            ToolJni.revJniMessage("buy", tag);
            expected.add("to game: " + (tag == 18 ? "false" : "true") + " tag:" + tag);
        }
        assertEquals(expected, logged("ToolJni"));
    }

    @Test
    public void backtogameAnswersTag9() {
        activity().backtogame(1, "shop");
        assertEquals(List.of("to game: true tag:9"), logged("ToolJni"));
    }

    @Test
    public void showmoreiconShowsMoreApps() {
        activity().showmoreiconUI();
        assertEquals("More apps", title(latest()));
        assertTrue(latest().isShowing());
    }

    @Test
    public void showadsShowsPromoEveryFourthCall() throws Exception {
        // One dialog is already shown at launch, so the counts mean the promo appears on the first
        // call and again on the fifth, every fourth call after the first.
        int[] expected = {2, 2, 2, 2, 3};
        for (int shown : expected) {
            gameCalls(activity(), "showadsUI");
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        }
        assertEquals("New games", title(latest()));
    }

    @Test
    public void show3dadsShowsPromoOnlyAfterDownload() throws Exception {
        // create() alone leaves the kit's posted download unrun, so the first call comes before it
        // finishes.
        Activity downloading = launcher().create().get();
        int shown = ShadowDialog.getShownDialogs().size();
        // The baseline count is taken after create, so these checks count only the promos from
        // these calls.
        gameCalls(downloading, "show3dadsUI"); // the download ends in this call's idle
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        gameCalls(downloading, "show3dadsUI");
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertEquals("New games", title(latest()));
    }

    @Test
    public void shareSendsStoreLink() throws Exception {
        gameCalls(activity(), "shareUI");
        Intent chooser = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text must be the store search link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/search?q=Kungfu_Fighter_LD", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyShowsPauseDialog() {
        // Back opens the Paused dialog: Resume only closes it, and Quit finishes the activity.
        activity().onBackPressed();
        AlertDialog pause = latest();
        assertEquals("Paused", title(pause));
        click(pause, DialogInterface.BUTTON_POSITIVE);
        assertFalse(pause.isShowing());
        assertFalse(activity().isFinishing());
        activity().onBackPressed();
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity().isFinishing());
    }

    @Test
    public void lifecycleTellsTheAdKit() {
        // setup() took the activity through resume, which the ad kit hears.
        assertTrue(logged("exampllad").contains("resume"));
        game.pause().stop().destroy();
        List<String> told = logged("exampllad");
        // The last two kit messages must be pause then destroy, so stopping tells the kit nothing.
        assertEquals(List.of("pause", "destroy"), told.subList(told.size() - 2, told.size()));
    }
}
