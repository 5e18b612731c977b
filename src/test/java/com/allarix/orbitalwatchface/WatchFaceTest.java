/*
 * Renders the real face through WearHost at fixed local times and checks it by counting pixels
 * rather than by comparing with stored images. The helpers count pixels of an exact colour, pixels
 * whose channels spread more than 40 (the coloured system) and the box around the pure white
 * pixels (the time text). Each test sets the clock before starting a fresh host, because the
 * face's layout depends on the day. It then idles the main looper so that the posted frames run.
 */
package com.allarix.orbitalwatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;

import com.ustwo.clockwise.WatchFace.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

/** The real WatchFace, as the stand-in Wear host drives it. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    /**
     * The interactive background: it must cover more than half of the screen in exactly this
     * colour.
     */
    static final int BACKGROUND = Color.rgb(21, 21, 25);

    /** Sets the clock to a day of December 2026, local time. */
    static void setClock(int day, int hour, int minute, int second) {
        // Converted in the JVM's default zone, so these fields are the local time the face reads.
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(2026, 12, day, hour, minute, second)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    static int pixelsOf(Bitmap screen, int color) {
        int count = 0;
        for (int y = 0; y < screen.getHeight(); y++)
            for (int x = 0; x < screen.getWidth(); x++)
                if (screen.getPixel(x, y) == color) count++;
        return count;
    }

    /** Not a grey: the coloured stars and objects of the system. */
    static boolean coloured(int c) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        // The spread between the largest and smallest channel: (200,120,60) gives 140 and counts
        // as coloured, while white gives 0 and BACKGROUND (21,21,25) gives 4.
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 40;
    }

    static int colouredPixels(Bitmap screen) {
        int count = 0;
        for (int y = 0; y < screen.getHeight(); y++)
            for (int x = 0; x < screen.getWidth(); x++)
                if (coloured(screen.getPixel(x, y))) count++;
        return count;
    }

    /** The pixels that differ where either screen shows the system's colours. */
    static int changedColouredPixels(Bitmap one, Bitmap other) {
        int count = 0;
        for (int y = 0; y < one.getHeight(); y++)
            for (int x = 0; x < one.getWidth(); x++) {
                int a = one.getPixel(x, y), b = other.getPixel(x, y);
                // A pixel counts only if it changed and is coloured on at least one side, so
                // changes in the text or background are ignored.
                if (a != b && (coloured(a) || coloured(b))) count++;
            }
        return count;
    }

    /** The bounds of the white pixels: the text. */
    static Rect whiteBounds(Bitmap screen) {
        // Starts inverted so the first white pixel sets all four edges; with no white pixel the
        // result stays (320,320,0,0) on this screen, with bottom 0.
        int left = screen.getWidth(), top = screen.getHeight(), right = 0, bottom = 0;
        for (int y = 0; y < screen.getHeight(); y++)
            for (int x = 0; x < screen.getWidth(); x++)
                if (screen.getPixel(x, y) == Color.WHITE) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    // Right and bottom are exclusive, as in Rect: a single white pixel at (5,7)
                    // gives (5,7,6,8).
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
        return new Rect(left, top, right, bottom);
    }

    @Test
    public void interactiveFrameDrawsTheTimeAtTheCentreOverTheSystem() {
        setClock(16, 10, 7, 5);
        WearHost host = new WearHost();
        host.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // More than 51200 of the 102400 pixels.
        assertTrue(pixelsOf(host.screen, BACKGROUND) > WearHost.SIZE * WearHost.SIZE / 2);
        Paint timePaint = new Paint();
        timePaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        timePaint.setTextSize(120);
        Rect time = new Rect();
        // The width of "10 07" in 120 px light sans-serif is the width the white text must match,
        // within 3 px.
        timePaint.getTextBounds("10 07", 0, 5, time);
        Rect white = whiteBounds(host.screen);
        assertEquals(time.width(), white.width(), 3);
        // 160 is the centre of the 320 px screen on both axes.
        assertEquals(160, white.centerX(), 5);
        assertEquals(160, white.centerY(), 5);
        assertTrue(colouredPixels(host.screen) > 1000);
    }

    @Test
    public void theSystemIsTheSameAllDayAndChangesWithTheDay() {
        setClock(16, 10, 7, 5);
        WearHost face = new WearHost();
        face.start();
        // start() drew one frame at once; the copy is taken before the looper runs and redraws
        // this host.
        Bitmap firstDay = face.screen.copy(Bitmap.Config.ARGB_8888, false);
        setClock(16, 10, 7, 50);
        WearHost sameDay = new WearHost();
        sameDay.start();
        // 45 seconds later on the same day must give identical pixels: the system depends on the
        // date and not on the seconds.
        assertTrue(firstDay.sameAs(sameDay.screen));

        setClock(17, 10, 7, 5);
        // Runs the frames already posted by the first two hosts, which now draw at 17 December.
        ShadowLooper.idleMainLooper();
        WearHost nextDay = new WearHost();
        nextDay.start();
        int newDay = changedColouredPixels(firstDay, nextDay.screen);
        // The running face has rebuilt the new day's system too: only its spin differs a little.
        int runningFace = changedColouredPixels(face.screen, nextDay.screen);
        assertTrue(newDay > 1000);
        // If the new day changes 5000 coloured pixels, the running face may differ from a fresh 17
        // December face in at most 999.
        assertTrue(runningFace < newDay / 5);
    }

    @Test
    public void ambientDrawsStarsAndTimeOnBlackAndTicksEachMinuteUntilInteractiveAgain() {
        setClock(16, 10, 7, 5);
        WearHost host = new WearHost();
        Engine engine = host.start();
        // WearHost never calls onPropertiesChanged, so the mode chosen is plain AMBIENT.
        engine.onAmbientModeChanged(true);
        // Draws the one frame that was posted; ambient frames do not schedule another.
        ShadowLooper.idleMainLooper();
        assertTrue(pixelsOf(host.screen, Color.BLACK) > WearHost.SIZE * WearHost.SIZE / 2);
        assertTrue(pixelsOf(host.screen, Color.WHITE) > 1000);
        assertEquals(0, colouredPixels(host.screen));

        Bitmap ambient = host.screen.copy(Bitmap.Config.ARGB_8888, false);
        // Two minutes of looper time draw nothing, because without a tick no frame is posted, so
        // the screen still equals the copy.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(ambient.sameAs(host.screen));
        // Idling moved the clock on by two minutes, so the frame this tick posts shows a later
        // time and differs from the copy.
        engine.onTimeTick();
        ShadowLooper.idleMainLooper();
        assertFalse(ambient.sameAs(host.screen));

        // Interactive mode again starts the repeating frames, which restore the background and the
        // colours.
        engine.onAmbientModeChanged(false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(pixelsOf(host.screen, BACKGROUND) > WearHost.SIZE * WearHost.SIZE / 2);
        assertTrue(colouredPixels(host.screen) > 1000);
    }

    @Test
    public void theTwoStarsOfABinaryDayAreScaledAlikeOppositeEachOther() {
        // 19 Dec seeds two stars of the same size, alone within 60 px of the centre.
        setClock(19, 10, 7, 5);
        WearHost host = new WearHost();
        host.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int star = 0, mirrored = 0;
        for (int y = 100; y < 220; y++)
            for (int x = 100; x < 220; x++)
                if ((x - 159.5) * (x - 159.5) + (y - 159.5) * (y - 159.5) < 3600
                        && coloured(host.screen.getPixel(x, y))) {
                    star++;
                    // (319-x, 319-y) is the point mirrored through the centre: for example
                    // (150,170) pairs with (169,149).
                    if (coloured(host.screen.getPixel(319 - x, 319 - y))) mirrored++;
                }
        assertTrue(star > 2000);
        // At least 90% of the star pixels need a coloured mirror pixel, so there must be two stars
        // of about the same size facing each other.
        assertTrue(mirrored > star * 0.9);
    }

    @Test
    public void aPeekCardMovesTheTimeToTheMiddleOfTheAreaAboveIt() {
        setClock(16, 10, 7, 5);
        WearHost host = new WearHost();
        // A card over the lower half leaves rows 0 to 160 free, whose middle is 80.
        host.start().onPeekCardPositionUpdate(new Rect(0, 160, 320, 320));
        ShadowLooper.idleMainLooper();
        assertEquals(80, whiteBounds(host.screen).centerY(), 3);
    }

    @Test
    public void theSystemSpinsFasterRightAfterAChangeThanOnceSettled() {
        setClock(16, 10, 7, 5);
        WearHost host = new WearHost();
        host.start();
        // Moons are placed around where their planet was a frame before: the first frames settle them.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int afterLayout = pixelsChangedInThreeFrames(host);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int settled = pixelsChangedInThreeFrames(host);
        // The first 100 ms after layout must change more than twice as many coloured pixels as 100
        // ms taken two seconds later.
        assertTrue(afterLayout > 2 * settled);
    }

    /** The coloured pixels that three frames change: how far the system moves. */
    private static int pixelsChangedInThreeFrames(WearHost host) {
        // A copy, because the host's Bitmap is drawn over in place.
        Bitmap before = host.screen.copy(Bitmap.Config.ARGB_8888, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return changedColouredPixels(before, host.screen);
    }
}
