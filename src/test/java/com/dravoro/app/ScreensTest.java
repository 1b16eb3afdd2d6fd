/*
 * Runs the home and invite screens under Robolectric against one in-memory database shared by the
 * whole process. Before each test, storeCode saves the code "A1" and empties "usersByCode"; each
 * test then writes values and reads the screens' text views. Listeners run on the thread that
 * writes, so a check right after a setValue already sees the delivered change. The helpers open
 * and text tap an icon and read a label.
 */
package com.dravoro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Shared by every test, since getInstance returns the same tree each time.
	 */
	private final DatabaseReference users = FirebaseDatabase.getInstance().getReference("usersByCode");

	@Before
	public void storeCode() {
		RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE)
				.edit().putString("user_code", "A1").commit();
		// Removing the whole node keeps values written by an earlier test out of the next one.
		users.setValue(null);
	}

	@Test
	public void launchShowsTheUsersValuesAndFollowsChanges() {
		Map<String, Object> user = new HashMap<>();
		user.put("coins", 12500);
		user.put("taskIncome", 300);
		users.child("A1").setValue(user);
		// This is another user's value, and the "0" checked below shows that the home screen reads
		// only the node of the stored code.
		users.child("B2/inviteIncome").setValue(7);

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dravoro.app");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity home = screen.get();
		int flags = home.getWindow().getDecorView().getSystemUiVisibility();
		assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
		assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
		// A status bar color of 0 is fully transparent.
		assertEquals(0, home.getWindow().getStatusBarColor());

		assertEquals("12500", text(home, R.id.textview_balance));
		assertEquals("300", text(home, R.id.textview_task_amount));
		assertEquals("0", text(home, R.id.textview_invite_income));

		users.child("A1/inviteIncome").setValue(40);
		// Writing null deletes the key, and the balance is then expected to read "0".
		users.child("A1/coins").setValue(null);
		assertEquals("0", text(home, R.id.textview_balance));
		assertEquals("40", text(home, R.id.textview_invite_income));

		// A destroyed screen, as after a rotation, hears no more changes.
		screen.destroy();
		// The balance still reads "0" after this write only if destroy removed the screen's
		// listener.
		users.child("A1/coins").setValue(5);
		assertEquals("0", text(home, R.id.textview_balance));
	}

	@Test
	public void eachIconOpensItsScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		open(home, R.id.imageview2, RewardActivity.class);
		open(home, R.id.imageview3, InviteActivity.class);
		open(home, R.id.imageview4, ProfileActivity.class);
	}

	@Test
	public void inviteScreenShowsTheUsersCodeAndInviteIncome() {
		users.child("A1/inviteIncome").setValue(40);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActivityController<InviteActivity> screen = open(home, R.id.imageview3, InviteActivity.class);
		InviteActivity invite = screen.get();
		assertEquals("A1", text(invite, R.id.textview_ref_code));
		assertEquals("40", text(invite, R.id.textview_income));

		// The snapshot then holds null, which the invite screen shows as 0.
		users.child("A1/inviteIncome").setValue(null);
		assertEquals("0", text(invite, R.id.textview_income));

		screen.destroy();
		users.child("A1/inviteIncome").setValue(40);
		assertEquals("0", text(invite, R.id.textview_income));
	}

	// Taps the view, checks that the tap asks for the given screen, and starts it.
	private static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) {
		from.findViewById(id).performClick();
		// The click only records the intent, and nothing starts until buildActivity below.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs onCreate, so the screen's listener fires with the current value before this
		// returns.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
