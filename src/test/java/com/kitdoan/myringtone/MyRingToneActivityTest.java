/*
 * Tests the screen for one saved ringtone: setting it as the phone's default, asking for the
 * write-settings permission when it is denied, and playing or failing to play it. Before each test
 * a small file is written into the saved-ringtones folder and the activity is opened with the same
 * two extras the main screen's list sends, "datasource" and "name". Results are read back through
 * the system default-ringtone setting, the started intents, the activity's player and the latest
 * alert dialog.
 */
package com.kitdoan.myringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ringtone.rating.RingToneUtils;

/** Robolectric's settings, MediaStore and media player stand in for the phone's. */
@RunWith(RobolectricTestRunner.class)
public class MyRingToneActivityTest {
    /**
     * Compared byte for byte with what the default ringtone URI opens; no media info is registered
     * for it unless a test adds some.
     */
    private static final byte[] SOUND = {'R', 'I', 'F', 'F', 1, 2, 3};
    private File saved;
    private MyRingToneActivity ringtone;

    @Before
    public void openASavedRingtone() throws Exception {
        saved = new File(RingToneUtils.savedRingtonesFolder(), "Anna.wav");
        // mkdirs must create the folder here, so it must not already exist.
        assertTrue(saved.getParentFile().mkdirs());
        Files.write(saved.toPath(), SOUND);
        Intent intent = new Intent().putExtra("datasource", saved.getAbsolutePath()).putExtra("name", saved.getName());
        ringtone = Robolectric.buildActivity(MyRingToneActivity.class, intent).setup().get();
    }

    private Uri defaultRingtone() {
        // Reads the system default ringtone setting, with the activity as the context.
        return RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void setAsRingtoneMakesThisFileTheDefaultRingtone() throws Exception {
        ringtone.findViewById(R.id.btnSetRingtone).performClick();
        // The default ringtone URI must open to exactly the saved file's bytes.
        try (InputStream sound = ringtone.getContentResolver().openInputStream(defaultRingtone())) {
            assertArrayEquals(SOUND, sound.readAllBytes());
        }

        // Confirming the dialog shown after setting the ringtone finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ringtone.isFinishing());
    }

    @Test
    public void withoutWriteSettingsTheSettingsScreenIsAskedFor() {
        AppOpsManager appOps = (AppOpsManager) ringtone.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED denies the write-settings app op for this app, so the permission reads as
        // not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), ringtone.getPackageName(),
                AppOpsManager.MODE_ERRORED);

        ringtone.findViewById(R.id.btnSetRingtone).performClick();
        Intent settings = shadowOf(ringtone).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The settings screen is aimed at this app's package.
        assertEquals("package:com.kitdoan.myringtone", settings.getDataString());
        // The default ringtone stays unset and the screen stays open.
        assertNull(defaultRingtone());
        assertFalse(ringtone.isFinishing());
    }

    @Test
    public void playThenTapAgainStops() {
        // Registers a 5000 ms clip with no preparation delay for this path, so the shadow player
        // accepts the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));

        ringtone.findViewById(R.id.btnPlay).performClick();
        // The activity's mediaPlayer field is read directly; the second tap must stop playback
        // rather than restart it.
        assertTrue(ringtone.mediaPlayer.isPlaying());
        ringtone.findViewById(R.id.btnPlay).performClick();
        assertFalse(ringtone.mediaPlayer.isPlaying());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFileThatCannotBePlayedShowsTheAlert() {
        // No media info is registered for the path, so the shadow player cannot play it and the
        // activity shows the alert.
        ringtone.findViewById(R.id.btnPlay).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
