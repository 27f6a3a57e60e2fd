/*
 * Per-task callbacks: start, progress, finish, on the UI thread.
 */
package com.sellatra.xxt.hlj.task;

import com.sellatra.xxt.hlj.model.EmptyModel;

public interface TaskListener {
	public void onTaskStart();

	public void onProgress(EmptyModel progress);

	public void onFinish();
}
