package com.sellatra.xxt.hlj.theme;

import android.graphics.drawable.StateListDrawable;

/**
 * builds a selector. after build, the selectorBuilder starts a new selector
 * and can be used again
 */
public class SelectorBuilder {
	/**
	 * StateListDrawable uses the first matching state set, so add the empty catch-all state last.
	 */
	private StateListDrawable drawable = new StateListDrawable();
	private ShapeBuilder shapeBuilder = new ShapeBuilder();

	/**
	 * call after you set all the states
	 */
	public StateListDrawable build() {
		// Hands over the collected states and starts an empty selector. Fill, stroke and corners
		// are kept for the next one.
		StateListDrawable built = this.drawable;
		drawable = new StateListDrawable();
		return built;
	}

	/**
	 * set the color of the inner part of the shape
	 */
	public SelectorBuilder setFillColor(int color) {
		shapeBuilder.setFillColor(color);
		return this;
	}

	/**
	 * set the stroke of the shape
	 */
	public SelectorBuilder setStroke(int color, int width) {
		// A dash width of 0 gives a solid stroke.
		setStroke(color, width, 0, 0);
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
	public SelectorBuilder setStroke(int color, int width, float dashWidth,
			float gapWidth) {
		shapeBuilder.setStroke(color, width, dashWidth, gapWidth);
		return this;
	}

	/**
	 * set corner radius of the shape
	 */
	public SelectorBuilder setCornerRadii(int topLeft, int topRight,
			int bottomRight, int bottomLeft) {
		shapeBuilder.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
		return this;
	}

	/**
	 * add a drawable of a given color into state set
	 */
	public SelectorBuilder addState(int[] states, int color) {
		// Each call builds a new shape, so earlier states keep their colors. Stroke and corners
		// set so far also apply to this shape.
		shapeBuilder.setFillColor(color);
		drawable.addState(states, shapeBuilder.build());
		return this;
	}
}
