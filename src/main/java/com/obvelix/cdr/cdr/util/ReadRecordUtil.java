/*
 * Keeps a single play counter under "read" in the "read_record" preferences and formats it as a
 * label. The count starts at 0 when nothing is stored.
 */
package com.obvelix.cdr.cdr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvelix.cdr.cdr.App;

/**
 * The read record: how many videos have been opened in the players, kept in the app's
 * SharedPreferences.
 */
public class ReadRecordUtil {

    private static final String KEY = "read";

    /**
     * The read label, in GodaddyModel's form "阅读 N".
     */
    public static String getRead() {
        return "阅读 " + prefs().getInt(KEY, 0);
    }

    /**
     * Called by the players for each video they open.
     */
    public static void addRead() {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getRead right after sees the new count. Both methods need App.onCreate to have run.
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("read_record", Context.MODE_PRIVATE);
    }
}
