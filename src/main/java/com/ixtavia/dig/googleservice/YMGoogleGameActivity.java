/*
 * Connects Google sign-in to Unity: onCreate keeps the activity in a static field, and sign-in
 * results go to Unity as GoogleLogin messages.
 */
package com.ixtavia.dig.googleservice;

import android.os.Bundle;

import com.ixtavia.dig.YMStringKey;
import com.unity3d.player.UnityPlayer;

public class YMGoogleGameActivity extends BaseGameActivity {
	static YMGoogleGameActivity instance;

    @Override
    protected void onCreate(Bundle b) {
    	super.onCreate(b);
    	instance = this;
    }
	
	/**
	 * Needs onCreate to have run first, because instance is null until then.
	 */
	public static void Login() {
		instance.beginUserInitiatedSignIn();
	}	
	
	@Override public void onSignInFailed() {
		UnityPlayer.UnitySendMessage( YMStringKey.Receiver, "GoogleLogin", YMStringKey.Failed );
	}

	@Override public void onSignInSucceeded() {
		UnityPlayer.UnitySendMessage( YMStringKey.Receiver, "GoogleLogin", YMStringKey.Successed );
	}

}
