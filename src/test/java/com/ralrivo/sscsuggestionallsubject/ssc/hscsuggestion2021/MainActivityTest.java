/*
 * Tests the splash screen MainActivity under Robolectric, whose main looper runs posted work only
 * when a test advances the clock. After create alone, two labels must share one fade-in animation.
 * Starting the activity then requests an interstitial, which the stub fails to load. With a
 * network, the subject list opens and the splash finishes exactly 3.5 s after create, while
 * backing out earlier opens nothing. Without a network, a dialog that cannot be cancelled appears
 * instead, and its negative button opens the wireless settings.
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles to an absolute uptime rather than for a fixed span, so time the start steps already
     * used is not counted twice. For example, if the activity was created at 100 and it is now
     * 400, idleUntil(3600) idles for 3200 ms.
     */
    private static void idleUntil(long uptimeMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    /** Starts the splash as the host does; the fade-in, played on the way, moves the clock on. */
    private static MainActivity start(ActivityController<MainActivity> created) {
        return created.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /**
     * Looks for an exact message, not a substring, among everything logged under the tag.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void startFadesInBothLabelsAndRequestsAnInterstitial() {
        // Only create has run at this point, so the animation can be checked before start.
        // assertSame shows that both labels hold the same animation object.
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).create();
        TextView text = created.get().findViewById(R.id.text);
        assertTrue(text.getAnimation() instanceof AlphaAnimation);
        assertSame(text.getAnimation(), ((TextView) created.get().findViewById(R.id.text2)).getAnimation());
        // No failure is logged after create alone, so the load is requested in a later start step.
        // The stub reports its failure through a posted callback.
        assertFalse(logged("sscmath", "No ad to show."));

        start(created);
        assertTrue(logged("sscmath", "No ad to show."));
    }

    @Test
    public void withANetworkTheSplashOpensTheSubjectListAfterThreeAndAHalfSeconds() {
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).create();
        // The deadline counts from create, so the time the start steps take falls inside the 3.5 s
        // rather than being added to it.
        long createdAt = SystemClock.uptimeMillis();
        MainActivity activity = start(created);

        // The checks at 3499 and 3500 bracket the delay by one millisecond: nothing has started at
        // 3499, while at 3500 the list starts and the splash finishes.
        idleUntil(createdAt + 3499);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        idleUntil(createdAt + 3500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The stub load always fails, so at the deadline no interstitial is ready and the splash
        // logs that under the tag TAG.
        assertTrue(logged("TAG", "The interstitial ad wasn't ready yet."));
    }

    @Test
    public void leavingTheSplashWithBackBeforeThreeAndAHalfSecondsOpensNothing() {
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).setup();
        // Back is sent through the dispatcher and the activity is then taken down, so the pending
        // delay must not start the list when 3.5 s pass.
        created.get().getOnBackPressedDispatcher().onBackPressed();
        created.pause().stop().destroy();

        idleUntil(SystemClock.uptimeMillis() + 3500);
        assertNull(shadowOf(created.get()).getNextStartedActivity());
    }

    @Test
    public void withNoNetworkTheSplashBlocksOnADialogThatOpensTheWirelessSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // After the same 3.5 s the dialog is showing instead of the list having opened. Because it
        // cannot be cancelled, back and outside touches do not dismiss it.
        idleUntil(SystemClock.uptimeMillis() + 3500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ইন্টারনেট কানেকশন চালু নেই!",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling for zero ms runs any work already due on the main looper before the started
        // intent is read.
        idleUntil(SystemClock.uptimeMillis());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
