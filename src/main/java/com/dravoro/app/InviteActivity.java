package com.dravoro.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Invite screen. It shows the user's code and the invite income read from
 * "usersByCode/<code>/inviteIncome".
 */
public class InviteActivity extends AppCompatActivity {

	private InviteBinding binding;
	private DatabaseReference incomeRef;
	private ValueEventListener incomeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = InviteBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initializeLogic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (incomeListener != null) {
			incomeRef.removeEventListener(incomeListener);
		}
	}

	private void initializeLogic() {
		// The code is read as the home screen reads it.
		String userCode = getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("user_code", "");
		binding.textviewRefCode.setText(userCode);

		// As on the home screen: nothing is read without a code, and the income keeps its 0.
		if (userCode.isEmpty()) {
			return;
		}

		// Fires once with the current value, then on every change, as on the home screen.
		incomeRef = FirebaseDatabase.getInstance().getReference("usersByCode").child(userCode).child("inviteIncome");
		incomeListener = incomeRef.addValueEventListener(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				Long inviteIncome = snapshot.getValue(Long.class);
				binding.textviewIncome.setText(String.valueOf(inviteIncome == null ? 0L : inviteIncome));
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
	}
}
