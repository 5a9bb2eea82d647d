/*
 * Stores and reads video paths in the private "video_preference" SharedPreferences file. Every
 * setter goes through setVideopath, so the key argument alone decides the slot and the numbered
 * setter names are interchangeable.
 */
package com.nordalix.multiscreenvideoplayer.classes;

import android.content.Context;

/**
 * Keeps the chosen video paths in the app's SharedPreferences, each under its key.
 */
public class NIKTECHO_VideoPreference {

    private static final String PREFS = "video_preference";

    public static void setVideopath(String key, String path, Context context) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // player started right afterwards reads the new path.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, path).apply();
    }

    public static void setVideopath1(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static void setVideopath2(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static void setVideopath_1(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static void setVideopath_2(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static void setVideopath_3(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static void setVideopath_4(String key, String path, Context context) {
        setVideopath(key, path, context);
    }

    public static String getVideopath(String key, Context context) {
        // Null when the key was never set.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }
}
