/*
 * Task keyed with loginType, started by TaskManager.startIdCardTask.
 */
package com.sellatra.xxt.hlj.task;

import java.util.LinkedList;

@SuppressWarnings("rawtypes")
public class IdCardQueryTask extends BaseRequestTask {

	public IdCardQueryTask(Object target, LinkedList params) {
		super(target, params, loginType);
	}

}
