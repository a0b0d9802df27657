/*
 * Stand-in for Google Play services' client (the sign-in service is not rebuilt). Connecting
 * succeeds when the device holds a Google account (AccountManager, type "com.google"); otherwise it
 * fails with SIGN_IN_REQUIRED and a resolution that asks for Google's sign-in screen, which is not
 * written here: the host (a test or the example) answers it.
 */
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final GoogleApiClient mClient;

        public Builder(Context context, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
            mClient = new GoogleApiClient(context, connected, failed);
        }

        public GoogleApiClient build() {
            return mClient;
        }
    }

    private static final String ACCOUNT_TYPE = "com.google";

    private final Context mContext;
    private final ConnectionCallbacks mConnected;
    private final OnConnectionFailedListener mFailed;

    private GoogleApiClient(Context context, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
        mContext = context;
        mConnected = connected;
        mFailed = failed;
    }

    public void connect() {
        if (AccountManager.get(mContext).getAccountsByType(ACCOUNT_TYPE).length > 0) {
            mConnected.onConnected(null);
        } else {
            mFailed.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                    AccountManager.newChooseAccountIntent(null, null, new String[] {ACCOUNT_TYPE}, null, null, null, null)));
        }
    }
}
