/*
 * Stand-in for Unity's player activity, which GameMainActivity extends: the Unity engine is not
 * rebuilt here, so this is a plain Activity with no game view.
 */
package com.valbevan.devil;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
