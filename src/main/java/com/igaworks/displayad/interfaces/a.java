package com.igaworks.displayad.interfaces;

/**
 * Gets the ad server's reply to a request: its body, the request's spot id or parameter, and
 * whether the request failed.
 */
public interface a {

    void onNetResponseListener(int where, String response, String param, boolean fail);
}
