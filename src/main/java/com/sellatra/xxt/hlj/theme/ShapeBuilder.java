package com.sellatra.xxt.hlj.theme;

import android.graphics.drawable.GradientDrawable;

/**
 * Settings persist between builds, and each build returns a new drawable made from the current
 * ones.
 */
public class ShapeBuilder {
	private int cornerTopLeft;
	private int cornerTopRight;
	private int cornerBottomRight;
	private int cornerBottomLeft;
	private int fillColor;

	private int strokeColor;
	private boolean hasStroke;
	private int strokeWidth;
	private float dashWidth;
	private float dashGap;

	public ShapeBuilder() {
	}

	public GradientDrawable build() {
		GradientDrawable shape = new GradientDrawable();
		if (hasStroke) {
			// A stroke is drawn only after setStroke has been called. A dash width of 0 draws a
			// solid line.
			shape.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
		}
		shape.setColor(fillColor);
		// Each corner takes an x and a y radius, so each value appears twice, clockwise from the
		// top left.
		float[] corners = new float[] { cornerTopLeft, cornerTopLeft,
				cornerTopRight, cornerTopRight, cornerBottomRight,
				cornerBottomRight, cornerBottomLeft, cornerBottomLeft, };
		shape.setCornerRadii(corners);
		return shape;
	}

	/**
	 * set the color of the inner part of the shape
	 */
	public ShapeBuilder setFillColor(int color) {
		this.fillColor = color;
		return this;
	}

	/**
	 * set the stroke of the shape
	 * 
	 * @param dashWidth
	 *            the length of each dash
	 * @param gapWidth
	 *            the length of each gap
	 */
	public ShapeBuilder setStroke(int color, int width, float dashWidth,
			float gapWidth) {
		hasStroke = true;
		this.strokeColor = color;
		this.strokeWidth = width;
		this.dashWidth = dashWidth;
		this.dashGap = gapWidth;
		return this;
	}

	/**
	 * set corner radius of the shape
	 */
	public ShapeBuilder setCornerRadii(int topLeft, int topRight,
			int bottomRight, int bottomLeft) {
		this.cornerTopLeft = topLeft;
		this.cornerTopRight = topRight;
		this.cornerBottomRight = bottomRight;
		this.cornerBottomLeft = bottomLeft;
		return this;
	}
	
}
