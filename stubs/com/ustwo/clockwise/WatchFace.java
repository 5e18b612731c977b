// Stand-in for the Clockwise watch-face library's WatchFace base, which no reachable registry serves.
package com.ustwo.clockwise;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

/**
 * A watch face service. The host talks to it through its engine; the face draws on the canvas
 * that the engine hands it, every getInteractiveModeUpdateRate() ms while visible and interactive.
 */
public abstract class WatchFace extends WallpaperService {
    private final WatchFaceTime time = new WatchFaceTime();
    private int width;
    private int height;
    private WatchMode mode = WatchMode.INTERACTIVE;
    private Engine engine;

    protected abstract void onDraw(Canvas canvas);

    protected abstract WatchFaceStyle getWatchFaceStyle();

    /** The frame interval while interactive. */
    protected long getInteractiveModeUpdateRate() {
        return 1000L;
    }

    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {
    }

    protected void onCardPeek(Rect peekBounds) {
    }

    protected void onWatchModeChanged(WatchMode newMode) {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The current local time. */
    public WatchFaceTime getTime() {
        time.setToNow();
        return time;
    }

    public WatchMode getCurrentWatchMode() {
        return mode;
    }

    /** Asks for a frame. */
    public void invalidate() {
        if (engine != null) engine.invalidate();
    }

    @Override
    public Engine onCreateEngine() {
        engine = new Engine();
        return engine;
    }

    public class Engine extends WallpaperService.Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::drawFrame;
        private SurfaceHolder holder;
        private WatchFaceStyle style;  // kept for the host
        private WindowInsets insets;
        private boolean visible;
        private boolean lowBitAmbient;
        private boolean burnInProtection;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            style = getWatchFaceStyle();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets windowInsets) {
            insets = windowInsets;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int newWidth, int newHeight) {
            super.onSurfaceChanged(surfaceHolder, format, newWidth, newHeight);
            holder = surfaceHolder;
            width = newWidth;
            height = newHeight;
            WatchShape shape = insets != null && insets.isRound() ? WatchShape.CIRCLE : WatchShape.SQUARE;
            onLayout(shape, new Rect(0, 0, newWidth, newHeight), insets);
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            visible = isVisible;
            if (visible) invalidate();
            else handler.removeCallbacks(frame);
        }

        /** The screen's properties, for the ambient modes. */
        public void onPropertiesChanged(boolean isLowBitAmbient, boolean hasBurnInProtection) {
            lowBitAmbient = isLowBitAmbient;
            burnInProtection = hasBurnInProtection;
        }

        /**
         * WallpaperService.Engine declares no onAmbientModeChanged, onPropertiesChanged,
         * onTimeTick or onPeekCardPositionUpdate, so in this stub the platform never calls these
         * and only code holding the engine does, unlike Android Wear's WatchFaceService.Engine,
         * where the system delivers ambient, property and minute-tick changes through such
         * callbacks; until something calls it, the mode stays INTERACTIVE.
         */
        public void onAmbientModeChanged(boolean inAmbientMode) {
            WatchMode newMode = !inAmbientMode ? WatchMode.INTERACTIVE
                    : lowBitAmbient && burnInProtection ? WatchMode.LOW_BIT_BURN_IN
                    : lowBitAmbient ? WatchMode.LOW_BIT
                    : burnInProtection ? WatchMode.BURN_IN
                    : WatchMode.AMBIENT;
            if (newMode == mode) return;
            mode = newMode;
            onWatchModeChanged(newMode);
            invalidate();
        }

        /** The minute update outside interactive mode. */
        public void onTimeTick() {
            invalidate();
        }

        public void onPeekCardPositionUpdate(Rect rect) {
            onCardPeek(rect);
            invalidate();
        }

        @Override
        public void onDestroy() {
            visible = false;
            holder = null;
            handler.removeCallbacks(frame);
            super.onDestroy();
        }

        void invalidate() {
            handler.removeCallbacks(frame);
            handler.post(frame);
        }

        private void drawFrame() {
            handler.removeCallbacks(frame);
            if (holder == null) return;
            Canvas canvas = holder.lockCanvas();
            onDraw(canvas);
            holder.unlockCanvasAndPost(canvas);
            if (visible && mode == WatchMode.INTERACTIVE) handler.postDelayed(frame, getInteractiveModeUpdateRate());
        }
    }
}
