/*
 * Routes clicks on the view it is set on to MyRingToneActivity.setRingtoneFromName, passing the
 * clicked view along.
 */
package app.listeners;

import android.view.View;

import com.kitdoan.myringtone.MyRingToneActivity;

public final class MyRingToneFirstClickListener implements View.OnClickListener {
    public final MyRingToneActivity activity;

    public MyRingToneFirstClickListener(final MyRingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setRingtoneFromName(view);
    }
}
