package com.igaworks.displayad.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The SDK's setup: the ad server's address, read from the manifest's meta-data "igaw_ad_server".
 */
public class h {

    private static h a_2;

    private final Context b_2;
    private final g c_2 = new g();
    // The ad server's address, e.g. http://localhost:18611
    public volatile String a;
    private volatile boolean d_2 = false;

    private h(Context context) {
        this.b_2 = context;
    }

    /**
     * Gives the SDK's setup; with setUpNow it is finished first (it reads the manifest, so callers
     * do it off the main thread).
     */
    public static synchronized h a(Context context, boolean setUpNow) {
        if (a_2 == null) {
            a_2 = new h(context.getApplicationContext());
        }
        if (setUpNow && !a_2.d_2) {
            try {
                a_2.a = a_2.b_2.getPackageManager().getApplicationInfo(a_2.b_2.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("igaw_ad_server");
            } catch (Exception e) {
                com.igaworks.displayad.common.j.a("IgawSetup", "no ad server set: " + e, 6, true);
            }
            a_2.d_2 = true;
        }
        return a_2;
    }

    public static h a() {
        return a_2;
    }

    public g b() {
        return c_2;
    }

    public boolean k() {
        return d_2;
    }
}
