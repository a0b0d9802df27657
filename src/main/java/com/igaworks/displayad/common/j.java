package com.igaworks.displayad.common;

import android.util.Log;

/**
 * The SDK's log. A message is written at its android.util.Log level when always is true or the app
 * is debuggable (see b).
 */
public class j {

    public static void a(String tag, String message, int level, boolean always) {
        if (always || b.a) {
            Log.println(level, tag, message);
        }
    }
}
