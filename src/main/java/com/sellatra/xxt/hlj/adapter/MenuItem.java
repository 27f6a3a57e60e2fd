/*
 * Holds a drop menu row's icon resource and label; the constructor leaves type at 1.
 */
package com.sellatra.xxt.hlj.adapter;

/**
 * One drop menu row. Type 1 is the only row type DropMenuAdapter draws.
 */
public class MenuItem {
	public int type = 1;
	public int iconRes;
	public String text;

	public MenuItem(int iconRes, String text) {
		this.iconRes = iconRes;
		this.text = text;
	}
}
