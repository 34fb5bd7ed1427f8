/*
 * Main menu: onCreate binds six buttons to their listener classes, sets up a list that fills only
 * when saved ringtones are asked for, and builds a star rating prompt that may appear at launch.
 * The handlers below start the name entry flow, list saved ringtones, show the rating prompt on
 * demand, share the app, open the system sound settings or close the screen.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.listeners.MainActivityFifthClickListener;
import app.listeners.MainActivityFirstClickListener;
import app.listeners.MainActivityFourthClickListener;
import app.listeners.MainActivitySecondClickListener;
import app.listeners.MainActivitySixthClickListener;
import app.listeners.MainActivityThirdClickListener;
import app.ringtone.adapter.FileListAdapter;
import app.ringtone.rating.RatePromptBuilder;
import app.ringtone.rating.RingToneUtils;
import app.ringtone.rating.StarRatePromptBuilder;

/**
 * The main menu: create a ringtone, list the saved ones, rate, share, sound settings and exit.
 */
public class MainActivity extends Activity {
    public RecyclerView savedList;
    public RatePromptBuilder ratePrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnCreate).setOnClickListener(new MainActivityFirstClickListener(this));
        findViewById(R.id.btnMyRingtones).setOnClickListener(new MainActivitySecondClickListener(this));
        findViewById(R.id.btnRateUs).setOnClickListener(new MainActivityThirdClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new MainActivityFourthClickListener(this));
        findViewById(R.id.btnSettings).setOnClickListener(new MainActivityFifthClickListener(this));
        findViewById(R.id.btnExit).setOnClickListener(new MainActivitySixthClickListener(this));
        savedList = findViewById(R.id.recyclerView);
        // A LinearLayoutManager gives a vertical list; without a layout manager the RecyclerView
        // shows nothing.
        savedList.setLayoutManager(new LinearLayoutManager(this));

        ratePrompt = new StarRatePromptBuilder(this, getPackageName())
                .applyStarDefaults()
                .setFeedbackPrompt(getString(R.string.feedback_prompt));
        // Called with false at launch and with true from onThirdClick.
        ratePrompt.showIfNeeded(false);
    }

    public void onFirstClick(View view) {
        startActivity(new Intent(this, EnterNameActivity.class));
    }

    public void onSecondClick(View view) {
        File[] files = RingToneUtils.listSavedRingtones();
        // null and an empty array are treated alike: an alert instead of a list.
        if (files == null || files.length == 0) {
            RingToneUtils.showAlert(this, "No ringtones saved yet. Create one first.");
        } else {
            // A new adapter on each tap picks up ringtones saved since the last tap.
            savedList.setAdapter(new FileListAdapter(this, files));
        }
    }

    public void onThirdClick(View view) {
        ratePrompt.showIfNeeded(true);
    }

    public void onFourthClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a store page link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser lets the user pick the sharing app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    public void onFifthClick(View view) {
        startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
    }

    public void onSixthClick(View view) {
        // Closes only this activity.
        finish();
    }
}
