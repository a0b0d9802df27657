package com.igaworks.displayad.common;

/**
 * The error code that a banner spot reports to its listener: 200 for a bad settings reply or a
 * start that fails, 5000 when the ad server can't be reached, 5002 when no banner can fill the
 * spot, else the server's own code.
 */
public class DAErrorCode {

    private final int a;

    public DAErrorCode(int errorCode) {
        this.a = errorCode;
    }

    public int getErrorCode() {
        return a;
    }
}
