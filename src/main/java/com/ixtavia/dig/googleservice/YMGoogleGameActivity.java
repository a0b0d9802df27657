package com.ixtavia.dig.googleservice;

import android.os.Bundle;

public abstract class YMGoogleGameActivity extends BaseGameActivity {
	static YMGoogleGameActivity instance;

	/**
	 * Every subclass constructor runs this one, so no subclass activity can ever be created and
	 * its onCreate and sign-in callbacks never run.
	 */
	public YMGoogleGameActivity() {
		throw new Error("Unresolved compilation problem: \n\tThe hierarchy of the type YMGoogleGameActivity is inconsistent\n");
	}
	
    @Override
    protected void onCreate(Bundle b) {
    	throw new Error("Unresolved compilation problem: \n");
    }
	
	public static void Login() {
		throw new Error("Unresolved compilation problem: \n");
	}	
	
	@Override public void onSignInFailed() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override public void onSignInSucceeded() {
		throw new Error("Unresolved compilation problem: \n");
	}

}
