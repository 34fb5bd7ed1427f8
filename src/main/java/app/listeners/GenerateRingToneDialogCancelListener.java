/*
 * Turns a dialog button click into a call to GenerateRingToneActivity.onDialogCancel, passing the
 * dialog and clicked button id unchanged, so the activity holds the cancel logic.
 */
package app.listeners;

import android.content.DialogInterface;

import com.kitdoan.myringtone.GenerateRingToneActivity;

public final class GenerateRingToneDialogCancelListener implements DialogInterface.OnClickListener {
    public final GenerateRingToneActivity activity;

    public GenerateRingToneDialogCancelListener(final GenerateRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogCancel(dialog, which);
    }
}
