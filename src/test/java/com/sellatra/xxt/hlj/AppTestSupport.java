/*
 * Shared setup for the Robolectric tests: a class rule that runs the exam server through
 * AppLauncher, a reset of the app's singletons between tests, a loop that advances the main looper
 * alongside real time, and a sign-in that stores the user.
 */
package com.sellatra.xxt.hlj;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.callback.RequestTypes;
import com.sellatra.xxt.hlj.dao.DatabaseHelper;
import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.host.AppLauncher;
import com.sellatra.xxt.hlj.model.DataResult;
import com.sellatra.xxt.hlj.model.User;
import com.sellatra.xxt.hlj.request.JwwebRequest;
import com.sellatra.xxt.hlj.task.RequestParams;
import com.sellatra.xxt.hlj.task.TaskManager;
import com.sellatra.xxt.hlj.theme.ThemeManager;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/** Shared steps of the Robolectric tests. */
public class AppTestSupport {
	/** Candidates of stubs/server/candidates.txt: ID card, name, exam number. */
	public static final String[] ZHANG = { "230102200001011234", "张三", "15230101000001" };
	public static final String[] LI = { "230103200102022345", "李四", "15230101000002" };

	/** The stand-in exam server, running around a test class (a @ClassRule). */
	public static ExternalResource examServer() {
		return new ExternalResource() {
			private Process server;

			@Override
			protected void before() throws Throwable {
				server = AppLauncher.startExamServer();
			}

			@Override
			protected void after() {
				// waitFor after destroy lets the process exit and free port 8080, so the next
				// class's startExamServer does not connect to the old server.
				server.destroy();
				try {
					server.waitFor();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		};
	}

	/**
	 * Robolectric keeps the app's static fields from test to test; a new process on a device starts
	 * without them, and so does each test.
	 */
	public static void freshProcess() throws Exception {
		// Nulling the static instance fields makes the next getInstance build a new DatabaseHelper
		// and a new ThemeManager.
		for (Class<?> owner : new Class<?>[] { DatabaseHelper.class, ThemeManager.class }) {
			Field instance = owner.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		ThemeManager.clearListeners();
		// TaskManager keeps its instance and only its listener set is emptied, so fragments from
		// an earlier test get no task callbacks.
		Field listeners = TaskManager.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		((Set<?>) listeners.get(TaskManager.getInstance())).clear();
	}

	/** Lets the main looper and the tasks' threads run until done holds, for up to ms. */
	public static void runUntil(BooleanSupplier done, long ms) throws InterruptedException {
		// done is checked before each 50 ms step; on timeout the method just returns and the
		// caller's assertions decide.
		for (long t = 0; t < ms && !done.getAsBoolean(); t += 50) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	/** Signs in at the stand-in server and keeps the user as LoginActivity does. */
	public static User signIn(String[] who) {
		// Sends a loginType request with the three details to the running server and takes the
		// parsed User from the reply's data.
		User user = (User) ((DataResult) new JwwebRequest(RequestParams.idCardParams(who[0], who[1], who[2]),
				RequestTypes.loginType).execute()).data;
		new UserDao(SylvanApp.getInstance()).insert(user);
		SylvanApp.getInstance().userInfo = user;
		return user;
	}

	/** The button of a message dialog of com.gc.materialdesign (b.h). */
	public static Button dialogButton(Dialog dialog) {
		ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Relies on the button being the last child of the dialog's first content view.
		return (Button) box.getChildAt(box.getChildCount() - 1);
	}
}
