/*
 * A singleton that starts request tasks and fans out their results. Each start method builds the
 * parameters and the task, then executes it with an empty String array. Every finished task calls
 * notifyResult, which hands the action key and result to every registered TaskResultListener.
 * Listeners must therefore filter by key.
 */
package com.sellatra.xxt.hlj.task;

import com.sellatra.xxt.hlj.model.BaseResult;

import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings({ "rawtypes" })
public class TaskManager {

	private static TaskManager instance = new TaskManager();
	private HashSet listeners = new HashSet();

	public static TaskManager getInstance() {
		return instance;
	}

	private TaskManager() {
	}

	private void startTask(BaseRequestTask task) {
		// The empty String array is what lets BaseRequestTask cast its params to String[].
		task.execute(new String[0]);
	}

	public void notifyResult(Action requestKey, BaseResult result) {
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			TaskResultListener listener = (TaskResultListener) iter.next();
			if (listener != null) {
				listener.onResult(requestKey, result);
			}
		}
	}

	public void startSessionTask(Object target) {
		startTask(new SessionQueryTask(target, RequestParams.sessionParams()));
	}

	public void startIdCardTask(Object target, String idcard, String xm,
			String ksh) {
		startTask(new IdCardQueryTask(target, RequestParams.idCardParams(idcard,
				xm, ksh)));
	}

	public boolean addListener(TaskResultListener listener) {
		// A null listener is refused. A duplicate returns false because the HashSet already holds
		// it.
		return listener == null ? false : listeners.add(listener);
	}

	public boolean removeListener(TaskResultListener listener) {
		return listeners.remove(listener);
	}

}
