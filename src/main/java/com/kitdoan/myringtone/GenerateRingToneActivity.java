/*
 * Builds the spoken text from the "name" and "textlines" extras and starts a TextToSpeech engine
 * whose start status reaches onTextToSpeechInit, as the tests show by calling the engine's init
 * listener. The language comes from the static RingToneUtils.selectedIndex, which a row tap on the
 * language screen sets. Saving writes a wav named after the ringtone into the saved ringtones
 * folder, then offers to open it in MyRingToneActivity with the file's path and name. The engine
 * is shut down in onDestroy.
 */
package com.kitdoan.myringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import app.listeners.GenerateRingToneDialogCancelListener;
import app.listeners.GenerateRingToneDialogClickListener;
import app.listeners.GenerateRingToneFirstClickListener;
import app.listeners.GenerateRingToneInitListener;
import app.listeners.GenerateRingToneSecondClickListener;
import app.listeners.GenerateRingToneThirdClickListener;
import app.ringtone.rating.RingToneUtils;

/**
 * Speaks "name line" in the chosen language, and saves it as a wav file among the saved ringtones.
 */
public class GenerateRingToneActivity extends Activity {
    public String ringtoneName;
    public String textLines;
    public String speechText;
    public TextToSpeech textToSpeech;
    public File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);
        ringtoneName = getIntent().getStringExtra("name");
        textLines = getIntent().getStringExtra("textlines");
        // Name and line are joined by one space, e.g. a name and "Please Answer Me" give the name
        // followed by " Please Answer Me"; a missing extra becomes the text "null".
        speechText = ringtoneName + " " + textLines;
        ((TextView) findViewById(R.id.txtSpeech)).setText(speechText);
        textToSpeech = new TextToSpeech(this, new GenerateRingToneInitListener(this));
        findViewById(R.id.btnPlay).setOnClickListener(new GenerateRingToneFirstClickListener(this));
        findViewById(R.id.btnStop).setOnClickListener(new GenerateRingToneSecondClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new GenerateRingToneThirdClickListener(this));
    }

    public void onTextToSpeechInit(int status) {
        // A failed start alerts and skips the language setup.
        if (status != TextToSpeech.SUCCESS) {
            RingToneUtils.showAlert(this, "Text to speech could not start on this phone.");
            return;
        }
        // Starts as unsupported, so a failed reflective lookup still ends in the alert below.
        int result = TextToSpeech.LANG_NOT_SUPPORTED;
        try {
            // The language names are those of java.util.Locale's constants, such as ENGLISH.
            Locale locale = (Locale) Locale.class.getField(RingToneUtils.languages[RingToneUtils.selectedIndex]).get(null);
            result = textToSpeech.setLanguage(locale);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        // Any other setLanguage result counts as success.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            RingToneUtils.showAlert(this, "This language is not supported on this phone.");
        }
    }

    public void onFirstClick(View view) {
        // QUEUE_FLUSH drops speech still queued, so each tap starts from the beginning.
        textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "play");
    }

    public void onSecondClick(View view) {
        textToSpeech.stop();
    }

    public void onThirdClick(View view) {
        File folder = RingToneUtils.savedRingtonesFolder();
        folder.mkdirs();
        // The file name is the ringtone name plus ".wav", so saving the same name twice targets
        // the same file.
        savedFile = new File(folder, ringtoneName + ".wav");
        textToSpeech.synthesizeToFile(speechText, null, savedFile, "save");
        new AlertDialog.Builder(this)
                .setTitle("Saved")
                .setMessage("Your ringtone is saved as " + savedFile.getName())
                .setPositiveButton("Open", new GenerateRingToneDialogClickListener(this))
                .setNegativeButton("Cancel", new GenerateRingToneDialogCancelListener(this))
                .show();
    }

    public void onDialogClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, MyRingToneActivity.class);
        intent.putExtra("datasource", savedFile.getAbsolutePath());
        intent.putExtra("name", savedFile.getName());
        startActivity(intent);
        // Finishing keeps Back from returning here once the ringtone screen opens.
        finish();
    }

    public void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
