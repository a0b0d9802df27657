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

    private static l instance;

    private final Context context;
    private final Map<String, f> spots = new HashMap<String, f>();
    // The ad type that each spot was started as.
    final Map<String, String> adTypes = new HashMap<String, String>();
    // Whether the settings reply came in.
    boolean loaded = false;
    // Whether the spot still shows the network it started with.
    boolean first = true;

    private l(Context context) {
        this.context = context;
    }

    public static synchronized l a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new l(app);
        }
        return instance;
    }

    public synchronized void e(String spotId, String reply) throws JSONException {
        spots.put(spotId, new f(new JSONObject(reply).getJSONObject("spot")));
    }

    public synchronized boolean e(String spotId) {
        return spots.containsKey(spotId);
    }

    public synchronized f b(String spotId) {
        return spots.get(spotId);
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
        adTypes.put(spotId, adType);
    }

    public void d(boolean loaded) {
        this.loaded = loaded;
    }

    public void e(boolean first) {
        this.first = first;
    }
}
