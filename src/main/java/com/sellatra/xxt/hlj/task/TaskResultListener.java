/*
 * Gets every task's result from TaskManager, tagged with its action.
 */
package com.sellatra.xxt.hlj.task;

import com.sellatra.xxt.hlj.model.BaseResult;

public interface TaskResultListener {
	public void onResult(Action requestKey, BaseResult result);
}
