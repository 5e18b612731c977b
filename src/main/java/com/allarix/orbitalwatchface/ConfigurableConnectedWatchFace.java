/*
 * Passes every change to the default SharedPreferences on to the subclass's
 * onWatchFaceConfigChanged for as long as the service lives. The listener is registered after the
 * base class's onCreate and removed before the base class's onDestroy.
 */
package com.allarix.orbitalwatchface;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ustwo.clockwise.WatchFace;

/**
 * A watch face that learns of every change to its configuration, which the configuration activity
 * stores in the default SharedPreferences.
 */
public abstract class ConfigurableConnectedWatchFace extends WatchFace {
    // Held here: the preferences keep their listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener configListener = this::onWatchFaceConfigChanged;

    @Override
    public void onCreate() {
        super.onCreate();
        getConfiguration().registerOnSharedPreferenceChangeListener(configListener);
    }

    @Override
    public void onDestroy() {
        getConfiguration().unregisterOnSharedPreferenceChangeListener(configListener);
        super.onDestroy();
    }

    private SharedPreferences getConfiguration() {
        // Both registration and removal look the preferences up from the application context;
        // removal works only because the same listener object is passed each time.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    /**
     * Called when a shared preference has changed.
     *
     * @param prefs The SharedPreference file that has changed
     * @param key   The String key of the preference that was updated.
     */
    protected abstract void onWatchFaceConfigChanged(SharedPreferences prefs, String key);
}
