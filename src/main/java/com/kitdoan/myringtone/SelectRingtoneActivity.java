/*
 * Third step: lists RingToneUtils.languages and keeps the "name" and "textlines" extras. The flow
 * test expects a row tap to store its position in RingToneUtils.selectedIndex, read later by
 * GenerateRingToneActivity, and the next button to forward both extras there, or to finish without
 * opening it when the name is blank.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectRingtoneClickListener;
import app.ringtone.adapter.SharedTextLinesAdapter;
import app.ringtone.rating.RingToneUtils;

/**
 * Picks the language that the name and line are spoken in.
 */
public class SelectRingtoneActivity extends Activity {
    public String ringtoneName;
    public String textLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ringtone);
        ringtoneName = getIntent().getStringExtra("name");
        textLines = getIntent().getStringExtra("textlines");
        RecyclerView languages = findViewById(R.id.recyclerView);
        languages.setLayoutManager(new LinearLayoutManager(this));
        languages.setAdapter(new SharedTextLinesAdapter(this, RingToneUtils.languages));
        findViewById(R.id.btnNext).setOnClickListener(new SelectRingtoneClickListener(this));
    }
}
