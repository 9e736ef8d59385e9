/*
 * Opens MainActivity3 under Robolectric with an intent that carries one boolean key or none. The
 * tests check the shown title, the page count reported by the viewer stub, the tap that toggles
 * the bar, the back button, and a stop and restart cycle. Each test builds its own activity
 * through the shared open helper, so no state passes between them.
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    /**
     * A null key builds an intent with no extras, which is how the fallback case is reached.
     * setup() runs create, start, postCreate and resume, and makes the activity visible.
     */
    private static ActivityController<MainActivity3> open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class);
        if (key != null) {
            intent.putExtra(key, true);
        }
        return Robolectric.buildActivity(MainActivity3.class, intent).setup();
    }

    private static String title(MainActivity3 activity) {
        return ((TextView) activity.findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void aKeyLoadsItsDocumentAndTitle() {
        MainActivity3 activity = open("3").get();

        assertEquals("ইংরেজি ১ম পত্র", title(activity));
        // One page means the asset for key 3 opened as a PDF. The stub logs under the tag PDFView
        // when it cannot open the asset, so an empty log also rules out a load error.
        assertEquals(1, ((PDFView) activity.findViewById(R.id.contentTextview)).getPageCount());
        assertTrue(ShadowLog.getLogsForTag("PDFView").isEmpty());
    }

    @Test
    public void noKeyLoadsNothingAndKeepsTheLayoutTitle() {
        MainActivity3 activity = open(null).get();

        // With no key the title keeps the text set in the layout, and the page count stays at the
        // stub's default of 0.
        assertEquals("HSC Suggestion 2021", title(activity));
        assertEquals(0, ((PDFView) activity.findViewById(R.id.contentTextview)).getPageCount());
    }

    @Test
    public void tappingTheDocumentHidesAndShowsTheBar() {
        MainActivity3 activity = open("1").get();
        View bar = activity.findViewById(R.id.textSizebar);
        View document = activity.findViewById(R.id.contentTextview);

        // The first click must hide the bar with GONE, not INVISIBLE, and the second click must
        // show it again.
        document.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        document.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        MainActivity3 activity = open("1").get();

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackKeepsTheScreenOpen() {
        ActivityController<MainActivity3> controller = open("25");

        // A full pause, stop, restart, start and resume cycle must not finish the activity. Key
        // 25, the last subject, must still show its title afterwards.
        controller.pause().stop().restart().start().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals("ভুগোল ২য় পত্র", title(controller.get()));
    }
}
