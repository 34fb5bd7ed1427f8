/*
 * Shows one saved ringtone, given by the "datasource" path and "name" extras, with buttons to set
 * it as the phone's ringtone and to play it. setRingtoneFromName registers the file in MediaStore
 * as a ringtone, makes the returned Uri the default ringtone and confirms with a dialog whose
 * button finishes the screen. playRingtone toggles one MediaPlayer that is reused between taps and
 * released in onDestroy.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import app.listeners.MyRingToneDialogClickListener;
import app.listeners.MyRingToneFirstClickListener;
import app.listeners.MyRingToneSecondClickListener;
import app.ringtone.rating.RingToneUtils;

/**
 * One saved ringtone: plays it, or makes it the phone's ringtone.
 */
public class MyRingToneActivity extends Activity {
    public String dataSource;
    public String ringtoneName;
    public MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ringtone);
        dataSource = getIntent().getStringExtra("datasource");
        ringtoneName = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.txtName)).setText(ringtoneName);
        findViewById(R.id.btnSetRingtone).setOnClickListener(new MyRingToneFirstClickListener(this));
        findViewById(R.id.btnPlay).setOnClickListener(new MyRingToneSecondClickListener(this));
    }

    public void setRingtoneFromName(View view) {
        // From API 23 changing the default ringtone needs the write-settings grant; without it the
        // app's settings page opens and the user taps again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, ringtoneName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        // IS_RINGTONE marks the entry so it is listed among the phone's ringtones.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the MediaStore keeps its own copy; it no longer takes a file's path.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneName);
            uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources closes the stream after the file's bytes are copied into the new
            // entry.
            try (OutputStream copy = getContentResolver().openOutputStream(uri)) {
                Files.copy(new File(dataSource).toPath(), copy);
            } catch (IOException e) {
                e.printStackTrace();
                RingToneUtils.showAlert(this, "This ringtone could not be added to the phone's ringtones.");
                // Returning leaves the default ringtone unchanged when the copy fails.
                return;
            }
        } else {
            // Before API 29 the entry points at the existing file through its path in DATA.
            values.put(MediaStore.MediaColumns.DATA, dataSource);
            // getContentUriForPath picks the external or internal audio table from where the path
            // lies.
            uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(dataSource), values);
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        new AlertDialog.Builder(this)
                .setTitle("Ringtone")
                .setMessage(ringtoneName + " is now your ringtone.")
                .setPositiveButton("Ok", new MyRingToneDialogClickListener(this))
                .show();
    }

    public void finishAfterDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public void playRingtone(View view) {
        // A tap while playing only stops, so the button toggles.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a stopped or used player to its idle state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            // prepare loads the file synchronously before start.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            RingToneUtils.showAlert(this, "This ringtone cannot be played.");
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Skipped when nothing was ever played, since the player is created lazily.
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
