/*
 * Runs the home screen: it shows the main layout through MainBinding, sends taps on three images
 * to the reward, invite and profile screens, and shows live balance, task income and invite income
 * from Firebase Realtime Database. onCreate inflates the binding and sets it as content.
 * initialize then wires clicks, attaches a child listener to the "user" node and builds auth
 * completion callbacks. initializeLogic sets fullscreen window flags and, if a user code is stored
 * in the "user_data" preferences, starts a listener that writes straight into three TextViews.
 * onDestroy detaches both database listeners.
 */
package com.dravoro.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Keeps the database references and listener objects it registers in fields, so onDestroy can
 * remove the same instances.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * Obtained during construction, before onCreate runs; db below is built from it at the same
	 * time and points at the "user" node.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;

	/**
	 * One Intent shared by the three image handlers; each sets its own target class before
	 * startActivity, so a tap never goes to the previous tap's screen.
	 */
	private Intent intent = new Intent();
	private SharedPreferences share;
	private DatabaseReference db = _firebase.getReference("user");
	private ChildEventListener _db_child_listener;
	/**
	 * Set only in initializeLogic when a user code is stored, together with userListener; both
	 * stay null otherwise.
	 */
	private DatabaseReference userRef;
	private ValueEventListener userListener;
	private MainBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must be set as content before initialize, which attaches handlers to binding
		// views, and before initializeLogic, which finds the balance TextViews in this content.
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	// The listeners were added in onCreate; each new instance, as after a rotation, adds its own.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the exact instance that was added is what detaches it; _db_child_listener is
		// always assigned in initialize.
		db.removeEventListener(_db_child_listener);
		// userListener is null when initializeLogic returned early for an empty code; when it is
		// set, userRef was assigned just before it, so userRef is non-null too.
		if (userListener != null) {
			userRef.removeEventListener(userListener);
		}
	}
	
	private void initialize(Bundle savedInstanceState) {
		auth = FirebaseAuth.getInstance();
		// Preferences file "p", separate from the "user_data" file that initializeLogic reads the
		// user code from.
		share = getSharedPreferences("p", Activity.MODE_PRIVATE);
		binding.button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});

		binding.imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The application context only supplies the package for the component;
				// startActivity is still called on this activity, so the new screen opens in its
				// task.
				intent.setClass(getApplicationContext(), RewardActivity.class);
				startActivity(intent);
			}
		});

		binding.imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), InviteActivity.class);
				startActivity(intent);
			}
		});

		binding.imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), ProfileActivity.class);
				startActivity(intent);
			}
		});

		// Kept in a field so onDestroy can remove this same instance.
		_db_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous subclass keeps the HashMap<String, Object> type argument at
				// runtime, which erasure would drop, so getValue can convert the child into a map
				// keyed by field name.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Firebase calls onChildAdded once for each child already under "user", then for each one
		// added later, until onDestroy removes the listener.
		db.addChildEventListener(_db_child_listener);

		// Each auth callback reads the outcome the same way: _errorMessage holds the exception's
		// message when the task has an exception, and an empty string otherwise.
		auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";

			}
		};

		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();

			}
		};
	}
	
	private void initializeLogic() {

			// IMMERSIVE_STICKY needs API 19; the LAYOUT_ flags let content lay out as if the bars
			// were hidden, so it does not shift when a swipe brings them back for a moment.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					getWindow().getDecorView().setSystemUiVisibility(

							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					);
			}
			// setStatusBarColor needs API 21. With LAYOUT_FULLSCREEN above, content draws behind the
			// transparent status bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					getWindow().setStatusBarColor(Color.TRANSPARENT);
			}

			// These are the views MainBinding also exposes as textviewTaskAmount, textviewBalance
			// and textviewInviteIncome. They are assigned once because the listener below captures
			// them.
			TextView tvTaskAmount = findViewById(R.id.textview_task_amount);
			TextView tvBalance = findViewById(R.id.textview_balance);
			TextView tvInviteIncome = findViewById(R.id.textview_invite_income);

			SharedPreferences userPrefs = getSharedPreferences("user_data", Context.MODE_PRIVATE);
			// An absent key yields the empty-string default, which the check below treats as no
			// user.
			String userCode = userPrefs.getString("user_code", "");

			// With no code stored yet there is no user to read, and the texts keep their 0.
			if (userCode.isEmpty()) {
					return;
			}

			// Listens on usersByCode/<userCode>; for example, a stored code ABC12 reads
			// usersByCode/ABC12.
			userRef = FirebaseDatabase.getInstance()
					.getReference("usersByCode")
					.child(userCode);

			// addValueEventListener returns the listener it was given, kept for removal in
			// onDestroy. onDataChange runs on the main thread, once with the node's current
			// contents and again on each change below it, so the TextViews can be set directly.
			userListener = userRef.addValueEventListener(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {

							// getValue(Long.class) yields null for an absent child, and all three
							// are null when the node does not exist. Example: coins 120 with no
							// taskIncome or inviteIncome shows 120, 0 and 0.
							Long balance = snapshot.child("coins").getValue(Long.class);
							Long taskAmount = snapshot.child("taskIncome").getValue(Long.class);
							Long inviteIncome = snapshot.child("inviteIncome").getValue(Long.class);

							// Missing values are shown as 0.

							if (balance == null) {
									balance = 0L;
							}

							if (taskAmount == null) {
									taskAmount = 0L;
							}

							if (inviteIncome == null) {
									inviteIncome = 0L;
							}

							// setText replaces whatever the layout or the previous update showed.
							tvBalance.setText(String.valueOf(balance));
							tvTaskAmount.setText(String.valueOf(taskAmount));
							tvInviteIncome.setText(String.valueOf(inviteIncome));
					}

					@Override
					public void onCancelled(DatabaseError error) {
					}
			});

	}
}
