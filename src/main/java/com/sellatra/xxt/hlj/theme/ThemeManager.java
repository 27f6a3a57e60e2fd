/*
 * A singleton that keeps the theme color in SharedPreferences under "theme_color", falling back to
 * R.color.default_color. Listeners live in a static set. They join through getInstance when the
 * context or fragment implements ThemeListener, or through addListener. setThemeColor writes the
 * color, then calls onThemeChanged on each listener on the calling thread. Nothing is ever
 * unregistered singly; clearListeners drops them all, and the set holds strong references until
 * then.
 */
package com.sellatra.xxt.hlj.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.sellatra.xxt.hlj.activity.R;

import java.util.HashSet;
import java.util.Iterator;

public class ThemeManager {

	private static ThemeManager instance;

	private Context context;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static HashSet listeners = new HashSet();

	/**
	 * Set only when the singleton is first built, so it reflects the first context's resources.
	 */
	private static int defaultColor;

	private ThemeManager(Context context) {
		this.context = context.getApplicationContext();
		defaultColor = this.context.getResources().getColor(
				R.color.default_color);
	}

	/**
	 * The first caller's application context is kept for the singleton's life. Later contexts are only
	 * registered if they are a ThemeListener.
	 */
	public static synchronized ThemeManager getInstance(Context context) {
		if (instance == null) {
			instance = new ThemeManager(context);
		}
		if (context instanceof ThemeListener) {
			ThemeListener listener = (ThemeListener) context;
			listeners.add(listener);
		}
		return instance;
	}

	/**
	 * The fragment must be attached when this first creates the singleton, since getActivity's
	 * context is dereferenced then.
	 */
	public static synchronized ThemeManager getInstance(Fragment fragment) {
		if (fragment instanceof ThemeListener) {
			ThemeListener listener = (ThemeListener) fragment;
			listeners.add(listener);
		}
		return getInstance(fragment.getActivity());
	}

	public static void clearListeners() {
		listeners.clear();
	}

	public static void addListener(ThemeListener listener) {
		listeners.add(listener);
	}

	@SuppressWarnings("rawtypes")
	private void notifyThemeChanged(int themeColor) {
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			ThemeListener listener = (ThemeListener) iter.next();
			listener.onThemeChanged(themeColor);
		}
	}

	public void setThemeColor(int themeColor) {
		SharedPreferences preferences = context
				.getSharedPreferences("lzkapp_shared_prefence",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("theme_color", themeColor);
		// commit writes synchronously before notifying, so a listener calling getThemeColor in
		// onThemeChanged reads the new color.
		editor.commit();
		notifyThemeChanged(themeColor);
	}

	public int getThemeColor() {
		SharedPreferences preferences = context
				.getSharedPreferences("lzkapp_shared_prefence",
						Context.MODE_PRIVATE);
		int themeColor = preferences.getInt("theme_color", defaultColor);
		return themeColor;
	}

	/**
	 * The stored alpha is dropped and replaced. For example, 0xFF3366CC with alpha 128 gives
	 * 0x803366CC.
	 */
	public int getThemeColorWithAlpha(int alpha) {
		int themeColor = getThemeColor();
		int r = 0xff & (themeColor >> 16);
		int g = 0xff & (themeColor >> 8);
		int b = 0xff & (themeColor >> 0);
		return Color.argb(alpha, r, g, b);
	}

	/**
	 * Integer division rounds down, so green 0x33 (51) becomes 25. The stored alpha is replaced as
	 * well.
	 */
	public int getDimmedThemeColor(int alpha) {
		int themeColor = getThemeColor();
		// Each channel is halved: red 0xC8 (200) becomes 0x64 (100).
		int r = (0xff & (themeColor >> 16)) / 2;
		int g = (0xff & (themeColor >> 8)) / 2;
		int b = (0xff & (themeColor >> 0)) / 2;
		return Color.argb(alpha, r, g, b);
	}
}
