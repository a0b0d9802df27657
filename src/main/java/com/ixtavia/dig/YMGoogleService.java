/*
 * Receives JSON requests from the Unity side and dispatches them by their "function" field: one
 * request starts YMGoogleGameActivity from the stored main activity, and the other calls its
 * static Login. Initialize must run first, since the game activity is started from mMainActivity.
 */
package com.ixtavia.dig;

import android.content.Intent;
import android.util.Log;

import com.ixtavia.dig.googleservice.YMGoogleGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class YMGoogleService {

    private YMMainActivity mMainActivity			= null;
    private YMGoogleGameActivity mGameActivity		= null;

    // 초기화합니다.
    public void Initialize( YMMainActivity Main ) {
        mMainActivity = Main;
    }

    public void Terminate() {

    }

    // 유니티껄 파싱합니다.
    public void UnityExtension( String sParams ) {
        Log.d( TAG, "UnityExtension: " + sParams );

        try {
            JSONObject pJson = new JSONObject( sParams );
            // optString gives an empty string when "function" is missing, so such a request ends
            // in the logging branch; malformed JSON is printed and dropped.
            String strFunction = pJson.optString( "function" );

            process( strFunction, pJson );

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void process( String strFunction, JSONObject pParams ) {
        if ( strFunction.equals("InitializeGoogleService") ) {
            InitializeGoogleService( pParams );
        }
        else if ( strFunction.equals("GoogleLogin") ) {
            GoogleLogin( pParams );
        }
        else {
            Log.d( TAG, "Error None process() Param: " + pParams.toString() );
        }

    }

    private void InitializeGoogleService(JSONObject pParams) {
        // 게임 액티비티를 생성합니다.
        Intent myIntent = new Intent( mMainActivity, YMGoogleGameActivity.class );
        // A null mMainActivity here throws, which is why Initialize must come before this request.
        mMainActivity.startActivity( myIntent );
    }

    private void GoogleLogin( JSONObject pParams ) {
        // 로그인합니다.
        YMGoogleGameActivity.Login();
    }


    // 구글 서비스 구분을 위합니다.
    static final String TAG = "YMGoogleService";
}
