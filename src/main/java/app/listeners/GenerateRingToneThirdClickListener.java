/*
 * Routes clicks on the view it is set on to GenerateRingToneActivity.onThirdClick, keeping the
 * handling inside the activity this listener holds.
 */
package app.listeners;

import android.view.View;

import com.kitdoan.myringtone.GenerateRingToneActivity;

public final class GenerateRingToneThirdClickListener implements View.OnClickListener {
    public final GenerateRingToneActivity activity;

    public GenerateRingToneThirdClickListener(final GenerateRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onThirdClick(view);
    }
}
