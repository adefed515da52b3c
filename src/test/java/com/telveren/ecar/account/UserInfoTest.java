/*
 * Robolectric tests of editing a member's profile. After registering, the account row opens the
 * profile screen instead of the registration form. Updating nick and mobile requires the password
 * typed into a confirmation dialog. The update helper presses update, fills the dialog, confirms
 * and waits for the expected toast. The session's archives then show whether anything changed.
 */
package com.telveren.ecar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.telveren.ecar.AppHost;
import com.telveren.ecar.R;
import com.telveren.ecar.activity.RegistrationActivity;
import com.telveren.ecar.activity.SettingActivity;
import com.telveren.ecar.activity.UserInfoActivity;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.bean.ArchivesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	@Test
	public void aMemberChangesNickAndMobileWithThePassword() throws Exception {
		SettingActivity settings = Account.settings();
		Account.click(settings, R.id.layout_account_number_manage);
		Account.register(AppHost.await(RegistrationActivity.class, 5000), "Wang", "13712345678", "secret1", "secret1");
		Account.back(settings);
		// Once a member is registered, the same account row opens the profile screen rather than
		// the registration form.
		Account.click(settings, R.id.layout_account_number_manage);
		UserInfoActivity profile = AppHost.await(UserInfoActivity.class, 5000);
		// The profile fields come filled with the stored nick and mobile.
		assertEquals("Wang", field(profile, R.id.tv_registration_user_name));
		assertEquals("13712345678", field(profile, R.id.tv_registration_phone_no));

		Account.type(profile, "Wei", "13598765432");
		update(profile, "secret1", profile.getString(R.string.update_archives_success));
		ArchivesBean archives = SessionHelper.getSessionBean(profile).getArchives();
		assertEquals("Wei", archives.getNickName());
		assertEquals("13598765432", archives.getMobile());
	}

	@Test
	public void aWrongPasswordOrFieldIsRefused() throws Exception {
		AppHost.install(true);
		Account.register(AppHost.start(RegistrationActivity.class, new Intent()), "Wang", "13712345678", "secret1", "secret1");
		UserInfoActivity profile = AppHost.start(UserInfoActivity.class, new Intent());
		// Each row is nick, mobile, dialog password and expected toast. A malformed password gets
		// the password_error resource, while a well-formed wrong one gets the backend's literal
		// text. A bad mobile and a bad nick are each refused even with the right password.
		String[][] cases = { { "Wei", "13598765432", "abc", profile.getString(R.string.password_error) },
				{ "Wei", "13598765432", "wrong99", "Wrong password" },
				{ "Wei", "123", "secret1", profile.getString(R.string.mobile_format_error) },
				{ "_Wei", "13598765432", "secret1", profile.getString(R.string.user_name_error) } };
		for (String[] c : cases) {
			Account.type(profile, c[0], c[1]);
			update(profile, c[2], c[3]);
		}
		// After every refusal the archives still hold the values from registration.
		ArchivesBean archives = SessionHelper.getSessionBean(profile).getArchives();
		assertEquals("Wang", archives.getNickName());
		assertEquals("13712345678", archives.getMobile());
	}

	/** Presses update, types the password into the dialog, confirms and waits for the given toast. */
	private static void update(UserInfoActivity profile, String password, String toast) {
		// Reset first because the wait below treats any toast as the answer, and a toast from the
		// previous case would end it at once.
		ShadowToast.reset();
		Account.click(profile, R.id.btn_user_info_updata);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The expected text is also the assertion message, so a timeout names the case that
		// failed.
		assertTrue(toast, AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 20000));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static String field(UserInfoActivity profile, int id) {
		return ((EditText) profile.findViewById(id)).getText().toString();
	}
}
