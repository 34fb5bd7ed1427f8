/*
 * Tests when the main screen shows the rate prompt on launch, driven by the launch count and
 * first-launch time it keeps in shared preferences, and what each of the prompt's buttons does.
 * Tests seed those preferences directly, launch MainActivity and treat only a dialog that is new
 * and showing as a prompt. The rating tests open the prompt through the Rate us button instead,
 * choose a star count and submit it, checking the stored rated flag and the started intent.
 */
package com.kitdoan.myringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rate prompt as the main screen offers it on each launch, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mynameringtone.prefs", 0);
    }

    private static void setState(long daysSinceFirstLaunch, long launches) {
        // Stores the first-launch time as a timestamp the given number of days back, with the
        // launch count; commit writes synchronously so the next launch reads these values.
        prefs().edit()
                .putLong("mynameringtone.days", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceFirstLaunch))
                .putLong("mynameringtone.launches", launches)
                .commit();
    }

    private static AlertDialog launch() {
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        // A dialog counts only if it is a different object from the one before this launch and is
        // still showing.
        return latest != before && latest.isShowing() ? (AlertDialog) latest : null;
    }

    private static void click(DialogInterface dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the work the button's click handler posts before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptWaitsForTheFirstLaunchesAndTheDelay() {
        // A first launch with no saved state shows nothing.
        assertNull(launch());
        setState(2, 5);
        // Five launches but only two days in still shows nothing.
        assertNull(launch());
    }

    @Test
    public void promptShowsAtLaunchFiveThenEverySecondLaunchUntilNever() {
        // From four days and four launches the next launch shows nothing, the one after shows the
        // prompt, then a launch without and a launch with it again.
        setState(4, 4);
        assertNull(launch());
        assertNotNull(launch());
        assertNull(launch());
        AlertDialog prompt = launch();

        // The negative button stops the prompt on every later launch.
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertNull(launch());
        assertNull(launch());
    }

    private static MainActivity openPromptWithRating(float stars) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rate us opens the prompt whatever the stored counts are.
        main.findViewById(R.id.btnRateUs).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) prompt.findViewById(R.id.ratingBar)).setRating(stars);
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        return main;
    }

    @Test
    public void goodRatingIsRecordedAndOpensTheStorePage() {
        // Three stars counts as a good rating here; the next test shows two stars does not.
        MainActivity main = openPromptWithRating(3);

        assertTrue(prefs().getBoolean("isRated", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.kitdoan.myringtone", store.getDataString());
    }

    @Test
    public void lowRatingAsksForFeedbackByMail() {
        MainActivity main = openPromptWithRating(2);
        assertFalse(prefs().getBoolean("isRated", false));
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        // A low rating opens a second dialog asking how to improve, and the rated flag stays
        // unset.
        assertEquals(main.getString(R.string.star_title_improve_app), shadowOf(feedback).getTitle());

        click(feedback, DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The feedback mail is addressed to exactly one recipient.
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }
}
