/*
 * Presenter returned by LoginActivity.createViewPresenter. It is a KeepContentPresenter over the
 * root view that also holds the login activity and adds no behaviour of its own.
 */
package com.sellatra.xxt.hlj.activity;

import android.app.Activity;
import android.view.View;

import com.sellatra.xxt.hlj.presenter.KeepContentPresenter;

class LoginPresenter extends KeepContentPresenter {
	final LoginActivity loginActivity;
	
	LoginPresenter(LoginActivity loginActivity, Activity context, View rootView) {
		super(context, rootView);
		this.loginActivity = loginActivity;
	}
}
