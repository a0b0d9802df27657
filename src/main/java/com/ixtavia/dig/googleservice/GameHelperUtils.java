package com.ixtavia.dig.googleservice;

import android.content.Context;

/**
 * Utilities used by baseGameUtils helper classes.
 *
 * The Google Play games library could not be resolved for this class, so every
 * member throws an Error when used.
 */
class GameHelperUtils {

    /**
     * Holds no array, so indexing it throws NullPointerException.
     */
    static private final String[] FALLBACK_STRINGS = null;

    // These are the error codes for the activities spawned by the base game helper.
    public final static int R_SIGN_IN_FAILED = 1;
    /**
     * These are compile-time constants inlined into callers, so reading them never loads this
     * class, and changing a value means rebuilding those callers.
     */
    public final static int R_APP_MISCONFIGURED = 2;
    public final static int R_LICENSE_FAILED = 3;
    /**
     * Zero is the int default, so a result code that was never assigned reads as unknown error.
     */
    public final static int R_UNKNOWN_ERROR = 0;

    /**
     * Construction always throws, so no instance can exist and the class is reachable only through
     * its static members.
     */
    GameHelperUtils() {
        throw new Error("Unresolved compilation problems: \n\tThe import com.google cannot be resolved\n\tThe import com.google cannot be resolved\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n");
    }

    /**
     * Error is not a subclass of Exception, so a catch (Exception e) around any of these calls
     * lets it propagate.
     */
    static String errorCodeToString(int errorCode) {
        throw new Error("Unresolved compilation problems: \n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n\tConnectionResult cannot be resolved to a variable\n");
    }

    static String activityResponseCodeToString(int respCode) {
        throw new Error("Unresolved compilation problems: \n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n\tGamesActivityResultCodes cannot be resolved to a variable\n");
    }

    /**
     * The Context is never read here or in the methods below, so a null argument gets the same
     * Error rather than a NullPointerException.
     */
    static void printMisconfiguredDebugInfo(Context context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    static String getAppIdFromResource(Context context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    static String getSHA1CertFingerprint(Context context) {
        throw new Error("Unresolved compilation problem: \n");
    }

    static void byteToString(StringBuilder sb, byte b) {
        throw new Error("Unresolved compilation problem: \n");
    }

    static String getString(Context context, int resourceId) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
