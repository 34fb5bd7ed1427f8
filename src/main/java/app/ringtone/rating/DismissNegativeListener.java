/*
 * Negative-button handler for the follow-up feedback dialog that RateClickListener opens; it
 * closes that dialog without sending feedback or changing stored prompt state.
 */
package app.ringtone.rating;

import android.content.DialogInterface;

public class DismissNegativeListener implements DialogInterface.OnClickListener {
    public final RateUsDialog.RateClickListener rateClickListener;

    public DismissNegativeListener(RateUsDialog.RateClickListener rateClickListener) {
        this.rateClickListener = rateClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
