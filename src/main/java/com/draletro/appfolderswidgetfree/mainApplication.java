/*
 * Loads the default SharedPreferences into the static prefs field when the process starts, before
 * any activity runs, so other classes such as the configure screen use it directly.
 */
package com.draletro.appfolderswidgetfree;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draletro.appfolderswidgetfree.activities.MainActivity;

public class mainApplication extends Application {

    public static SharedPreferences prefs;

    public static MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

    }


}
