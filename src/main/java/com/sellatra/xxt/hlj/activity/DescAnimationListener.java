/*
 * Second step of the login screen's intro. When the logo's slide-in animation ends, it shows the
 * description view and slides it in from the right, so the two animations run one after the other.
 */
package com.sellatra.xxt.hlj.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class DescAnimationListener implements Animation.AnimationListener {
	final LoginLogoAnimator starter;

	DescAnimationListener(LoginLogoAnimator starter) {
		this.starter = starter;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		starter.loginActivity.logoDesc.setVisibility(View.VISIBLE);
		starter.loginActivity.logoDesc.startAnimation(AnimationUtils
				.loadAnimation(starter.loginActivity, R.anim.slide_in_from_right));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
