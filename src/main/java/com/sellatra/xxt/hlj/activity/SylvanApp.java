/*
 * Application holding process-wide state: a static instance set in onCreate, and userInfo, which
 * login and splash fill in. getInstance returns null until onCreate has run. getNetworkInfo
 * returns null when no network is active.
 */
package com.sellatra.xxt.hlj.activity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sellatra.xxt.hlj.model.User;

public class SylvanApp extends Application {
	private static SylvanApp instance;
	public User userInfo;
	
	public static SylvanApp getInstance() {
		return instance;
	}
	
	public NetworkInfo getNetworkInfo() {
		ConnectivityManager cmgr = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		return cmgr.getActiveNetworkInfo();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
