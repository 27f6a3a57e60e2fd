/*
 * Scales a length by the screen width against a 720-pixel reference. For example, 10 on a
 * 1080-wide screen gives 1080 * 10 / 720 = 15.
 */
package com.sellatra.xxt.hlj.theme;

import android.util.DisplayMetrics;

import com.sellatra.xxt.hlj.activity.base.BaseActivity;

public class ScreenUtil {

	private static int referenceWidth = 720;
	private static int referenceHeight = 1280;

	private static boolean isReferenceScreen;

	public static float scaleToScreen(float dp) {
		// The flag is read before the metrics are fetched. The first call always computes, and
		// once a 720x1280 screen sets the flag, later calls skip the lookup.
		return isReferenceScreen ? dp : getDisplayMetrics().widthPixels * dp
				/ referenceWidth;
	}

	public static DisplayMetrics getDisplayMetrics() {
		// Needs a live BaseActivity instance.
		BaseActivity activity = BaseActivity.getInstance();
		DisplayMetrics dm = activity.getDisplayMetrics();
		if (dm.widthPixels == referenceWidth
				&& dm.heightPixels == referenceHeight) {
			// do not scale, just return the original size
			isReferenceScreen = true;
		} else {
			isReferenceScreen = false;
		}
		return dm;
	}
}
