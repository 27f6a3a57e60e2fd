/*
 * Click handler given to the main activity's exit dialog. On click it passes that dialog an
 * ExitCallback built from itself.
 */
package com.sellatra.xxt.hlj.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final MainActivity mainActivity;
	
	ExitClickListener(MainActivity activity) {
		mainActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		mainActivity.exitDialog.a(new ExitCallback(this));
	}
}
