/*
 * Activity base that sets a layout holding content and a progress area, then replaces the
 * presenter from BaseActivity with a ProgressOverlayPresenter built around the view the subclass
 * returns from getContentView. onResult is left empty for subclasses to override.
 */
package com.sellatra.xxt.hlj.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.presenter.ProgressOverlayPresenter;
import com.sellatra.xxt.hlj.log.Logger;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.task.Action;
import com.sellatra.xxt.hlj.task.TaskListener;

public abstract class BaseProgressActivity extends BaseActivity {
	protected LayoutInflater inflater;

	protected TaskListener createViewPresenter(View contentView) {
		return new ProgressOverlayPresenter(this, contentView);
	}

	@Override
	public void onResult(Action action, BaseResult result) {

	}

	/**
	 * 在子类布局中自定义内容
	 */
	protected abstract View getContentView();

	/**
	 * 页面创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Logger.logDebug(this, "onCreate");
		// The inflater is set before getContentView is called, so subclasses can use it to build
		// their content.
		this.inflater = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
		super.onCreate(savedInstanceState);
		// The layout is set before getContentView runs, so a subclass can find views of this
		// layout there.
		setContentView(R.layout.part_content_and_progress);
		// 子类需要复写getContentView
		this.presenter = createViewPresenter(getContentView());
		this.manager.addListener(this);
	}

}
