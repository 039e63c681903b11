/*
 * Tests the notch height and rect that SoulArea reports for a game whose display has one cutout
 * rect, two rects or no cutout. SoulArea's singleton is reset before each case, so each case reads
 * the display it set up.
 */
package org.cocos2dx.javascript.Soul;

import static org.cocos2dx.javascript.AppTest.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.DisplayCutout;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotchTest {
    /**
     * A rect on the top edge, 80 pixels tall, matching the cutout's 80-pixel top inset.
     */
    private static final Rect TOP = new Rect(400, 0, 680, 80);

    @Before
    public void newProcess() throws Exception {
        reset(SoulArea.class, "mInstace");
    }

    /** The area of a game whose display has a cutout with these left and top rects, or none. */
    private static SoulArea area(Rect left, Rect top) {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        if (top != null) {
            // The cutout is set on the display after the activity is set up but before SoulArea is
            // first built.
            shadowOf(activity.getWindowManager().getDefaultDisplay())
                    .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), left, top, null, null));
        }
        SoulArea area = SoulArea.getInstance();
        // Runs everything posted to the main looper, so SoulArea's values are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return area;
    }

    @Test
    public void notchAreaIsTheCutoutRect() {
        SoulArea area = area(null, TOP);

        assertEquals(80, area.getAreaHeight());
        assertEquals(TOP, area.get_areaRect());
    }

    @Test
    public void noNotchGivesNothingAndSeveralRectsGiveTheLast() throws Exception {
        SoulArea none = area(null, null);
        assertEquals(0, none.getAreaHeight());
        assertNull(none.get_areaRect());

        reset(SoulArea.class, "mInstace");
        SoulArea two = area(new Rect(0, 500, 40, 700), TOP);
        // With a left rect and a top rect, the result is TOP, the last of them: height 80 - 0 =
        // 80.
        assertEquals(80, two.getAreaHeight());
        assertEquals(TOP, two.get_areaRect());
    }
}
