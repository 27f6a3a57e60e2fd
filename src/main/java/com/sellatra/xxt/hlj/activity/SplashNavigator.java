/*
 * Runs once on the splash screen's handler and looks up the default user. If one exists, it
 * becomes the app's current user and the main screen opens; otherwise the login screen opens.
 */
package com.sellatra.xxt.hlj.activity;

import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.model.User;

class SplashNavigator implements Runnable {
	final SplashActivity splashActivity;

	SplashNavigator(SplashActivity activity) {
		splashActivity = activity;
	}

	@Override
	public void run() {
		UserDao repo = new UserDao(splashActivity);
		User defaultUser = repo.findDefaultUser();
		if (defaultUser != null) {
			splashActivity.getApp().userInfo = defaultUser;
			splashActivity.goToMain();
		} else
			splashActivity.goToLogin();
	}
}
