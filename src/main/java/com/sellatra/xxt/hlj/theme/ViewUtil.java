/*
 * Sets a view's background either from a drawable or from a colour resource looked up through the
 * view's resources.
 */
package com.sellatra.xxt.hlj.theme;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {

	public static void setBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	/**
	 * colorResId is a colour resource, not a colour value.
	 */
	public static void setBackgroundColor(View view, int colorResId) {
		// An id with no such resource throws Resources.NotFoundException.
		view.setBackgroundColor(view.getResources().getColor(colorResId));
	}
}
