/*
 * Stand-in for com.gc.materialdesign's obfuscated b.h: a message dialog with one button.
 */
package com.gc.materialdesign.b;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends Dialog {
	private final Button button;

	/** The button calls listener; the dialog stays open until a(g) closes it. */
	public h(Context context, String message, String buttonText, View.OnClickListener listener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = com.gc.materialdesign.a.a.a(24, context.getResources());
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(pad, pad, pad, pad / 2);
		box.setMinimumWidth(pad * 12);
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextSize(18);
		box.addView(text);
		button = new Button(context);
		button.setText(buttonText);
		button.setTextColor(0xFFFFFFFF);
		button.setOnClickListener(listener);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = android.view.Gravity.END;
		params.topMargin = pad;
		box.addView(button, params);
		setContentView(box);
	}

	/** Colours the button. */
	public void a(int color) {
		button.setBackgroundColor(color);
	}

	/** Closes the dialog, then calls the callback. */
	public void a(g callback) {
		dismiss();
		callback.a();
	}
}
