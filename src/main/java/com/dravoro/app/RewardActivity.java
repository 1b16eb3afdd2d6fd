package com.dravoro.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reward screen, opened from the home screen. Nothing of it is known beyond its name.
 */
public class RewardActivity extends AppCompatActivity {
}
