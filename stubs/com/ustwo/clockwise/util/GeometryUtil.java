// Stand-in for the Clockwise watch-face library's GeometryUtil, which no reachable registry serves.
package com.ustwo.clockwise.util;

import android.graphics.PointF;

/** Points on circles. */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    /**
     * Moves point onto the circle of the given radius around center, at degrees from 12 o'clock,
     * clockwise on screen.
     */
    public static void updatePointOnCircle(PointF point, float radius, float degrees, PointF center) {
        double radians = Math.toRadians(degrees);
        point.set(center.x + (float) (radius * Math.sin(radians)), center.y - (float) (radius * Math.cos(radians)));
    }
}
