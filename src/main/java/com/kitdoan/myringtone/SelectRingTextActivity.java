/*
 * Second step of creating a ringtone: lists the RingToneUtils.texts lines and keeps the "name"
 * extra to pass on. The flow test expects a tapped row to copy its line into textLine and mark
 * only that row, and the next button to forward name and line to the language screen, or alert on
 * a blank line.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectTextClickListener;
import app.ringtone.adapter.TextLinesAdapter;
import app.ringtone.rating.RingToneUtils;

/**
 * Picks the line spoken after the name: typed, or copied from a tapped row.
 */
public class SelectRingTextActivity extends Activity {
    /**
     * Static, so code outside this instance, such as the flow test, reaches the field directly.
     */
    public static EditText textLine;
    public String ringtoneName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_text);
        ringtoneName = getIntent().getStringExtra("name");
        textLine = findViewById(R.id.textLine);
        RecyclerView lines = findViewById(R.id.recyclerView);
        lines.setLayoutManager(new LinearLayoutManager(this));
        lines.setAdapter(new TextLinesAdapter(this, RingToneUtils.texts));
        findViewById(R.id.btnNext).setOnClickListener(new SelectTextClickListener(this));
    }
}
