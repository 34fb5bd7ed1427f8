/*
 * Turns a dialog button click into a call to MyRingToneActivity.finishAfterDialog, passing the
 * dialog and clicked button id unchanged to the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.kitdoan.myringtone.MyRingToneActivity;

public final class MyRingToneDialogClickListener implements DialogInterface.OnClickListener {
    public final MyRingToneActivity activity;

    public MyRingToneDialogClickListener(final MyRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finishAfterDialog(dialog, which);
    }
}
