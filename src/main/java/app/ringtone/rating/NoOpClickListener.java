/*
 * Shared, stateless handler for the "not now" button: its click does nothing, so the dialog just
 * closes and stored prompt state is left for the launch counter to bring the prompt back later.
 */
package app.ringtone.rating;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RateUsDialog.doNothing(dialogInterface, i);
    }
}
