/*
 * Static helpers for Google Play games sign-in: they turn Google Play services connection codes
 * and games activity result codes into readable names, and map the class's own R_ failure codes to
 * the app's localized messages. printMisconfiguredDebugInfo gets its values from
 * getAppIdFromResource and getSHA1CertFingerprint, which return placeholder text instead of
 * failing, and the fingerprint is built one byte at a time with byteToString.
 */
package com.ixtavia.dig.googleservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.ixtavia.papapa.R;

import java.security.MessageDigest;

/**
 * Utilities used by baseGameUtils helper classes: the names of Google Play's codes, the sign-in
 * messages, and what to log when the app is not set up for Google sign-in.
 */
class GameHelperUtils {

    static private final String[] FALLBACK_STRINGS = null;

    // These are the error codes for the activities spawned by the base game helper.
    public final static int R_SIGN_IN_FAILED = 1;
    public final static int R_APP_MISCONFIGURED = 2;
    public final static int R_LICENSE_FAILED = 3;
    public final static int R_UNKNOWN_ERROR = 0;

    static final String TAG = "GameHelperUtils";

    /**
     * Returns the constant's name for each listed ConnectionResult code, and "Unknown error code "
     * followed by the number for any other value, so a log line always shows the raw code.
     */
    static String errorCodeToString(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SUCCESS: return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING: return "SERVICE_MISSING";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case ConnectionResult.SERVICE_DISABLED: return "SERVICE_DISABLED";
            case ConnectionResult.SIGN_IN_REQUIRED: return "SIGN_IN_REQUIRED";
            case ConnectionResult.INVALID_ACCOUNT: return "INVALID_ACCOUNT";
            case ConnectionResult.RESOLUTION_REQUIRED: return "RESOLUTION_REQUIRED";
            case ConnectionResult.NETWORK_ERROR: return "NETWORK_ERROR";
            case ConnectionResult.INTERNAL_ERROR: return "INTERNAL_ERROR";
            case ConnectionResult.SERVICE_INVALID: return "SERVICE_INVALID";
            case ConnectionResult.DEVELOPER_ERROR: return "DEVELOPER_ERROR";
            case ConnectionResult.LICENSE_CHECK_FAILED: return "LICENSE_CHECK_FAILED";
            default: return "Unknown error code " + errorCode;
        }
    }

    /**
     * Same scheme as errorCodeToString but for GamesActivityResultCodes values; any unlisted code
     * falls back to "Unknown response code " plus the number.
     */
    static String activityResponseCodeToString(int respCode) {
        switch (respCode) {
            case GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED: return "RESULT_RECONNECT_REQUIRED";
            case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED: return "RESULT_SIGN_IN_FAILED";
            case GamesActivityResultCodes.RESULT_LICENSE_FAILED: return "RESULT_LICENSE_FAILED";
            case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED: return "RESULT_APP_MISCONFIGURED";
            case GamesActivityResultCodes.RESULT_LEFT_ROOM: return "RESULT_LEFT_ROOM";
            default: return "Unknown response code " + respCode;
        }
    }

    /**
     * Writes one warning line for each value that has to match the app's Google Play games setup:
     * the app id, the package name and the signing certificate's SHA-1.
     */
    static void printMisconfiguredDebugInfo(Context context) {
        Log.w(TAG, "The app is not set up for Google sign-in: check these against its Google Play games setup.");
        Log.w(TAG, "APP ID: " + getAppIdFromResource(context));
        Log.w(TAG, "PACKAGE NAME: " + context.getPackageName());
        Log.w(TAG, "CERT SHA1 FINGERPRINT: " + getSHA1CertFingerprint(context));
    }

    /**
     * getIdentifier looks the resource up by name at runtime and returns 0 when the package has no
     * string called app_id, so that case returns a placeholder instead of passing 0 to getString,
     * which would throw.
     */
    static String getAppIdFromResource(Context context) {
        int id = context.getResources().getIdentifier("app_id", "string", context.getPackageName());
        return id == 0 ? "(no app_id string resource)" : context.getString(id);
    }

    static String getSHA1CertFingerprint(Context context) {
        try {
            // Only the first signature is fingerprinted; a null or empty array gives placeholder
            // text.
            Signature[] sigs = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (sigs == null || sigs.length == 0) {
                return "(the app has no signature)";
            }
            // SHA-1 yields 20 bytes, so the result is 20 two-digit hex pairs joined by 19 colons,
            // 59 characters in all.
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(sigs[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < sha1.length; i++) {
                // The colon goes before every byte except the first, so there is no leading or
                // trailing separator.
                if (i > 0) {
                    sb.append(':');
                }
                byteToString(sb, sha1[i]);
            }
            return sb.toString();
        } catch (Exception ex) {
            // Any exception, such as an unknown package name or a missing digest algorithm, is
            // turned into text so the debug log still gets a line.
            return "(no fingerprint: " + ex + ")";
        }
    }

    static void byteToString(StringBuilder sb, byte b) {
        // The mask widens the signed byte to 0..255 before formatting, e.g. byte -1 becomes 255
        // and prints "FF"; %02X zero-pads, so byte 10 prints "0A".
        sb.append(String.format("%02X", b & 0xff));
    }

    /**
     * Takes one of the R_ codes above, not an Android resource id; any other value, including
     * R_UNKNOWN_ERROR, gets the unknown-error message.
     */
    static String getString(Context context, int resourceId) {
        switch (resourceId) {
            case R_SIGN_IN_FAILED: return context.getString(R.string.gamehelper_sign_in_failed);
            case R_APP_MISCONFIGURED: return context.getString(R.string.gamehelper_app_misconfigured);
            case R_LICENSE_FAILED: return context.getString(R.string.gamehelper_license_failed);
            default: return context.getString(R.string.gamehelper_unknown_error);
        }
    }
}
