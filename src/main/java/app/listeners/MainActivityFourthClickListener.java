/*
 * Routes clicks on the view it is set on to MainActivity.onFourthClick, keeping the handling
 * inside the held activity.
 */
package app.listeners;

import android.view.View;

import com.kitdoan.myringtone.MainActivity;

public final class MainActivityFourthClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityFourthClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onFourthClick(view);
    }
}
