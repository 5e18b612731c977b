/*
 * Drives the watch face the way a Wear host would, so its frames can be rendered and saved off the
 * watch. start() calls the engine's lifecycle methods in host order, and the engine then draws
 * through this class's SurfaceHolder methods. lockCanvas always wraps the one screen Bitmap, so
 * every frame overwrites the same pixels that save() and the tests read afterwards. Frames after
 * the first run only when the main looper is idled, so callers must idle before reading the
 * screen.
 */
package com.allarix.orbitalwatchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.ustwo.clockwise.WatchFace.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Plays the Wear OS host's part for the watch face, under Robolectric: it starts the real WatchFace
 * service and its engine, hands it a 320x320 screen backed by a Bitmap, shows it, and tells it the
 * ambient mode and the minute tick. The README starts it; the tests use it as their host too.
 */
@RunWith(RobolectricTestRunner.class)
public class WearHost implements SurfaceHolder {
    static final int SIZE = 320;
    final Bitmap screen = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);

    /** Starts the service, lays its engine out on the screen and makes it visible. */
    Engine start() {
        // setupService creates the service and runs its onCreate, so the configuration listener is
        // registered before the engine exists.
        Engine engine = Robolectric.setupService(WatchFace.class).onCreateEngine();
        engine.onCreate(this);
        // Insets must come before onSurfaceChanged, which reads them for onLayout; these empty
        // insets are not round, so the shape chosen there is SQUARE.
        engine.onApplyWindowInsets(new WindowInsets.Builder().build());
        // Records the size, lays the face out and draws the first frame at once, without the
        // looper.
        engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, SIZE, SIZE);
        // Posts a frame; while interactive, each frame schedules the next one
        // getInteractiveModeUpdateRate() ms later.
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Test
    public void run() throws IOException {
        // Sets Robolectric's clock to the real wall time, so the saved frames show the time of the
        // run.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Engine engine = start();
        // Runs the posted frame and a second of repeated frames before the first save.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save("face-interactive.png");
        // Ambient mode stops the repeating frames; the tick then posts the single frame that the
        // idle below draws.
        engine.onAmbientModeChanged(true);
        engine.onTimeTick();
        ShadowLooper.idleMainLooper();
        save("face-ambient.png");
    }

    private void save(String name) throws IOException {
        // Relative to the working directory; FileOutputStream throws if the target folder does not
        // exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }

    @Override
    public Canvas lockCanvas() {
        // A fresh Canvas over the same Bitmap on every call, so nothing needs to be posted back in
        // unlockCanvasAndPost.
        return new Canvas(screen);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, SIZE, SIZE);
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
