package com.igaworks.displayad.a;

import android.content.Context;

/**
 * Builds the tracking URL on the ad server for a spot's network, with what the spot handed to l.
 * The last flag is not read.
 */
public class g {

    public String a(Context context, String networkName, String spotId, boolean flag) {
        l store = l.a(context);
        return h.a().a + "/track?type=" + store.adTypes.get(spotId) + "&spot=" + spotId + "&network=" + networkName
                + "&first=" + store.first + "&loaded=" + store.loaded;
    }
}
