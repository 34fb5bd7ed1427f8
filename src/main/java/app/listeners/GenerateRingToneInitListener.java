/*
 * Passes the TextToSpeech engine's initialization status straight to
 * GenerateRingToneActivity.onTextToSpeechInit, where the activity learns whether engine setup
 * succeeded.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.kitdoan.myringtone.GenerateRingToneActivity;

public final class GenerateRingToneInitListener implements TextToSpeech.OnInitListener {
    public final GenerateRingToneActivity activity;

    public GenerateRingToneInitListener(final GenerateRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        this.activity.onTextToSpeechInit(status);
    }
}
