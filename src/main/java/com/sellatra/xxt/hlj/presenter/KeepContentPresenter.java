/*
 * Overrides only keepsContent, so onTaskStart skips hiding the content and the progress view
 * appears on top of it.
 */
package com.sellatra.xxt.hlj.presenter;

import android.app.Activity;
import android.view.View;

/**
 * Shows the progress view over the content, which stays visible.
 */
public class KeepContentPresenter extends ProgressOverlayPresenter {

	public KeepContentPresenter(Activity activity, View contentView) {
		super(activity, contentView);
	}

	@Override
	protected boolean keepsContent() {
		return true;
	}
}
