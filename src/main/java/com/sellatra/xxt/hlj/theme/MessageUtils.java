/*
 * Shows a message as a short toast; showMessage and show behave the same.
 */
package com.sellatra.xxt.hlj.theme;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		show(context, message);
	}
}
