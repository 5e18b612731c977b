/*
 * Shows the checkboxes from the config XML; each click is written to the default
 * SharedPreferences, which then notifies the watch face's listener.
 */
package com.allarix.orbitalwatchface;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The watch face configuration: one checkbox for each setting, stored in the default
 * SharedPreferences that WatchFace reads.
 */
public class ConfigActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.config);
    }
}
