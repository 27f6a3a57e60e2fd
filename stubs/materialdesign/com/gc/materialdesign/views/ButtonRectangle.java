/*
 * Stand-in for com.gc.materialdesign's ButtonRectangle: a flat button in one colour, darker while
 * pressed.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {

	public ButtonRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unlike the library's touch ripple, this only darkens channels to three quarters while
	 * pressed.
	 */
	@Override
	public void setBackgroundColor(int color) {
		StateListDrawable states = new StateListDrawable();
		int pressed = Color.argb(Color.alpha(color), Color.red(color) * 3 / 4, Color.green(color) * 3 / 4,
				Color.blue(color) * 3 / 4);
		states.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressed));
		states.addState(new int[0], new ColorDrawable(color));
		setBackground(states);
	}
}
