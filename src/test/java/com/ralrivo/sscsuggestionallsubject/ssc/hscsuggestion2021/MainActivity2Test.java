/*
 * Robolectric test that takes the subject list through a full start, checks its rows against
 * MainActivity3's titles and checks the intent that a tap starts.
 */
package com.ralrivo.sscsuggestionallsubject.ssc.hscsuggestion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void listsTheSubjectsAndOpensTheOneTapped() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);

        // A count of 25 means the title array holds 25 entries, and the first and last titles pin
        // both ends of that array.
        assertEquals(25, list.getCount());
        assertEquals("বাংলা  ১ম পত্র", list.getItemAtPosition(0));
        assertEquals("ভুগোল ২য় পত্র", list.getItemAtPosition(24));

        // Clicking row 2 must send the key "3". The started intent is read from the shadow, and
        // MainActivity3 is not launched.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("3"));
    }
}
