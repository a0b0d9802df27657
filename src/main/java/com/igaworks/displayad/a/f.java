package com.igaworks.displayad.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One spot's settings as the ad server sends them: {"networks": [names in order], "igaw": [IGAW's
 * own networks], "refresh": seconds, "autoRefresh": bool, "mediation": bool, "types": [ad types
 * that IGAW's own banner may fill]}.
 */
public class f {

    final List<String> a;
    final List<String> b;
    private final int c;
    private final boolean d;
    final boolean e;
    final List<String> g;

    f(JSONObject spot) throws JSONException {
        a = a(spot.getJSONArray("networks"));
        b = a(spot.getJSONArray("igaw"));
        c = spot.getInt("refresh");
        d = spot.getBoolean("autoRefresh");
        e = spot.getBoolean("mediation");
        g = a(spot.getJSONArray("types"));
    }

    private static List<String> a(JSONArray names) throws JSONException {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < names.length(); i++) {
            list.add(names.getString(i));
        }
        return list;
    }

    public List<String> h() {
        return a;
    }

    public int j() {
        return c;
    }

    public boolean k() {
        return d;
    }
}
