/*
 * Tests the splash screen and the main screen under Robolectric by building each activity,
 * clicking its views and checking the intents it starts, the dialogs it shows and whether it
 * finishes. Robolectric's scheduler is advanced by hand where the code under test waits or posts
 * work, so assertions run after that work. The ringtone-list tests decide the outcome by whether
 * saved files exist in RingToneUtils' folder before the button is clicked.
 */
package com.kitdoan.myringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ringtone.rating.RingToneUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenAfterTheSplashDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling half the delay first proves the splash does not move on early; peek leaves any
        // started intent in place, and the second half brings the clock to the full delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MILLIS / 2));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MILLIS / 2));
        // getNextStartedActivity removes the intent it returns, unlike the peek above.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void buttonsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each getNextStartedActivity call takes that button's intent off the queue, so every
        // later check sees only the next button's intent.
        main.findViewById(R.id.btnCreate).performClick();
        assertEquals(EnterNameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share intent is carried inside the chooser intent's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.kitdoan.myringtone",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.btnSettings).performClick();
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.btnRateUs).performClick();
        // Rate us starts no activity; it only shows a dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myRingtonesListsTheSavedFilesAndOpensOne() throws Exception {
        File folder = RingToneUtils.savedRingtonesFolder();
        // mkdirs and createNewFile return false when the target already exists, so these asserts
        // need a folder that does not exist yet.
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "Anna.wav").createNewFile());
        assertTrue(new File(folder, "Ben.wav").createNewFile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btnMyRingtones).performClick();
        // Runs pending main-thread work so the list has laid out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Two saved files, Anna.wav and Ben.wav, give two rows.
        assertEquals(2, list.getChildCount());

        // Row order is not assumed: the checks below hold for whichever file the first row holds.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRingToneActivity.class.getName(), open.getComponent().getClassName());
        File opened = new File(open.getStringExtra("datasource"));
        // The "datasource" extra carries the file's full path, and "name" its file name.
        assertEquals(folder.getAbsoluteFile(), opened.getParentFile().getAbsoluteFile());
        assertEquals(opened.getName(), open.getStringExtra("name"));
    }

    @Test
    public void myRingtonesWithNoneSavedShowsTheAlert() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btnMyRingtones).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // With nothing saved the list gets no adapter at all.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before the dialog is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
