package com.igaworks.displayad.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The spot settings store of an application: each spot's reply from the ad server, and what the
 * running spot hands over for its tracking (see g).
 */
public class l {

    private static l a_2;

    private final Context b_2;
    private final Map<String, f> c_2 = new HashMap<String, f>();
    // The ad type that each spot was started as.
    final Map<String, String> d_2 = new HashMap<String, String>();
    // Whether the settings reply came in.
    boolean e_2 = false;
    // Whether the spot still shows the network it started with.
    boolean f_2 = true;

    private l(Context context) {
        this.b_2 = context;
    }

    public static synchronized l a(Context context) {
        Context app = context.getApplicationContext();
        if (a_2 == null || a_2.b_2 != app) {
            a_2 = new l(app);
        }
        return a_2;
    }

    public synchronized void e(String spotId, String reply) throws JSONException {
        c_2.put(spotId, new f(new JSONObject(reply).getJSONObject("spot")));
    }

    public synchronized boolean e(String spotId) {
        return c_2.containsKey(spotId);
    }

    public synchronized f b(String spotId) {
        return c_2.get(spotId);
    }

    public String a(String spotId, int k) {
        return b(spotId).a.get(k);
    }

    public boolean b(String networkName, String spotId) {
        return b(spotId).b.contains(networkName);
    }

    public boolean c(String spotId) {
        return b(spotId).e;
    }

    public boolean d(String spotId, String adType) {
        return b(spotId).g.contains(adType);
    }

    public void a(String adType, String spotId) {
        d_2.put(spotId, adType);
    }

    public void d(boolean loaded) {
        e_2 = loaded;
    }

    public void e(boolean first) {
        f_2 = first;
    }
}
