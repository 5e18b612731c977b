// Stand-in for the Clockwise watch-face library's WatchFaceTime, which no reachable registry serves.
package com.ustwo.clockwise;

import android.text.format.Time;

/**
 * The time a watch face draws, with android.text.format.Time's fields: month 0-11, weekDay
 * 0 = Sunday, yearDay from 0, hour 0-23.
 */
public class WatchFaceTime extends Time {
}
