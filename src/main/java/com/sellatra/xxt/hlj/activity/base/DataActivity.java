/*
 * Activity base with the default presenter that, after BaseActivity setup, reads the current theme
 * color once into themeColor for subclasses; onResult does nothing.
 */
package com.sellatra.xxt.hlj.activity.base;

import android.os.Bundle;

import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.task.Action;
import com.sellatra.xxt.hlj.theme.ThemeManager;

public class DataActivity extends BaseActivity {

	protected ThemeManager themeManager;

	protected int themeColor;

	@Override
	public void onResult(Action action, BaseResult result) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme is read after super.onCreate.
		themeManager = ThemeManager.getInstance(this);// 读取的主题
		themeColor = themeManager.getThemeColor();
	}

}
