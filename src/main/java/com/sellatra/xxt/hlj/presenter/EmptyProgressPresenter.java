/*
 * A TaskListener that ignores task start, progress and finish, for screens where nothing should
 * change while a task runs.
 */
package com.sellatra.xxt.hlj.presenter;

import com.sellatra.xxt.hlj.model.EmptyModel;
import com.sellatra.xxt.hlj.task.TaskListener;

/**
 * For screens with no progress view: every callback does nothing.
 */
public class EmptyProgressPresenter implements TaskListener {

	@Override
	public void onTaskStart() {
	}

	@Override
	public void onProgress(EmptyModel progress) {
	}

	@Override
	public void onFinish() {
	}
}
