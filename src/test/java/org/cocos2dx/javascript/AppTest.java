/*
 * Robolectric checks that the application starts Adjust once and reports each activity's resume
 * and pause, and that AppActivity registers with SDKWrapper, marks the game running only while
 * resumed, and tries a silent sign-in on resume. The logs and reset helpers are shared with the
 * other test classes: stubs log what they are told, and reset clears statics left over from
 * earlier tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Returns the messages logged under the tag, oldest first, so a test can compare the calls a
     * stub received as a list of strings.
     */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Empties a static that Robolectric keeps from one test to the next, as a new process would. */
    public static void reset(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A map is cleared in place so the field keeps its map. Any other value, such as a
        // singleton instance, is set to null so that the next getInstance builds a new one.
        if (field.get(null) instanceof Map) {
            ((Map<?, ?>) field.get(null)).clear();
        } else {
            field.set(null, null);
        }
    }

    @Test
    public void appStartsAdjustAndReportsEveryActivityResumeAndPause() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        // The application has already built its Adjust config before the test body runs, with this
        // token and the production environment.
        assertEquals(List.of("onCreate YOUR_ADJUST_APP_TOKEN production"), logs("Adjust"));
        assertTrue(Adjust.getConfig().getOnAttributionChangedListener() != null);

        // A plain Activity rather than AppActivity, so the resume and pause reports must come from
        // the application for every activity.
        Robolectric.buildActivity(Activity.class).setup().pause();

        assertEquals(List.of("onCreate YOUR_ADJUST_APP_TOKEN production", "onResume", "onPause"), logs("Adjust"));
    }

    @Test
    public void appActivitySetsTheGameGoingAndRunsItWhileResumed() throws Exception {
        // With no remembered account the silent sign-in on resume fails, and the check below
        // relies on that failure.
        reset(GoogleSignIn.class, "mLastAccount");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();

        assertSame(controller.get(), SDKWrapper.getInstance().getActivity());
        // setup() runs through onResume, so the flag is already set.
        assertTrue(SoulSdk.getIsRuningGame());
        assertTrue(logs("SoulGameCenter").contains("signInSilently(): failure"));

        controller.pause();
        assertFalse(SoulSdk.getIsRuningGame());
    }
}
