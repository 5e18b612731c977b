// Stand-in for the Clockwise watch-face library's TimeUtil, which no reachable registry serves.
package com.ustwo.clockwise.util;

import com.ustwo.clockwise.WatchFaceTime;

/** Angles of the time's hands. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** The angle of the seconds hand, 6 degrees a second from 12 o'clock. */
    public static float getSecondDegrees(WatchFaceTime time) {
        return time.second * 6f;
    }
}
