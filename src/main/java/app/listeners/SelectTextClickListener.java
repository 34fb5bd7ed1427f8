/*
 * Handles the confirm button of the text-selection screen. It reads the text field held statically
 * on SelectRingTextActivity; if the trimmed text is not blank it calls
 * RingToneUtils.incrementCallCount, opens SelectRingtoneActivity with the name and text as extras
 * and finishes the current screen. Blank text shows an alert and stays put.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.kitdoan.myringtone.SelectRingTextActivity;
import com.kitdoan.myringtone.SelectRingtoneActivity;

import app.ringtone.rating.RingToneUtils;

public class SelectTextClickListener implements View.OnClickListener {
    public final SelectRingTextActivity activity;

    public SelectTextClickListener(final SelectRingTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (SelectRingTextActivity.textLine.getText().toString().trim().length() > 0) {

            try {
                RingToneUtils.incrementCallCount();
                try {
                    final Intent intent = new Intent(this.activity, SelectRingtoneActivity.class);
                    intent.putExtra("name", this.activity.ringtoneName);
                    // Trimmed again so the extra matches exactly the text that passed the blank
                    // check.
                    intent.putExtra("textlines", SelectRingTextActivity.textLine.getText().toString().trim());
                    this.activity.startActivity(intent);
                    this.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            RingToneUtils.showAlert(this.activity, "Please select below text or Enter text you want");
        }
    }
}
