package com.igaworks.displayad.c;

import android.content.Context;

import com.igaworks.displayad.a.h;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's network client. Request n goes to the ad server as GET {server}/n?p={spot id, or else
 * the parameter}, one at a time in order, off the main thread; the reply body goes to the listener.
 */
public class a {

    private static final ExecutorService a = Executors.newSingleThreadExecutor();

    private final Context b;

    public a(Context context) {
        this.b = context;
    }

    public void a(int request, String param, com.igaworks.displayad.interfaces.a listener) {
        a(request, param, null, listener);
    }

    public void a(final int request, String param, String spotId,
            final com.igaworks.displayad.interfaces.a listener) {
        final String key = spotId != null ? spotId : param;
        a.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                boolean fail = false;
                try {
                    URL url = new URL(h.a(b, false).a + "/" + request + "?p=" + URLEncoder.encode(key, "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    fail = true;
                }
                listener.onNetResponseListener(request, body, key, fail);
            }
        });
    }
}
