/*
 * Forwards each Activity lifecycle callback shown here, plus new intents and activity results, to
 * the matching JLApi static hook, always after the framework's own super call. Subclasses inherit
 * this wiring, so any override in them must call super or the SDK stops receiving that event.
 */
package com.jalvator.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jl.sdk.common.JLApi;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JLApi.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JLApi.onResume(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		JLApi.onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JLApi.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		JLApi.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JLApi.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other hooks, only the intent is passed on, not the activity.
		JLApi.onNewIntent(intent);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JLApi.onActivityResult(this,requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		JLApi.onStart(this);
	}
}
