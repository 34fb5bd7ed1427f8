/*
 * Hosts the name entry step: the typed name is kept in nameInput and the next button goes to
 * EnterNameClickListener, which the flow test shows using the two permission helpers here before
 * moving on to the text screen.
 */
package com.kitdoan.myringtone;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import app.listeners.EnterNameClickListener;

/**
 * Asks for the name that the ringtone speaks.
 */
public class EnterNameActivity extends Activity {
    /**
     * Request code sent with the storage permission request.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 1;
    public EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);
        nameInput = findViewById(R.id.nameInput);
        findViewById(R.id.btnNext).setOnClickListener(new EnterNameClickListener(this));
    }

    public boolean hasStoragePermission() {
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }
}
