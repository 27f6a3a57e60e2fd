/*
 * Task keyed with listDataType, started with the session parameters.
 */
package com.sellatra.xxt.hlj.task;

import java.util.LinkedList;

@SuppressWarnings("rawtypes")
public class SessionQueryTask extends BaseRequestTask {

	public SessionQueryTask(Object target, LinkedList params) {
		super(target, params, listDataType);
	}
}
