package com.dravoro.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Invite screen. It shows the user's code and the invite income read from
 * "usersByCode/<code>/inviteIncome".
 */
public class InviteActivity extends AppCompatActivity {

	private InviteBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = InviteBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initializeLogic();
	}

	private void initializeLogic() {
		// The code is read as the home screen reads it.
		String userCode = getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("user_code", "");
		binding.textviewRefCode.setText(userCode);

		// Fires once with the current value, then on every change, as on the home screen.
		FirebaseDatabase.getInstance().getReference("usersByCode").child(userCode).child("inviteIncome")
				.addValueEventListener(new ValueEventListener() {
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
