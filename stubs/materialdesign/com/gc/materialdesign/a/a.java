/*
 * Stand-in for the obfuscated class a.a of the com.gc.materialdesign widget library, which no
 * registry serves: only the dp-to-pixel helper that the app calls.
 */
package com.gc.materialdesign.a;

import android.content.res.Resources;
import android.util.TypedValue;

public class a {

	/** dp to whole pixels on the given resources' display. */
	public static int a(float dp, Resources resources) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				resources.getDisplayMetrics()));
	}
}
