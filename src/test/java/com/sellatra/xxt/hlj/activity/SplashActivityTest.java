/*
 * Checks where SplashActivity leads: to LoginActivity with no stored user, or to MainActivity with
 * a default user, which it also loads into SylvanApp.userInfo. It also checks the version text and
 * the background colour.
 */
package com.sellatra.xxt.hlj.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.sellatra.xxt.hlj.AppTestSupport;
import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.model.User;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshProcess();
	}

	private Intent splashThenNext(SplashActivity splash) {
		// The splash must finish within one second of looper time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void withoutStoredUserOpensLogin() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		assertEquals("高考成绩查询 v 1.0", ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
		int background = ((ColorDrawable) splash.findViewById(R.id.root_view).getBackground()).getColor();
		// The default theme RGB 1E88E5 with alpha 0x7D, which is 125.
		assertEquals(0x7D1E88E5, background);
		assertEquals(LoginActivity.class.getName(), splashThenNext(splash).getComponent().getClassName());
	}

	@Test
	public void withDefaultUserOpensMain() {
		User user = new User(1);
		user.idCard = AppTestSupport.ZHANG[0];
		// Stored before the splash is built, so the user is already there when the splash sets up.
		new UserDao(SylvanApp.getInstance()).insert(user);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		assertEquals(MainActivity.class.getName(), splashThenNext(splash).getComponent().getClassName());
		assertEquals(user.idCard, SylvanApp.getInstance().userInfo.idCard);
	}
}
