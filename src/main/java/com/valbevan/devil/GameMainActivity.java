/*
 * Hosts the Unity player and starts the payment and ad SDKs in onCreate. It forwards each
 * lifecycle event to both SDKs and turns back presses into a double-press exit. On start, pause
 * and resume, super runs before the SDK calls; on stop and destroy, the SDKs run first.
 */
package com.valbevan.devil;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brineria.gameworks_adsdk.gwadsdkcore.GWADBox;
import com.brineria.gameworks_payment_java.Elysium;

public class GameMainActivity extends UnityPlayerActivity {

	private long mExitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Initialize Elysium Payment SDK
		Elysium.Initalize(this);

		// Initialize GWAD SDK
		GWADBox.initialize(this);
		// Ad debug output is turned on here, while Elysium's is turned off a few lines below.
		GWADBox.enableDebugOutput();

		// Close Elysium Debug Output
		Elysium.EnableDebug(false);

		// Execute Fast Security Check
		Elysium.FastSafeCheck();

	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);

	}

	@Override
	protected void onStart() {

		super.onStart();

		// Elysium Onstart
		Elysium.onActivityStart();

		// GWAD Onstart
		GWADBox.onStart(this);

	}

	@Override
	protected void onStop() {

		// Elysium Onstop
		Elysium.onActivityStop();

		// GWAD Onstop
		GWADBox.onStop(this);

		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Elysium Ondestroy
		Elysium.onActivityDestroy();

		// GWAD Ondestroy
		GWADBox.onDestroy(this);

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Elysium Onpause
		Elysium.onActivityPause();

		// GWAD Onpause
		GWADBox.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Elysium Onresume
		Elysium.onActivityResume();

		// GWAD Onresume
		GWADBox.onResume(this);

	}


	// Exits only when back is pressed twice within two seconds
	private void ForceExit() {

		// mExitTime starts at 0, so the first press always passes this check and shows the toast.
		// A second press within 2000 ms, say at 1500 ms, exits; at 2500 ms it shows the toast
		// again.
		if ((System.currentTimeMillis() - mExitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出键离开游戏", Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
		} else {
			// Ends the whole process at once, so the lifecycle methods above may not run.
			System.exit(0);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Requiring repeat count 0 keeps a held-down back key from counting as the second press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ForceExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
