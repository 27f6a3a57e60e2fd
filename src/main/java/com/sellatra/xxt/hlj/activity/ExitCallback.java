/*
 * Last step of the exit flow. It clears the theme manager's listeners and then finishes the main
 * activity, which it reaches through the click listener that created it.
 */
package com.sellatra.xxt.hlj.activity;

import com.gc.materialdesign.b.g;
import com.sellatra.xxt.hlj.theme.ThemeManager;

class ExitCallback implements g {
	final ExitClickListener clickListener;
	
	ExitCallback( ExitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void a() {
		ThemeManager.clearListeners();
		clickListener.mainActivity.finish();
	}
}
