/*
 * Drives the app under Robolectric the way a device would, following each activity it starts.
 * startExamServer launches the exam server as a separate JVM and waits for its port. start then
 * walks from the launcher intent through up to six activities: for each one, run lets the main
 * looper and real time pass and picks up the next started intent, and screenshot saves the screen.
 * The fields lastToast and lastDialog are shared by every run call, so a toast or dialog is
 * printed once even across screens. The login form is submitted only on a LoginActivity that
 * started nothing on its own.
 */
package com.sellatra.xxt.hlj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatra.xxt.hlj.activity.LoginActivity;
import com.sellatra.xxt.hlj.activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here, in place of a device: Robolectric runs SylvanApp and the manifest's launcher
 * activity, and this class does the host's part of starting each activity that the app starts. It
 * lets the main looper run on each screen, prints the activities, toasts and dialogs it reaches and
 * writes a PNG of each screen under target/screens/. The stand-in exam server runs meanwhile
 * (its output in target/exam-server.log).
 *
 * mvn -B -q test -Dtest=AppLauncher [-Dlogin=idcard,name,examNumber]
 * With -Dlogin the login form is filled in with those details and submitted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
	/**
	 * The last toast and dialog already printed. run compares against them by identity, and they
	 * are kept across screens so nothing is reported twice.
	 */
	private Toast lastToast;
	private Dialog lastDialog;

	/** Starts stubs/server/ExamServer.java on port 8080 and waits until it answers. */
	public static Process startExamServer() throws Exception {
		// Runs the JDK that runs these tests, in single-file source mode, on ExamServer.java;
		// stdout and stderr go together into target/exam-server.log, which is overwritten on each
		// start.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/ExamServer.java").redirectErrorStream(true)
				.redirectOutput(new File("target/exam-server.log")).start();
		// Polls up to 300 times with 100 ms pauses, about 30 seconds, until a connection on port
		// 8080 succeeds; try-with-resources closes the probe socket at once.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("127.0.0.1", 8080)) {
				return server;
			} catch (java.io.IOException notYet) {
				Thread.sleep(100);
			}
		}
		// On timeout the process is killed, so no server outlives the failed start.
		server.destroy();
		throw new IllegalStateException("the stand-in exam server did not start");
	}

	@Test
	public void start() throws Exception {
		Process server = startExamServer();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// An unset property splits to [""], length 1, and a value such as "a,b" gives length
			// 2; only exactly three parts fill the form.
			String[] login = System.getProperty("login", "").split(",");
			// Stops after six screens, or when a screen starts no further activity within its
			// wait.
			for (int screen = 1; intent != null && screen <= 6; screen++) {
				// setup() takes the activity through create, start, resume and visible, so the
				// decor view is laid out before the screenshot.
				Activity activity = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				System.out.println("Activity reached: " + activity.getClass().getSimpleName());
				// Six seconds of real time let timers and background tasks finish; a returned
				// intent means this screen has already moved on, so its form is not filled.
				intent = run(6000);
				screenshot(activity, screen);
				if (intent == null && activity instanceof LoginActivity && login.length == 3) {
					int[] fields = { R.id.login_idcard, R.id.login_username, R.id.login_ksh };
					for (int i = 0; i < 3; i++) {
						((EditText) activity.findViewById(fields[i])).setText(login[i]);
					}
					System.out.println("Submitting the login form");
					activity.findViewById(R.id.login_submit).performClick();
					// Ten seconds cover the server round trip; the intent this returns, if any,
					// becomes the next screen.
					intent = run(10000);
				}
			}
		} finally {
			server.destroy();
		}
	}

	/**
	 * Lets the main looper run in real time for up to ms, printing new toasts and dialogs, and returns
	 * the next activity the app starts, if any.
	 */
	private Intent run(long ms) throws InterruptedException {
		// Each step advances the looper clock by 50 ms and then sleeps 50 ms of wall time, so
		// posted delays and worker threads both progress; 6000 ms gives up to 120 steps.
		for (long t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (ShadowToast.getLatestToast() != lastToast) {
				lastToast = ShadowToast.getLatestToast();
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			}
			if (ShadowDialog.getLatestDialog() != lastDialog) {
				lastDialog = ShadowDialog.getLatestDialog();
				System.out.println("Dialog:" + texts(lastDialog.getWindow().getDecorView()));
			}
			// getNextStartedActivity removes the intent from the queue, so each started activity
			// is returned once.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Collects every TextView's text depth-first, each as " [text]"; buttons count because they
	 * are TextViews, and views that are neither give nothing.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return " [" + ((TextView) view).getText() + "]";
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}

	private static void screenshot(Activity activity, int screen) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The w360dp-h640dp-xhdpi qualifiers give a 720 by 1280 pixel screen (twice the dp).
		// NATIVE graphics mode makes draw render real pixels into the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// For example, a LoginActivity reached as the second screen is written as
		// target/screens/2-LoginActivity.png.
		File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written: " + file);
	}
}
