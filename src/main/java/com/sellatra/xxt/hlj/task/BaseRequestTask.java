/*
 * Runs one JwwebRequest on an AsyncTask and reports its life cycle. The constructor builds the
 * request from the parameter list and action key, and keeps the target as a TaskListener if it
 * implements one. On the UI thread, onPreExecute calls onTaskStart. In the background, requestData
 * runs the request. Back on the UI thread, onPostExecute calls onFinish and then broadcasts the
 * result through the TaskManager singleton under requestKey. Subclasses only choose the action.
 */
package com.sellatra.xxt.hlj.task;

import android.os.AsyncTask;

import com.sellatra.xxt.hlj.callback.RequestTypes;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.model.EmptyModel;
import com.sellatra.xxt.hlj.request.JwwebRequest;

import java.util.LinkedList;

@SuppressWarnings("rawtypes")
public abstract class BaseRequestTask extends AsyncTask implements RequestTypes {

	protected TaskListener listener;
	protected Object target;
	protected JwwebRequest request;
	protected LinkedList params;
	protected Action requestKey;

	public BaseRequestTask(Object target, LinkedList params, Action requestKey) {
		this.target = target;
		this.requestKey = requestKey;
		this.params = params;
		request = new JwwebRequest(this.params, this.requestKey);
		// A target that is not a TaskListener still gets its result, but only through
		// TaskManager's broadcast.
		if (target instanceof TaskListener) {
			listener = (TaskListener) target;
		}
	}

	/**
	 * The args are ignored. When the request returns in 800 ms, the thread sleeps the remaining
	 * 1700 ms; when it takes 3000 ms, there is no wait.
	 */
	protected BaseResult requestData(String... args) {
		long time = System.currentTimeMillis();
		BaseResult result = request.execute();
		// every request takes at least 2.5 seconds
		long detTime = System.currentTimeMillis() - time;
		if (detTime < 2500) {
			try {
				Thread.sleep(2500 - detTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	protected void deliverResult(BaseResult result) {
		super.onPostExecute(result);
		// onFinish runs before the broadcast, so the target is told the task ended before result
		// listeners see the data.
		if (listener != null) {
			listener.onFinish();
		}
		TaskManager.getInstance().notifyResult(requestKey, result);
	}

	protected void deliverProgress(EmptyModel... progress) {
		super.onProgressUpdate(progress);
		if (listener != null) {
			// Only the first value is forwarded, so at least one progress value must be published.
			listener.onProgress(progress[0]);
		}
	}

	/**
	 * On cancel, neither onFinish nor the result broadcast happens.
	 */
	protected void handleCancelled(BaseResult result) {
		super.onCancelled(result);
	}

	// ------------------------------------------------------------------------
	// Overrides

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because TaskManager executes with a String array; an Object array here
		// would throw ClassCastException.
		return requestData((String[]) params);
	}
	
	@Override
	protected void onProgressUpdate(Object... values) {
		deliverProgress((EmptyModel[]) values);
	}
	
	@Override
	protected void onCancelled(Object result) {
		handleCancelled((BaseResult) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((BaseResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onTaskStart();
		}
	}
}
