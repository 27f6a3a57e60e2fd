/*
 * Exercises LoginActivity against the running exam server: the logo animation and panel drag,
 * checks on empty fields, a rejected sign-in, a missing network, and a successful sign-in that
 * must leave a single default user and open MainActivity. Each test starts from freshProcess and a
 * newly set-up activity. Tests wait on toasts or on finishing with runUntil, because the request
 * completes on another thread.
 */
package com.sellatra.xxt.hlj.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sellatra.xxt.hlj.AppTestSupport;
import com.sellatra.xxt.hlj.callback.UserColumns;
import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.model.User;

import java.time.Duration;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * One server for the whole class, started before the first test and stopped after the last.
	 */
	@ClassRule
	public static final ExternalResource SERVER = AppTestSupport.examServer();
	private LoginActivity login;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshProcess();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private void submit(String idCard, String name, String examNumber) {
		((EditText) login.findViewById(R.id.login_idcard)).setText(idCard);
		((EditText) login.findViewById(R.id.login_username)).setText(name);
		((EditText) login.findViewById(R.id.login_ksh)).setText(examNumber);
		login.findViewById(R.id.login_submit).performClick();
	}

	private String toastAfterTask() throws InterruptedException {
		// Robolectric clears toasts between tests, so any toast that appears within ten seconds is
		// the task's outcome.
		AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void logoSlidesInAndPanelFollowsDrag() {
		View logo = login.findViewById(R.id.login_logo), desc = login.findViewById(R.id.login_logo_desc);
		View logoBox = login.findViewById(R.id.login_logo_box);
		// The logo box background is the default theme RGB 1E88E5 at alpha 221.
		assertEquals(Color.argb(221, 0x1E, 0x88, 0xE5), ((ColorDrawable) logoBox.getBackground()).getColor());
		assertEquals(View.INVISIBLE, logo.getVisibility());
		assertEquals(View.INVISIBLE, desc.getVisibility());
		// Still hidden after 900 ms and shown by 1900 ms, so the logo appears somewhere in
		// between.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals(View.INVISIBLE, logo.getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.VISIBLE, logo.getVisibility());
		assertEquals(View.VISIBLE, desc.getVisibility());

		View panel = (View) logoBox.getParent();
		// Dragging from x 100 to 130 moves the panel 30 px, and releasing puts it back at 0.
		login.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 60, 0));
		login.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 62, 0));
		assertEquals(30f, panel.getTranslationX(), 0.01f);
		login.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 130, 62, 0));
		assertEquals(0f, panel.getTranslationX(), 0.01f);
	}

	@Test
	public void emptyFieldIsRefusedBeforeSending() {
		// The ID card is checked first and gets focus; once it is filled, the empty name is
		// reported next.
		submit("", "", "");
		assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.login_idcard).hasFocus());

		submit(AppTestSupport.ZHANG[0], "", AppTestSupport.ZHANG[2]);
		assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.login_username).hasFocus());
		// The progress view never appeared, so no request was started.
		assertEquals(View.GONE, login.findViewById(R.id.progress_view).getVisibility());
	}

	@Test
	public void wrongDetailsShowTheServersMessage() throws Exception {
		submit(AppTestSupport.ZHANG[0], "李四", AppTestSupport.ZHANG[2]);
		// The progress view is visible right after the click, before the looper has run.
		assertEquals(View.VISIBLE, login.findViewById(R.id.progress_view).getVisibility());
		assertEquals("身份证号、姓名与考号不匹配", toastAfterTask());
		assertFalse(login.isFinishing());
		assertEquals(View.GONE, login.findViewById(R.id.progress_view).getVisibility());
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes JwwebRequest fail before posting, and its message is the
		// toast shown.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		submit(AppTestSupport.ZHANG[0], AppTestSupport.ZHANG[1], AppTestSupport.ZHANG[2]);
		assertEquals("网络不可用，请检查网络连接", toastAfterTask());
	}

	@Test
	public void rightDetailsKeepTheOnlyDefaultUserAndOpenMain() throws Exception {
		UserDao users = new UserDao(login);
		// Both candidates have signed in before; signing in ZHANG again must add neither a second
		// row for that ID card nor a second default user.
		AppTestSupport.signIn(AppTestSupport.LI);
		AppTestSupport.signIn(AppTestSupport.ZHANG);

		submit(AppTestSupport.ZHANG[0], AppTestSupport.ZHANG[1], AppTestSupport.ZHANG[2]);
		// The activity finishes once login succeeds and MainActivity has been started.
		AppTestSupport.runUntil(() -> login.isFinishing(), 10000);

		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		User stored = users.findDefaultUser();
		assertEquals(AppTestSupport.ZHANG[0], stored.idCard);
		assertEquals(stored.token, SylvanApp.getInstance().userInfo.token);
		assertEquals(1, users.query(null, UserColumns.USER_IDCARD + "=?", new String[] { stored.idCard },
				null, null, null, null).size());
		assertEquals(1, users.query(null, UserColumns.FLAG_IS_DEFAULT + "=1", null, null, null, null, null).size());
	}
}
