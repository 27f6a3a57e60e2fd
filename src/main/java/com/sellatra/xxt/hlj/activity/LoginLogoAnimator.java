/*
 * Runnable that LoginActivity posts one second after building its view. It makes the logo visible,
 * slides it in from the left, and attaches a DescAnimationListener so the description follows when
 * that animation ends.
 */
package com.sellatra.xxt.hlj.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class LoginLogoAnimator implements Runnable {
	final LoginActivity loginActivity;

	LoginLogoAnimator(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void run() {
		loginActivity.logo.setVisibility(View.VISIBLE);

		Animation ani = AnimationUtils.loadAnimation(loginActivity,
				R.anim.slide_in_from_left);
		ani.setAnimationListener(new DescAnimationListener(this));
		loginActivity.logo.startAnimation(ani);
	}
}
