/*
 * Builds the demo screen Text from its own explicit intent and takes it to resumed with setup().
 * It then checks that its content root is an empty LinearLayout and that the New games promo
 * dialog is showing. The promo must stay up until the activity is destroyed.
 */
package com.prirarel.myadssf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The ad kit's demo screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {

    @Test
    public void showsBeginAndPromoUntilDestroyed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Text.class);
        ActivityController<Text> screen = Robolectric.buildActivity(Text.class, intent).setup();
        // The first child of the content frame is the view the screen set as its content.
        ViewGroup begin = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(begin instanceof LinearLayout);
        assertEquals(0, begin.getChildCount());
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New games", shadowOf(promo).getTitle().toString());
        assertTrue(promo.isShowing());
        // Taking the screen through pause, stop and destroy must dismiss the promo.
        screen.pause().stop().destroy();
        assertFalse(promo.isShowing());
    }
}
