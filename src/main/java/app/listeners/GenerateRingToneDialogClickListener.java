/*
 * Turns a dialog button click into a call to GenerateRingToneActivity.onDialogClick, passing the
 * dialog and clicked button id unchanged, so the activity holds the logic.
 */
package app.listeners;

import android.content.DialogInterface;

import com.kitdoan.myringtone.GenerateRingToneActivity;

public final class GenerateRingToneDialogClickListener implements DialogInterface.OnClickListener {
    public final GenerateRingToneActivity activity;

    public GenerateRingToneDialogClickListener(final GenerateRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogClick(dialog, which);
    }
}
