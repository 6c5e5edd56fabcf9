/*
 * Gives access to the private "config" shared preferences file.
 */
package com.winner.tool.toolsbox.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public final class SPUtil {
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Every call builds a new wrapper, but all of them read the same file.
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public SharedPreferences.Editor getEditor() {
        // The returned editor changes nothing until apply or commit is called on it.
        return preferences.edit();
    }
}
