/*
 * Unity activity that takes JSON requests, reads "RequestType" and "Params", and dispatches them
 * to three handlers: a mail chooser, the app version, and opening a store page. Results travel
 * back with UnitySendMessage to the Unity object named by YMStringKey.Receiver. Unknown request
 * types are ignored without a log.
 */
package com.ixtavia.dig;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YMMainActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddUnityLog( "YMMainActivity onCreate" );
        
	}
	
	// 파괴됩니다.
	@Override
    public void onDestroy() {
        super.onDestroy();

    }
	
	public void UnityExtension( String sParams ) {
		try {
			JSONObject pJson = new JSONObject( sParams );
			String RequestType = pJson.optString( "RequestType" );
			// optString returns the text form of a nested object, so SendEmail can parse Params
			// whether it was sent as a string or as an object; a missing key gives an empty
			// string, which SendEmail's parse rejects and prints.
			String RequestParams = pJson.optString( "Params" );
			
			Process( RequestType, RequestParams );
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 유니티 쪽 처리를 여기서 합니다.
	private void Process( String RT, String RP ) {
		// email
		if ( RT.equals( "YMRT_MAIL" ) ) {
			SendEmail( RP );
		}else if ( RT.equals( "YMRT_VERSION" ) ) {
			GetVersion( RP );
		}else if ( RT.equals( "YMRT_OPEN_ONESTORE" ) ) {
			OpenOneStore( RP );
		} 
       
	}

    // 결과 값을 받습니다.
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

    }
    
    // 유니티 로그를 저장합니다.
    public void AddUnityLog( String sLog ) {
    	// The Unity scene needs an object with the receiver's name and an AddUnityLog method that
    	// takes a string; otherwise the message is not delivered.
    	UnityPlayer.UnitySendMessage( YMStringKey.Receiver, "AddUnityLog", sLog );
    }
    
    // 메일을 보냅니다.
    private void SendEmail(String RequestParams) {
    	try {
    		JSONObject pJson = new JSONObject( RequestParams );
    		
			// The message/rfc822 type and the chooser let the user pick among apps that handle
			// mail; missing Title or Message fields become empty strings.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});          
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, pJson.optString( "Title" ) );
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, pJson.optString( "Message" ) );
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));		
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
 
    }
    
    // 버전 정보를 전달합니다.
    private void GetVersion(String RequestParams) {
    	PackageInfo pinfo;
		try {
			// Flag 0 asks only for basic package info; the version name goes to the receiver's
			// VersionInfo method.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String strAppVersionName = pinfo.versionName;
			
			UnityPlayer.UnitySendMessage( YMStringKey.Receiver, "VersionInfo", strAppVersionName );
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    }
    
    // 원스토어 여는 녀석
	private void OpenOneStore( String RequestParams ) {
    	// When the store app is installed, an explicit intent with the action and extras that app
    	// reads opens the product page inside it; otherwise a view intent opens the store's web
    	// page in whatever app handles the link.
    	if( IsInstallOneStore() ) {  
    		// 수익활동 앱을 표시하도록 Intent를 보낸다  
    		Intent intent = new Intent();  
    		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  
    		intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");     
    		intent.setAction("COLLAB_ACTION");  
    		intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/OA00701915/0").getBytes());  
    		intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");  
    	    startActivity(intent);  
    	} else {  
    		// 이동할 마켓 주소
    		Intent linkIntent = new Intent( Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000701915"));  
    		startActivity( linkIntent );  
    	}  

    }  
    
    
    
    /**
     * Scans every installed app and matches by substring, so any package whose name contains the
     * fixed id counts as installed.
     */
    private Boolean IsInstallOneStore() {
        Boolean Installed = false;
    	PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        int nSize = apps.size();
        for(int nIndex = 0; nIndex < nSize; nIndex++) {
        	ApplicationInfo app = apps.get( nIndex );
        	if ( app.packageName.indexOf("com.skt.skaf.A000Z00040") != -1 ) {
        		Installed = true;
        		break;
        	}
        }
        
    	return Installed;
    }
}
