/*
 * Stand-in for the Unity engine: the activity that Unity's Android player runs in. The engine
 * itself is not rebuilt here; this is a plain Activity so that the plug-in can extend it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
