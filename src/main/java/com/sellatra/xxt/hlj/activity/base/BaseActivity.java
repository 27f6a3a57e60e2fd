/*
 * Base activity that logs each lifecycle step, measures the display once, and forwards task start,
 * progress and finish to a presenter chosen by createPresenter. onCreate records the most recently
 * created activity in a static field, creates the presenter and registers the activity with the
 * shared TaskManager, and onDestroy unregisters it. The presenter is null until onCreate has run,
 * so the forwarding methods must not be called before then. Subclasses can override
 * createPresenter to supply a visible progress display.
 */
package com.sellatra.xxt.hlj.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.callback.FloatConstants;
import com.sellatra.xxt.hlj.presenter.EmptyProgressPresenter;
import com.sellatra.xxt.hlj.log.Logger;
import com.sellatra.xxt.hlj.model.EmptyModel;
import com.sellatra.xxt.hlj.task.TaskListener;
import com.sellatra.xxt.hlj.task.TaskManager;
import com.sellatra.xxt.hlj.task.TaskResultListener;
import com.sellatra.xxt.hlj.theme.MessageUtils;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,FloatConstants,
		TaskListener, TaskResultListener {
	/**
	 * Set to the activity whose onCreate ran most recently; onDestroy does not reset it.
	 */
	private static BaseActivity instance;
	protected DisplayMetrics displayMetrics = new DisplayMetrics();
	protected TaskListener presenter;
	protected TaskManager manager = TaskManager.getInstance();

	public static BaseActivity getInstance() {
		return instance;
	}

	@Override
	public void onProgress(EmptyModel model) {
		presenter.onProgress(model);
	}

	/**
	 * Returns false and shows message with a fixed suffix when value is null or ""; a string of
	 * spaces counts as not empty.
	 */
	public boolean checkNotEmpty(String value, String message) {
		boolean result = true;
		if (isEmpty(value)) {
			MessageUtils.showMessage(this, message + "不能为空");
			result = false;
		}
		return result;
	}

	@Override
	public void onTaskStart() {
		presenter.onTaskStart();
	}

	public boolean isEmpty(String value) {
		return value == null || value.equals("");
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	/**
	 * 等待框的控制类
	 */
	protected TaskListener createPresenter() {
		return new EmptyProgressPresenter();
	}

	public SylvanApp getApp() {
		return SylvanApp.getInstance();
	}

	/**
	 * 进度条结束
	 */
	@Override
	public void onFinish() {
		presenter.onFinish();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 页面创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.logDebug(this, "onCreate");
		super.onCreate(savedInstanceState);
		// A new DisplayMetrics has width 0, so the display is measured the first time onCreate
		// runs on this instance.
		if (this.displayMetrics.widthPixels < 1) {
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		}

		instance = this;// 基类实例
		// The presenter is created before the activity registers with the manager, so callbacks
		// from the manager find it set.
		presenter = createPresenter();
		manager.addListener(this);
	}

	@Override
	protected void onDestroy() {
		Logger.logDebug(this, "onDestroy");
		super.onDestroy();
		// Unregisters so the TaskManager stops calling back into a finished activity.
		manager.removeListener(this);
	}

	@Override
	protected void onPause() {
		Logger.logDebug(this, "onPause");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Logger.logDebug(this, "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Logger.logDebug(this, "onResume");
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.logDebug(this, "onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		Logger.logDebug(this, "onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.logDebug(this, "onStop");
		super.onStop();
	}
}
