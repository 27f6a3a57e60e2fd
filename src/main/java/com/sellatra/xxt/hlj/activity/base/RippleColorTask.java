/*
 * Runnable posted by RippleActivity.applyRipple that, when run, sets the ripple color to the
 * activity's current theme color and its speed to 30.
 */
package com.sellatra.xxt.hlj.activity.base;

import com.gc.materialdesign.views.LayoutRipple;

class RippleColorTask implements Runnable {
	private final LayoutRipple ripple;
	final RippleActivity activity;
	RippleColorTask(RippleActivity activity, LayoutRipple ripple) {
		this.activity = activity;
		this.ripple = ripple;
	}

	@Override
    public void run() {
        this.ripple.setRippleColor(activity.themeManager.getThemeColor());
        this.ripple.setRippleSpeed(30);
    }
}
