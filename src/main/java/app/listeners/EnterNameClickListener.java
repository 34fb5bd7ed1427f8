/*
 * Handles the name-entry screen's submit button. On Android M and later it first checks storage
 * permission; if that is missing it shows an explanation dialog whose Ok button leads, through
 * EnterNameDialogClickListener, back to onDialogConfirm to request it. With permission, a
 * non-blank trimmed name calls RingToneUtils.incrementCallCount, opens SelectRingTextActivity with
 * the name as the "name" extra and finishes the current screen. A blank name only shows a toast.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.kitdoan.myringtone.EnterNameActivity;
import com.kitdoan.myringtone.SelectRingTextActivity;

import app.ringtone.rating.RingToneUtils;

public class EnterNameClickListener implements View.OnClickListener {
    public final EnterNameActivity activity;

    public EnterNameClickListener(final EnterNameActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached when the permission dialog's Ok button is pressed; the dialog and button arguments
     * are ignored.
     */
    public void onDialogConfirm(final DialogInterface dialogInterface, final int which) {
        this.activity.requestStoragePermission();
    }

    @Override
    public void onClick(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!this.activity.hasStoragePermission()) {
                (new AlertDialog.Builder(this.activity))
                        .setTitle("Alert")
                        .setMessage("Write External Storage permission allows us to do store your Ringtones. Please allow this permission")
                        .setPositiveButton("Ok", new EnterNameDialogClickListener(this))
                        .show();
                // Returns without reading the name, so the user must tap again after granting
                // permission.
                return;
            }
        }

        // A name of only spaces counts as empty and gets the toast instead.
        if (this.activity.nameInput.getText().toString().trim().length() > 0) {
            try {
                RingToneUtils.incrementCallCount();
                try {
                    Intent intent = new Intent(this.activity, SelectRingTextActivity.class);
                    intent.putExtra("name", this.activity.nameInput.getText().toString().trim());
                    activity.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this.activity, "Please Enter Name", Toast.LENGTH_SHORT).show();
        }
    }
}
