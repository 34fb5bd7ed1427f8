/*
 * Opens GenerateRingToneActivity with a fixed name and line and a chosen language index, reports
 * the engine's start status by hand, then checks the spoken and saved text, the chosen Locale, the
 * alerts and the file handed to MyRingToneActivity. ShadowTextToSpeech records what the activity
 * asks of the engine, and addLanguageAvailability decides which locales setLanguage accepts.
 */
package com.kitdoan.myringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.ringtone.rating.RingToneUtils;

/** Robolectric's speech engine stands in for the phone's: the test reports when it has started. */
@RunWith(RobolectricTestRunner.class)
public class GenerateRingToneActivityTest {

    private static ActivityController<GenerateRingToneActivity> open(int language, int engineStatus) {
        // Read during onTextToSpeechInit, so it is set before the activity starts.
        RingToneUtils.selectedIndex = language;
        Intent intent = new Intent().putExtra("name", "Anna").putExtra("textlines", "Please Answer Me");
        ActivityController<GenerateRingToneActivity> controller =
                Robolectric.buildActivity(GenerateRingToneActivity.class, intent).setup();
        // Calls the init listener the activity gave the engine, so onTextToSpeechInit runs with
        // the given status.
        engine(controller.get()).getOnInitListener().onInit(engineStatus);
        return controller;
    }

    private static ShadowTextToSpeech engine(GenerateRingToneActivity activity) {
        return shadowOf(activity.textToSpeech);
    }

    @Test
    public void playSpeaksNameAndLineInTheChosenLanguageAndStopStops() {
        // Makes setLanguage accept French, which index 2 is expected to name.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        ActivityController<GenerateRingToneActivity> controller = open(2, TextToSpeech.SUCCESS);
        GenerateRingToneActivity generate = controller.get();
        // No dialog means both the start status and the language passed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Locale.FRENCH, engine(generate).getCurrentLanguage());
        assertEquals("Anna Please Answer Me", ((TextView) generate.findViewById(R.id.txtSpeech)).getText().toString());

        generate.findViewById(R.id.btnPlay).performClick();
        assertEquals("Anna Please Answer Me", engine(generate).getLastSpokenText());
        assertFalse(engine(generate).isStopped());
        generate.findViewById(R.id.btnStop).performClick();
        assertTrue(engine(generate).isStopped());

        // destroy runs onDestroy, which must shut the engine down.
        controller.destroy();
        assertTrue(engine(generate).isShutdown());
    }

    @Test
    public void saveWritesWhereTheMainListLooksAndOpensTheFile() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        GenerateRingToneActivity generate = open(0, TextToSpeech.SUCCESS).get();

        generate.findViewById(R.id.btnSave).performClick();
        // Found through the same folder listing the main screen uses, named after the ringtone
        // plus ".wav".
        File[] saved = RingToneUtils.listSavedRingtones();
        assertEquals(1, saved.length);
        assertEquals("Anna.wav", saved[0].getName());
        assertEquals("Anna Please Answer Me", engine(generate).getLastSynthesizeToFileText());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's posted click handling before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(generate).getNextStartedActivity();
        assertEquals(MyRingToneActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), open.getStringExtra("datasource"));
        assertEquals("Anna.wav", open.getStringExtra("name"));
        assertTrue(generate.isFinishing());
    }

    @Test
    public void unsupportedLanguageOrFailedEngineShowsTheAlert() {
        // Index 5 with a started engine: no availability was added for its locale, so the
        // unsupported-language alert shows.
        open(5, TextToSpeech.SUCCESS);
        AlertDialog unsupported = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(unsupported.isShowing());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // An ERROR status alerts before any language lookup; a different dialog object proves a
        // new alert was shown.
        open(0, TextToSpeech.ERROR);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(unsupported, failed);
        assertTrue(failed.isShowing());
    }
}
