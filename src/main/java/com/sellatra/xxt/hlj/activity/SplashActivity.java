/*
 * Start-up screen that shows the app name and version over a theme-coloured background with
 * reduced alpha. After one second a SplashNavigator chooses between MainActivity, when a stored
 * default user exists, and LoginActivity. Both routes use the same transition and finish the
 * splash so back does not return to it.
 */
package com.sellatra.xxt.hlj.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.sellatra.xxt.hlj.activity.base.DataActivity;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.task.Action;

public class SplashActivity extends DataActivity {
	private TextView versionText;
	private View rootView;
	private Handler handler = new Handler();

	public void goToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		// The first animation is for the incoming screen and the second for the splash leaving.
		overridePendingTransition(R.anim.splash_new, R.anim.amplify_zoomout);
		finish();
	}

	public void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(R.anim.splash_new, R.anim.amplify_zoomout);
		finish();
	}

	@Override
	public void onResult(Action action, BaseResult result) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		versionText = (TextView) findViewById(R.id.splash_version);
		rootView = findViewById(R.id.root_view);
		rootView.setBackgroundColor(themeManager.getThemeColorWithAlpha(125));

		// If the package lookup fails, the version text keeps its layout default and navigation
		// still happens.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String appName = getResources().getString(R.string.app_name);
			versionText.setText(appName + " v " + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		handler.postDelayed(new SplashNavigator(this), 1000);
	}

	@Override
	protected void onDestroy() {
		// A splash left before its second is up opens nothing.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
}
