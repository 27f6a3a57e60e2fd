/*
 * Stand-in for com.gc.materialdesign's LayoutRipple: a layout that draws a growing circle of the
 * ripple colour from the point where it is touched, setRippleSpeed pixels a frame.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class LayoutRipple extends FrameLayout {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float rippleSpeed = 10;
	private float x, y, radius = -1;

	public LayoutRipple(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setAlpha(100);
	}

	public void setRippleColor(int color) {
		paint.setColor(color);
		paint.setAlpha(100);
	}

	public void setRippleSpeed(float speed) {
		rippleSpeed = speed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x = event.getX();
			y = event.getY();
			radius = 0;
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (radius >= 0) {
			canvas.drawCircle(x, y, radius, paint);
			radius = radius > Math.max(getWidth(), getHeight()) ? -1 : radius + rippleSpeed;
			invalidate();
		}
	}
}
