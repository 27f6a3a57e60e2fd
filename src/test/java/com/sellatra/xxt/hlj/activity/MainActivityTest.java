/*
 * Checks MainActivity's queries against the exam server. A stored user's scores and admission fill
 * two lists and replace the stored record, a database upgrade empties both tables, and a stale
 * token brings up a dialog that leads back to login. Each test resets singletons first, and users
 * are stored through UserDao before the activity is built.
 */
package com.sellatra.xxt.hlj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.gc.materialdesign.b.h;
import com.sellatra.xxt.hlj.AppTestSupport;
import com.sellatra.xxt.hlj.dao.DatabaseHelper;
import com.sellatra.xxt.hlj.dao.MatriculateDao;
import com.sellatra.xxt.hlj.dao.UserDao;
import com.sellatra.xxt.hlj.model.ExamRecord;
import com.sellatra.xxt.hlj.model.User;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@ClassRule
	public static final ExternalResource SERVER = AppTestSupport.examServer();

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshProcess();
	}

	private static String row(ListView list, int position) {
		// List items are BasicNameValuePair, and the row reads name=value.
		BasicNameValuePair pair = (BasicNameValuePair) list.getAdapter().getItem(position);
		return pair.getName() + "=" + pair.getValue();
	}

	@Test
	public void queryShowsScoresAndAdmissionAndReplacesStoredRecord() throws Exception {
		// A second candidate signs in on the same device after the first.
		AppTestSupport.signIn(AppTestSupport.LI);
		User user = AppTestSupport.signIn(AppTestSupport.ZHANG);
		MatriculateDao records = new MatriculateDao(SylvanApp.getInstance());
		// An old record with total 1 that the query must replace.
		ExamRecord old = new ExamRecord(2);
		old.scores.totalScore = "1";
		records.insert(old);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView scores = (ListView) main.findViewById(R.id.qm_score_list);
		ListView admission = (ListView) main.findViewById(R.id.qm_matriculate_list);
		// The score adapter is set only after the server's reply arrives.
		AppTestSupport.runUntil(() -> scores.getAdapter() != null, 10000);

		// Eight score rows: row 0 is the exam number, row 2 a subject, and row 6 the total.
		assertEquals(8, scores.getAdapter().getCount());
		assertEquals("考号=15230101000001", row(scores, 0));
		assertEquals("语文=118", row(scores, 2));
		assertEquals("总分=626", row(scores, 6));
		assertEquals("院校名称=哈尔滨工业大学", row(admission, 5));
		// A single record for this ID card, with total 626, shows that the old record was replaced
		// rather than kept beside the new one.
		List<?> stored = records.query(null, "user_id=?", new String[] { user.idCard }, null, null, null, null);
		assertEquals(1, stored.size());
		assertEquals("626", ((ExamRecord) stored.get(0)).scores.totalScore);

		// Checking the admission radio button hides the scores list and shows the admission list.
		assertEquals(View.VISIBLE, scores.getVisibility());
		((RadioButton) main.findViewById(R.id.qm_matriculate_checkbox)).setChecked(true);
		assertEquals(View.GONE, scores.getVisibility());
		assertEquals(View.VISIBLE, admission.getVisibility());
	}

	@Test
	public void databaseUpgradeRecreatesBothTables() {
		User user = new User(1);
		user.idCard = AppTestSupport.ZHANG[0];
		UserDao users = new UserDao(SylvanApp.getInstance());
		users.insert(user);
		SylvanApp.getInstance().userInfo = user;
		MatriculateDao records = new MatriculateDao(SylvanApp.getInstance());
		records.insert(new ExamRecord(2));

		DatabaseHelper helper = DatabaseHelper.getInstance(SylvanApp.getInstance());
		// Upgrading from version 1 to 2 removes the rows of both tables; the later insert
		// returning a row id above 0 shows the table exists again.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		assertEquals(0, users.query(null, null, null, null, null, null, null).size());
		assertEquals(0, records.query(null, null, null, null, null, null, null).size());
		assertTrue(records.insert(new ExamRecord(2)) > 0);
	}

	@Test
	public void expiredTokenLeadsBackToLogin() throws Exception {
		User user = new User(1);
		user.idCard = AppTestSupport.ZHANG[0];
		// A session and token the server does not accept, so the query ends in the expired-token
		// dialog.
		user.sessionId = "stale-session";
		user.token = "stale-token";
		new UserDao(SylvanApp.getInstance()).insert(user);
		SylvanApp.getInstance().userInfo = user;

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() instanceof h, 10000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Button ok = AppTestSupport.dialogButton(dialog);
		assertEquals("确定", ok.getText().toString());

		// The click closes the dialog, then finishes MainActivity and starts LoginActivity.
		ok.performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
