/*
 * When run, opens MainActivity and finishes the splash activity, so Back from the main screen does
 * not return to the splash.
 */
package app.listeners;

import android.content.Intent;

import com.kitdoan.myringtone.MainActivity;
import com.kitdoan.myringtone.SplashActivity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
