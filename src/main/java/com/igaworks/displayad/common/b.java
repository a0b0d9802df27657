package com.igaworks.displayad.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The SDK's common state: whether the app is debuggable, which decides what j logs.
 */
public class b {

    static boolean a = false;

    public static void a(Context context) {
        a = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
