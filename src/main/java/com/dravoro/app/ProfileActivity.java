package com.dravoro.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Profile screen, opened from the home screen. Nothing of it is known beyond its name.
 */
public class ProfileActivity extends AppCompatActivity {
}
