/*
 * Tests the drop menu, theme colour and back key of MainActivity's banner. setUp gives SylvanApp
 * an in-memory user, builds MainActivity, and takes the banner fragment and its menu button. Tests
 * open the menu with clicks and pick rows by position. assertListenersCleared checks that, once
 * the app leaves MainActivity, a theme change no longer repaints the banner.
 */
package com.sellatra.xxt.hlj.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellatra.xxt.hlj.AppTestSupport;
import com.sellatra.xxt.hlj.activity.LoginActivity;
import com.sellatra.xxt.hlj.activity.MainActivity;
import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.activity.SplashActivity;
import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.model.User;
import com.sellatra.xxt.hlj.theme.ThemeManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * The theme colour before one is picked; the splash and login tests see the same RGB.
	 */
	private static final int DEFAULT_COLOR = 0xFF1E88E5;
	private MainActivity main;
	private HomeBannerFragment banner;
	private View menuButton;

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshProcess();
		User user = new User(1);
		user.idCard = AppTestSupport.ZHANG[0];
		// The user exists only in memory, not in the database.
		SylvanApp.getInstance().userInfo = user;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		banner = (HomeBannerFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_banner);
		menuButton = main.findViewById(R.id.right_btn_1);
	}

	private int bannerColor() {
		return ((ColorDrawable) banner.rootView.getBackground()).getColor();
	}

	private void assertListenersCleared() {
		// Red would repaint the banner if its listener were still registered.
		ThemeManager.getInstance(main).setThemeColor(Color.RED);
		assertEquals(DEFAULT_COLOR, bannerColor());
	}

	@Test
	public void menuOpensClosesAndRelogins() {
		TextView title = (TextView) main.findViewById(R.id.title);
		assertEquals("高考成绩查询", title.getText().toString());
		assertTrue(title.getAnimation() != null);

		menuButton.performClick();
		assertTrue(banner.menuPopup.isShowing());
		View firstRow = banner.menuPopup.getListView().getAdapter().getView(0, null, banner.menuPopup.getListView());
		// Row 0 is the re-login item.
		assertEquals("重新登录", ((TextView) firstRow.findViewById(R.id.item_name)).getText().toString());
		menuButton.performClick();
		assertFalse(banner.menuPopup.isShowing());
		// The tap that closed the menu does not reopen it; one 100 ms later does.
		menuButton.performClick();
		assertFalse(banner.menuPopup.isShowing());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		menuButton.performClick();
		assertTrue(banner.menuPopup.isShowing());

		// Picking row 0 finishes MainActivity, opens LoginActivity and clears theme listeners.
		banner.menuPopup.performItemClick(0);
		assertTrue(main.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertListenersCleared();
	}

	@Test
	public void pickedThemeColorRepaintsAndStays() throws Exception {
		menuButton.performClick();
		// Row 1 opens the colour dialog of com.gc.materialdesign.
		banner.menuPopup.performItemClick(1);
		Dialog colorDialog = ShadowDialog.getLatestDialog();
		assertTrue(colorDialog instanceof com.gc.materialdesign.b.a);
		ViewGroup box = (ViewGroup) ((ViewGroup) colorDialog.findViewById(android.R.id.content)).getChildAt(0);
		// Children 1 to 3 are the red, green and blue bars; red starts at 0x1E, the red of
		// DEFAULT_COLOR.
		assertEquals(0x1E, ((SeekBar) box.getChildAt(1)).getProgress());
		int[] rgb = { 200, 64, 32 };
		for (int i = 0; i < 3; i++) {
			((SeekBar) box.getChildAt(i + 1)).setProgress(rgb[i]);
		}
		// Back closes the dialog and applies the colour; idle then runs anything left queued on
		// the main looper.
		colorDialog.onBackPressed();
		shadowOf(getMainLooper()).idle();

		int picked = Color.rgb(200, 64, 32);
		// The colour is stored under theme_color in lzkapp_shared_prefence.
		assertEquals(picked, main.getSharedPreferences("lzkapp_shared_prefence", Context.MODE_PRIVATE)
				.getInt("theme_color", 0));
		assertEquals(picked, bannerColor());
		assertEquals(picked, ((RadioButton) main.findViewById(R.id.qm_matriculate_checkbox)).getCurrentTextColor());
		// The exit dialog opened by back is also drawn in the picked colour.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Button exit = AppTestSupport.dialogButton(ShadowDialog.getLatestDialog());
		assertEquals(picked, ((ColorDrawable) exit.getBackground()).getColor());

		// After a reset, the splash reads the stored colour and uses it at alpha 125.
		AppTestSupport.freshProcess();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		int splashColor = ((ColorDrawable) splash.findViewById(R.id.root_view).getBackground()).getColor();
		assertEquals(Color.argb(125, 200, 64, 32), splashColor);
	}

	@Test
	public void backAsksThenCloses() {
		// Keys other than back are left unhandled, so onKeyDown returns false.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back is consumed and only asks; the activity keeps running until the dialog's button is
		// clicked.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(main.isFinishing());
		Button ok = AppTestSupport.dialogButton(dialog);
		assertEquals(DEFAULT_COLOR, ((ColorDrawable) ok.getBackground()).getColor());

		ok.performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
		assertListenersCleared();
	}

	@Test
	public void themeColorArithmetic() {
		ThemeManager theme = ThemeManager.getInstance(main);
		theme.setThemeColor(0xFFC84080);
		// getThemeColorWithAlpha swaps only the alpha: 0xFFC84080 with 0x80 gives 0x80C84080.
		assertEquals(0x80C84080, theme.getThemeColorWithAlpha(0x80));
		// getDimmedThemeColor halves each channel and applies the given alpha: C8, 40 and 80
		// become 64, 20 and 40, with alpha 200.
		assertEquals(Color.argb(200, 0x64, 0x20, 0x40), theme.getDimmedThemeColor(200));
	}
}
