package com.sellatra.xxt.hlj.theme;

/**
 * Called on the thread that calls setThemeColor, after the new color is saved.
 */
public interface ThemeListener {
	/**
	 * update your views here
	 */
	public void onThemeChanged(int newThemeColor);
}
