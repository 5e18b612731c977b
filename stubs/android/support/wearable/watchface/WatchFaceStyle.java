// Stand-in for the Wear support library's WatchFaceStyle, which no reachable registry serves.
package android.support.wearable.watchface;

import android.app.Service;
import android.content.ComponentName;

/** How the host shows its own UI (cards, status bar, hotword, time) over a watch face. */
public class WatchFaceStyle {
    private ComponentName component;
    private int cardPeekMode;
    private int ambientPeekMode;
    private int peekOpacityMode;
    private int cardProgressMode;
    private int hotwordIndicatorGravity;
    private int statusBarGravity;
    private boolean showSystemUiTime;

    public static class Builder {
        private final WatchFaceStyle style = new WatchFaceStyle();

        public Builder(Service service) {
            style.component = new ComponentName(service, service.getClass());
        }

        public Builder setCardPeekMode(int mode) {
            style.cardPeekMode = mode;
            return this;
        }

        public Builder setAmbientPeekMode(int mode) {
            style.ambientPeekMode = mode;
            return this;
        }

        public Builder setPeekOpacityMode(int mode) {
            style.peekOpacityMode = mode;
            return this;
        }

        public Builder setCardProgressMode(int mode) {
            style.cardProgressMode = mode;
            return this;
        }

        public Builder setHotwordIndicatorGravity(int gravity) {
            style.hotwordIndicatorGravity = gravity;
            return this;
        }

        public Builder setStatusBarGravity(int gravity) {
            style.statusBarGravity = gravity;
            return this;
        }

        public Builder setShowSystemUiTime(boolean show) {
            style.showSystemUiTime = show;
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called after build still change the built
         * style; the support library's builder makes a new WatchFaceStyle on every build.
         */
        public WatchFaceStyle build() {
            return style;
        }
    }
}
