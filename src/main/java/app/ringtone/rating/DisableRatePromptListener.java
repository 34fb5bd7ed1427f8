/*
 * Handles the "never" button of a RateUsDialog: a tap calls disableRatePrompt, which stores the
 * show flag as false so LaunchTracker.shouldShow returns false on later launches.
 */
package app.ringtone.rating;

import android.content.DialogInterface;

public final class DisableRatePromptListener implements DialogInterface.OnClickListener {
    public final RateUsDialog owner;

    public DisableRatePromptListener(RateUsDialog rateUsDialog) {
        this.owner = rateUsDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.disableRatePrompt(dialogInterface, i);
    }
}
