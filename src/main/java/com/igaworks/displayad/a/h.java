package com.igaworks.displayad.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The SDK's setup: the ad server's address, read from the manifest's meta-data "igaw_ad_server".
 */
public class h {

    private static h instance;

    private final Context context;
    private final g tracking = new g();
    // The ad server's address, e.g. http://localhost:18611
    public volatile String a;
    private volatile boolean setUp = false;

    private h(Context context) {
        this.context = context;
    }

    /**
     * Gives the SDK's setup; with setUpNow it is finished first (it reads the manifest, so callers
     * do it off the main thread).
     */
    public static synchronized h a(Context context, boolean setUpNow) {
        if (instance == null) {
            instance = new h(context.getApplicationContext());
        }
        if (setUpNow && !instance.setUp) {
            try {
                instance.a = instance.context.getPackageManager().getApplicationInfo(
                        instance.context.getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getString("igaw_ad_server");
            } catch (Exception e) {
                com.igaworks.displayad.common.j.a("IgawSetup", "no ad server set: " + e, Log.ERROR, true);
            }
            instance.setUp = true;
        }
        return instance;
    }

    public static h a() {
        return instance;
    }

    public g b() {
        return tracking;
    }

    public boolean k() {
        return setUp;
    }
}
