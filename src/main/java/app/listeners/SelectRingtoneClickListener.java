/*
 * Handles the confirm button of the ringtone-selection screen. When the activity's ringtone name
 * is not blank, it calls RingToneUtils.incrementCallCount and opens GenerateRingToneActivity with
 * the name and text lines as extras, then finishes the current screen. A blank name only finishes
 * the screen. Any exception is printed and swallowed, leaving the user where they are.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.kitdoan.myringtone.GenerateRingToneActivity;
import com.kitdoan.myringtone.SelectRingtoneActivity;

import app.ringtone.rating.RingToneUtils;

public class SelectRingtoneClickListener implements View.OnClickListener {
    public final SelectRingtoneActivity activity;

    public SelectRingtoneClickListener(final SelectRingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        try {
            // A null ringtoneName throws here and is caught by the outer handler, so nothing
            // happens.
            if (this.activity.ringtoneName.trim().length() > 0) {
                try {
                    RingToneUtils.incrementCallCount();
                    try {
                        final Intent intent = new Intent(this.activity, GenerateRingToneActivity.class);
                        intent.putExtra("name", this.activity.ringtoneName);
                        intent.putExtra("textlines", this.activity.textLines);

                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
