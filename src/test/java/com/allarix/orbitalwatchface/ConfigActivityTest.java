/*
 * Checks the preferences end to end. The face draws first and the lower edge of its white text is
 * recorded. Then a click on a row of the real preference list must move that edge more than 30 px
 * lower in the next frames.
 */
package com.allarix.orbitalwatchface;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The real configuration screen, changing the face that the stand-in Wear host shows. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    @Test
    public void aClickOnShowDateBringsTheDateBelowTheTime() {
        WatchFaceTest.setClock(16, 10, 7, 5);
        WearHost host = new WearHost();
        host.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int timeBottom = WatchFaceTest.whiteBounds(host.screen).bottom;

        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // Row 3 is, by the test's name, the show-date checkbox; the click toggles it and writes
        // the preference, and that write reaches the running face.
        config.getListView().performItemClick(null, 3, 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(WatchFaceTest.whiteBounds(host.screen).bottom > timeBottom + 30);
    }
}
