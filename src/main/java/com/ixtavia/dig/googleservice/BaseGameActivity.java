/*
 * Runs a sign-in to Google Play games services for a subclass activity: beginUserInitiatedSignIn
 * connects the client built in onCreate, and the outcome comes back as onSignInSucceeded or
 * onSignInFailed. A failed connection that carries a resolution opens a sign-in screen, and its
 * answer returns through onActivityResult. There, OK connects again, and any other answer shows an
 * error dialog and reports failure. onCreate must have run before beginUserInitiatedSignIn,
 * because the client is built only there.
 */
package com.ixtavia.dig.googleservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesActivityResultCodes;

/**
 * An Activity that signs the user in to Google Play games when asked to, and tells its subclass
 * how that went.
 */
public abstract class BaseGameActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    static final String TAG = "BaseGameActivity";
    // Request code of the sign-in screen that a failed connection asks for.
    static final int RC_RESOLVE = 9001;

    private GoogleApiClient mClient;

    /**
     * Called right after giveUp puts up its dialog, without waiting for the user to dismiss it.
     */
    public abstract void onSignInFailed();

    /**
     * Reached through onConnected, so also after a sign-in screen answered OK leads to a
     * successful reconnect.
     */
    public abstract void onSignInSucceeded();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The activity registers itself as both the connection callbacks and the failure listener.
        mClient = new GoogleApiClient.Builder(this, this, this).build();
    }

    public void beginUserInitiatedSignIn() {
        // Connecting is asynchronous: the outcome arrives later in onConnected or
        // onConnectionFailed, not on return.
        mClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "onConnectionFailed: " + GameHelperUtils.errorCodeToString(result.getErrorCode()));
        if (result.hasResolution()) {
            // The sign-in screen is started with RC_RESOLVE, so its answer comes back to
            // onActivityResult below.
            result.startResolutionForResult(this, RC_RESOLVE);
        } else {
            giveUp(GameHelperUtils.R_UNKNOWN_ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens that the subclass started itself are left to it.
        if (requestCode != RC_RESOLVE) {
            return;
        }
        Log.d(TAG, "onActivityResult: " + GameHelperUtils.activityResponseCodeToString(resultCode));
        if (resultCode == RESULT_OK) {
            // OK only means the screen finished; the new connect decides between success and
            // another failure.
            mClient.connect();
        } else if (resultCode == GamesActivityResultCodes.RESULT_APP_MISCONFIGURED) {
            GameHelperUtils.printMisconfiguredDebugInfo(this);
            giveUp(GameHelperUtils.R_APP_MISCONFIGURED);
        } else if (resultCode == GamesActivityResultCodes.RESULT_LICENSE_FAILED) {
            giveUp(GameHelperUtils.R_LICENSE_FAILED);
        } else if (resultCode == GamesActivityResultCodes.RESULT_SIGN_IN_FAILED) {
            giveUp(GameHelperUtils.R_SIGN_IN_FAILED);
        } else {
            // RESULT_CANCELED and every code not matched above end as an unknown error.
            giveUp(GameHelperUtils.R_UNKNOWN_ERROR);
        }
    }

    // Shows the message of an R_* code and tells the subclass that sign-in failed.
    private void giveUp(int errorCode) {
        // The button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(GameHelperUtils.getString(this, errorCode))
                .setNeutralButton(android.R.string.ok, null)
                .show();
        onSignInFailed();
    }
}
