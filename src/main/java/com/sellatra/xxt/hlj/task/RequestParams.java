/*
 * Builds the raw name-value lists that become each request's parameters.
 */
package com.sellatra.xxt.hlj.task;

import com.sellatra.xxt.hlj.activity.SylvanApp;

import java.util.LinkedList;

import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
	/**
	 * Reads sessionId and token from the app's userInfo at call time, so userInfo must already be
	 * set. Otherwise this throws NullPointerException.
	 */
	public static LinkedList sessionParams() {
		LinkedList params = new LinkedList();
		params.add(new BasicNameValuePair("sessionId",
				SylvanApp.getInstance().userInfo.sessionId));
		params.add(new BasicNameValuePair("token",
				SylvanApp.getInstance().userInfo.token));
		return params;
	}

	/**
	 * The pairs keep the order idcard, xm, ksh, and values go in as given, nulls included.
	 */
	public static LinkedList idCardParams(String idcard, String xm, String ksh) {
		LinkedList params = new LinkedList();
		params.add(new BasicNameValuePair("idcard", idcard));
		params.add(new BasicNameValuePair("xm", xm));
		params.add(new BasicNameValuePair("ksh", ksh));
		return params;
	}
}
