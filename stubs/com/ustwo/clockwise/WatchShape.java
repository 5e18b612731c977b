// Stand-in for the Clockwise watch-face library's WatchShape, which no reachable registry serves.
package com.ustwo.clockwise;

/** The shape of the watch screen. */
public enum WatchShape {
    CIRCLE, SQUARE
}
