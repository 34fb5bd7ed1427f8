/*
 * Walks the three screens that gather a ringtone's name, line and language by clicking their
 * buttons and list rows and reading the intent each one starts. next checks that the button opens
 * the expected screen and finishes the current one; tapRow clicks a row and lets the main looper
 * settle. Further tests check the storage permission alert and that blank input halts each screen.
 * RingToneUtils.selectedIndex is static, so it is shared between screens and tests.
 */
package com.kitdoan.myringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ringtone.rating.RingToneUtils;

/** Enter name, select text and select language, as a user walks through them. */
@RunWith(RobolectricTestRunner.class)
public class CreateRingtoneFlowTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start and resume, so its views exist; idle then
        // runs posted work such as the first layout.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        activity.findViewById(R.id.btnNext).performClick();
        // Null here, as when no screen was started, makes the next line fail.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return intent;
    }

    private static View tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Holders exist only for laid-out rows, so the position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after idling, since the adapter may rebind the row after the tap.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void walkFromNameToGenerate() {
        // With the permission granted the name screen goes straight on; the second test covers the
        // alert shown otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reset so the later check for 2 proves the language tap set it.
        RingToneUtils.selectedIndex = 0;
        EnterNameActivity enterName = open(EnterNameActivity.class, null);
        enterName.nameInput.setText("  Anna ");
        Intent toText = next(enterName, SelectRingTextActivity.class);
        // Surrounding spaces are trimmed from the name.
        assertEquals("Anna", toText.getStringExtra("name"));

        SelectRingTextActivity selectText = open(SelectRingTextActivity.class, toText);
        View row = tapRow(selectText, 1);
        assertEquals(RingToneUtils.texts[1], SelectRingTextActivity.textLine.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgRight).getVisibility());
        RecyclerView lines = selectText.findViewById(R.id.recyclerView);
        // Only the tapped row shows imgRight.
        assertEquals(View.GONE, lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgRight).getVisibility());
        Intent toLanguage = next(selectText, SelectRingtoneActivity.class);
        assertEquals("Anna", toLanguage.getStringExtra("name"));
        assertEquals(RingToneUtils.texts[1], toLanguage.getStringExtra("textlines"));

        SelectRingtoneActivity selectLanguage = open(SelectRingtoneActivity.class, toLanguage);
        tapRow(selectLanguage, 2);
        assertEquals(2, RingToneUtils.selectedIndex);
        Intent toGenerate = next(selectLanguage, GenerateRingToneActivity.class);
        assertEquals("Anna", toGenerate.getStringExtra("name"));
        assertEquals(RingToneUtils.texts[1], toGenerate.getStringExtra("textlines"));
    }

    @Test
    public void withoutStoragePermissionTheAlertAsksForIt() {
        EnterNameActivity enterName = open(EnterNameActivity.class, null);
        enterName.nameInput.setText("Anna");
        enterName.findViewById(R.id.btnNext).performClick();
        // Without the grant the tap starts nothing and shows an alert instead.
        assertNull(shadowOf(enterName).getNextStartedActivity());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the dialog button before reading the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(enterName).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void blankInputStopsEachScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EnterNameActivity enterName = open(EnterNameActivity.class, null);
        enterName.nameInput.setText("   ");
        enterName.findViewById(R.id.btnNext).performClick();
        // A name of spaces counts as blank: a toast, and the screen stays open.
        assertTrue(ShadowToast.showedToast("Please Enter Name"));
        assertFalse(enterName.isFinishing());

        SelectRingTextActivity selectText = open(SelectRingTextActivity.class, new Intent().putExtra("name", "Anna"));
        SelectRingTextActivity.textLine.setText(" ");
        selectText.findViewById(R.id.btnNext).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(selectText.isFinishing());

        SelectRingtoneActivity selectLanguage = open(SelectRingtoneActivity.class,
                new Intent().putExtra("name", " ").putExtra("textlines", "Hello"));
        selectLanguage.findViewById(R.id.btnNext).performClick();
        // A blank name on the language screen finishes it without starting the next screen.
        assertTrue(selectLanguage.isFinishing());
        assertNull(shadowOf(selectLanguage).getNextStartedActivity());
    }
}
