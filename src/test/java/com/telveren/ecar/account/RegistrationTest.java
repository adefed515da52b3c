/*
 * Robolectric tests of the registration form. The first test runs a full registration reached from
 * settings. The second checks each client-side validation failure and its toast. The third checks
 * the backend refusing a phone number that is already registered. Each test drives the screens
 * through the Account and AppHost helpers, then reads the outcome from the latest toast, whether
 * the form is finishing, and the session from SessionHelper. The @Before method clears the static
 * agreement flag, so every test starts with the agreement not yet accepted, whatever an earlier
 * test left there.
 */
package com.telveren.ecar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.PrivactyPolicyActivity;
import com.telveren.ecar.activity.RegistrationActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.intent.bean.FlagHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Before
	public void notAgreedYet() {
		FlagHolder.agreementAccepted = false;
	}

	@Test
	public void aGuestRegistersFromSettingsAndIsLoggedInAsTheMember() throws Exception {
		SettingActivity settings = Account.settings();
		Account.click(settings, R.id.layout_account_number_manage);
		// The click only starts the registration screen, so the test waits up to 5000 ms for the
		// instance to appear.
		RegistrationActivity form = AppHost.await(RegistrationActivity.class, 5000);
		Account.type(form, "Wang", "13712345678", "secret1", "secret1");
		// The agreement is accepted through the policy screen rather than by clicking the
		// checkbox, and coming back must leave the form's box ticked.
		Account.click(form, R.id.btn_look_user_agreement);
		PrivactyPolicyActivity policy = AppHost.await(PrivactyPolicyActivity.class, 5000);
		Account.click(policy, R.id.btn_agree_provicty_policy);
		Account.back(form);
		assertTrue(((CheckBox) form.findViewById(R.id.cb_agreement)).isChecked());

		Account.click(form, R.id.btn_registration_submit);
		// Submitting involves the backend, so the loop runs for up to 20 s until the form finishes
		// itself on success.
		assertTrue(AppHost.runUntil(form::isFinishing, 20000));
		assertEquals(form.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
		// On success the session holds the new member, and the mobile number also serves as the
		// request p_id and the login account.
		SessionBean session = SessionHelper.getSessionBean(form);
		assertEquals("13712345678", session.getArchives().getMobile());
		assertEquals("Wang", session.getArchives().getNickName());
		assertEquals("13712345678", session.getReqCommon().getP_id());
		assertEquals("13712345678", session.getLoginSetting().getAccount());
		assertEquals(2, session.getLoginSetting().getAccountType());
	}

	@Test
	public void eachWrongFieldToastsItsMessageAndNothingIsSent() throws Exception {
		AppHost.install(false);
		RegistrationActivity form = AppHost.start(RegistrationActivity.class, new Intent());
		// Each row is name, mobile, password and confirmation, and lines up by index with the
		// toast array below. The first row is valid but is sent before the agreement is ticked.
		// Each later row breaks one rule: "abc12" (5 chars) is too short, and a leading underscore
		// breaks the name. The 20-char password also has a different confirmation but still gets
		// pwd_longer_error, so length is checked before matching.
		String[][] cases = { { "Wang", "13712345678", "secret1", "secret1" }, { "Wang", "", "secret1", "secret1" },
				{ "_Wang", "13712345678", "secret1", "secret1" }, { "Wang", "13712345678", "abc12", "abc12" },
				{ "Wang", "13712345678", "abcdefghij0123456789", "x" }, { "Wang", "12712345678", "secret1", "secret1" },
				{ "Wang", "13712345678", "secret1", "secret2" }, { "Wang", "13712345678", "_secret", "_secret" } };
		int[] toasts = { R.string.agree_register, R.string.mobile_pwd_null_error, R.string.user_name_error, R.string.pwd_shorter_error,
				R.string.pwd_longer_error, R.string.mobile_format_error, R.string.pwd_no_match_error, R.string.password_error };
		for (int i = 0; i < cases.length; i++) {
			Account.type(form, cases[i]);
			Account.click(form, R.id.btn_registration_submit);
			assertEquals(form.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
			// The agreement is ticked after the first case only, so every later case gets past the
			// agreement check to the field checks.
			if (i == 0) {
				Account.click(form, R.id.cb_agreement);
			}
		}
		// Leaving a wrong field says so at once.
		int[] fields = { R.id.tv_registration_user_name, R.id.tv_registration_phone_no, R.id.tv_registration_passwowd,
				R.id.tv_registration_confirm_passwowd };
		// Losing focus runs a per-field check whose messages differ from the submit ones:
		// mobile_error instead of mobile_format_error, and password_match_error instead of
		// pwd_no_match_error.
		toasts = new int[] { R.string.user_name_error, R.string.mobile_error, R.string.password_error, R.string.password_match_error };
		Account.type(form, "_Wang", "12345", "abc", "abd");
		for (int i = 0; i < fields.length; i++) {
			View field = form.findViewById(fields[i]);
			// Calling the listener with hasFocus false acts as leaving the field, without another
			// view having to take focus.
			field.getOnFocusChangeListener().onFocusChange(field, false);
			assertEquals(form.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
		}
		Account.click(form, R.id.cb_show_password);
		assertEquals(145, ((EditText) form.findViewById(R.id.tv_registration_confirm_passwowd)).getInputType());
		// Offline nothing is sent either.
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Without an active network, a valid and agreed form is stopped before sending:
		// network_error shows at once and the form stays open.
		Account.type(form, "Wang", "13712345678", "secret1", "secret1");
		Account.click(form, R.id.btn_registration_submit);
		assertEquals(form.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void aPhoneAlreadyRegisteredIsRefused() throws Exception {
		// Here the submission reaches the backend, whose refusal text is compared literally rather
		// than through a string resource.
		AppHost.install(true);
		RegistrationActivity form = AppHost.start(RegistrationActivity.class, new Intent());
		Account.type(form, "Lin", "13800000001", "abc123", "abc123");
		Account.click(form, R.id.cb_agreement);
		Account.click(form, R.id.btn_registration_submit);
		// The toast only comes after the round trip, so the loop runs until any toast exists.
		assertTrue(AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 20000));
		assertEquals("This phone number is already registered", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		// A refused registration leaves the session without archives, so nobody is logged in.
		assertNull(SessionHelper.getSessionBean(form).getArchives());
	}
}
