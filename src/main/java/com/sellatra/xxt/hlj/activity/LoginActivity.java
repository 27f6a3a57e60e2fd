/*
 * Login screen that collects an ID card number, user name and candidate number, checks that none
 * is empty, and starts an ID card task through the inherited manager. One second after the content
 * view is built, LoginLogoAnimator slides the logo in, and the description follows it. The task
 * result comes back through onResult. On result code 11 the user is stored, set as the app's
 * current user, and MainActivity replaces this screen. Dragging sideways moves the logo box's
 * parent, which snaps back on release.
 */
package com.sellatra.xxt.hlj.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.views.LayoutRipple;
import com.sellatra.xxt.hlj.activity.base.RippleActivity;
import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.model.DataResult;
import com.sellatra.xxt.hlj.model.User;
import com.sellatra.xxt.hlj.task.Action;
import com.sellatra.xxt.hlj.task.TaskListener;
import com.sellatra.xxt.hlj.theme.MessageUtils;

public class LoginActivity extends RippleActivity {
	private UserDao userRepo;

	private LayoutRipple logoBox;
	private EditText usernameInput, idCardInput, candidateNoInput;
	private ButtonRectangle submitButton;
	private Handler handler = new Handler();
	private View slidingParent;

	private void login(String idCard, String username,
			String candidateNo) {
		manager.startIdCardTask(this, idCard, username, candidateNo);
	}

	/**
	 * The presenter is built over the root view passed in by the base class.
	 */
	@Override
	protected TaskListener createViewPresenter(View rootView) {
		return new LoginPresenter(this, this, rootView);
	}

	@Override
	public void onThemeChanged(int accentColor) {
		logoBox.setBackgroundColor(accentColor);
		submitButton.setBackgroundColor(accentColor);
	}

	/**
	 * Only action code 0 is handled. Result code 11 takes the success path and carries the User
	 * inside a DataResult; any other code just shows the result's description as a message.
	 */
	@Override
	public void onResult(Action action, BaseResult result) {
		switch (action.code) {
		case 0:
			if (result.resultCode == 11) {
				User user = (User) ((DataResult) result).data;
				// Order matters here: the delete runs before the insert, so the user just returned
				// is what remains stored under this ID card.
				userRepo.deleteByIdcard(user.idCard);
				userRepo.insert(user);

				// The app-wide user is set before MainActivity starts so it is available there;
				// finish() takes the login screen off the back stack.
				getApp().userInfo = user;
				startActivity(new Intent(this, MainActivity.class));
				finish();
			} else
				MessageUtils.show(this, result.resultDesc);
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the ID card, then the user name, then the candidate number, and stops at the first
	 * empty one. That field gets focus and shakes sideways through shakeOffsets for 400 ms, so at
	 * most one field shakes per submit. Returns true only when all three pass.
	 */
	public boolean validateInput(String idCard, String username,
			String candidateNo) {
		boolean legal = true;

		if (!checkNotEmpty(idCard, "\u8eab\u4efd\u8bc1\u53f7")) {
			idCardInput.requestFocus();

			Animator animator = ObjectAnimator.ofFloat(idCardInput,
					"translationX", shakeOffsets);
			animator.setDuration(400);
			animator.start();

			legal = false;
		} else if (!checkNotEmpty(username, "\u7528\u6237\u540d")) {
			usernameInput.requestFocus();

			Animator animator = ObjectAnimator.ofFloat(usernameInput,
					"translationX", shakeOffsets);
			animator.setDuration(400);
			animator.start();

			legal = false;
		} else if (!checkNotEmpty(candidateNo, "\u8003\u53f7")) {
			candidateNoInput.requestFocus();

			Animator animator = ObjectAnimator.ofFloat(candidateNoInput,
					"translationX", shakeOffsets);
			animator.setDuration(400);
			animator.start();

			legal = false;
		}

		return legal;
	}

	@Override
	protected View getContentView() {
		// Inflated with no parent. userRepo is created here, so it exists only once the content
		// view has been requested.
		View v = inflater.inflate(R.layout.activity_login, null, false);
		userRepo = new UserDao(this);

		usernameInput = (EditText) v.findViewById(R.id.login_username);
		idCardInput = (EditText) v.findViewById(R.id.login_idcard);
		candidateNoInput = (EditText) v.findViewById(R.id.login_ksh);

		submitButton = (ButtonRectangle) v.findViewById(R.id.login_submit);
		submitButton.setBackgroundColor(primaryColor);

		logo = v.findViewById(R.id.login_logo);
		logoDesc = v.findViewById(R.id.login_logo_desc);

		logoBox = (LayoutRipple) v.findViewById(R.id.login_logo_box);
		applyRipple(logoBox);
		// The logo box's parent is the view that the touch handler drags.
		slidingParent = (View) logoBox.getParent();

		// Runs one second later on this activity's Handler; logo and logoDesc must already be
		// assigned by then.
		handler.postDelayed(new LoginLogoAnimator(this), 1000);
		// The activity is its own click listener, and onClick picks out the submit button by id.
		submitButton.setOnClickListener(this);
		return v;
	}

	/**
	 * Package-visible so that LoginLogoAnimator and DescAnimationListener can animate these views.
	 */
	View logo, logoDesc;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_submit:
			String idCard = idCardInput.getText().toString();
			String username = usernameInput.getText().toString();
			String candidateNo = candidateNoInput.getText().toString();

			if (validateInput(idCard, username, candidateNo)) {
				login(idCard, username, candidateNo);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Last touch position; each move adds only the x change since the previous event to the
	 * parent's translation.
	 */
	private float lastX, lastY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Releasing the touch resets the translation to its resting position.
			slidingParent.setTranslationX(0);
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();

			// Example: down at x=100, then a move to 130 adds 30, and a move to 120 subtracts 10,
			// leaving translationX at 20 until release.
			float dx = x - lastX;
			slidingParent.setTranslationX(dx + slidingParent.getTranslationX());

			lastX = x;
			lastY = y;
			break;
		}
		// The event still reaches the base handler, and its return value is what this method
		// reports.
		return super.onTouchEvent(event);
	}
}
