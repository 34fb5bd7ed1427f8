/*
 * Positive-button handler for the follow-up dialog shown after a low rating; a tap goes through
 * the static RateClickListener.sendFeedback to send the feedback email intent from the enclosing
 * RateUsDialog's context.
 */
package app.ringtone.rating;

import android.content.DialogInterface;

public class SendFeedbackListener implements DialogInterface.OnClickListener {
    public final RateUsDialog.RateClickListener rateClickListener;

    public SendFeedbackListener(RateUsDialog.RateClickListener rateClickListener) {
        this.rateClickListener = rateClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RateUsDialog.RateClickListener.sendFeedback(this.rateClickListener);
    }
}
