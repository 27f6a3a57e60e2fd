/*
 * Main screen, opened after login or from the splash when a stored user exists. It keeps the
 * latest theme colour. The back key shows a confirmation dialog instead of leaving, and that
 * dialog's button leads through ExitClickListener and ExitCallback to finish().
 */
package com.sellatra.xxt.hlj.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.gc.materialdesign.b.h;
import com.sellatra.xxt.hlj.activity.base.DataActivity;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.task.Action;
import com.sellatra.xxt.hlj.theme.ThemeListener;

public class MainActivity extends DataActivity implements ThemeListener {
	h exitDialog;

	/**
	 * Stores the theme colour, which is handed to each new exit dialog.
	 */
	@Override
	public void onThemeChanged(int primaryColor) {
		this.themeColor = primaryColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			consumed = true;

			// A fresh dialog is built on every back press and kept in exitDialog, where
			// ExitClickListener reads it when its button is clicked.
			exitDialog = new h(this, getResources().getString(
					R.string.exit_confirm), getResources().getString(
					R.string.common_ok), new ExitClickListener(this));
			exitDialog.a(themeColor);
			exitDialog.show();

			break;
		}

		// Back is always consumed here; other keys fall through to the default handling.
		return consumed ? consumed : super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResult(Action action, BaseResult result) {
	}
}
