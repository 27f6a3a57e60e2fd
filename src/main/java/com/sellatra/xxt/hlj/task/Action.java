/*
 * Describes one request and never changes: code identifies it to listeners, JwwebRequest appends
 * name to the server URL, and type selects the result class.
 */
package com.sellatra.xxt.hlj.task;

/**
 * Names a request: code tells listeners which request a result belongs to, name is the server
 * method and type is the ModelFactory type of its result.
 */
public class Action {
	public final int code;
	public final String name;
	public final int type;

	public Action(int code, String name, int type) {
		this.code = code;
		this.name = name;
		this.type = type;
	}
}
