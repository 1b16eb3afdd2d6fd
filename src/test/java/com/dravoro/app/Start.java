package com.dravoro.app;

import android.content.Context;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app under Robolectric as the launcher would, and prints what the home screen
 * shows. Run by name only (see README): -Dcode=<code> is stored as the user's code, and the tree
 * of the JSON file -Ddata=<file> is what the database holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		String code = System.getProperty("code");
		if (code != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE)
					.edit().putString("user_code", code).commit();
		}
		String data = System.getProperty("data");
		if (data != null) {
			String json = new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8);
			FirebaseDatabase.getInstance().getReference("").setValue(tree(new JSONObject(json)));
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("balance: " + ((TextView) home.findViewById(R.id.textview_balance)).getText());
		System.out.println("task income: " + ((TextView) home.findViewById(R.id.textview_task_amount)).getText());
		System.out.println("invite income: " + ((TextView) home.findViewById(R.id.textview_invite_income)).getText());
	}

	private static Map<String, Object> tree(JSONObject object) throws Exception {
		Map<String, Object> tree = new HashMap<>();
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			Object value = object.get(key);
			tree.put(key, value instanceof JSONObject ? tree((JSONObject) value) : value);
		}
		return tree;
	}
}
