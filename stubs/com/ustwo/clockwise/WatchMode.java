// Stand-in for the Clockwise watch-face library's WatchMode, which no reachable registry serves.
package com.ustwo.clockwise;

/** The display modes the host puts the watch in. */
public enum WatchMode {
    INTERACTIVE, AMBIENT, LOW_BIT, BURN_IN, LOW_BIT_BURN_IN
}
