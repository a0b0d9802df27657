package com.igaworks.displayad.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad server's reply: {"result": true|false, "errorCode": n, ...}.
 */
public class h {

    public static boolean a(String reply) throws JSONException {
        return new JSONObject(reply).getBoolean("result");
    }

    public static int c(String reply) throws JSONException {
        return new JSONObject(reply).getInt("errorCode");
    }
}
