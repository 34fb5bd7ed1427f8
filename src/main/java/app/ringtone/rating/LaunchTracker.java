/*
 * Keeps the rate-prompt state in the "mynameringtone.prefs" shared preferences: a first-launch
 * time, a launch counter and a show flag. Creating an instance stores the first-launch time if
 * none is stored yet; incrementLaunches bumps the counter; shouldShow combines elapsed time,
 * launch count and the flag to decide whether the prompt is due; hidePrompt clears the flag so the
 * prompt stays off.
 */
package app.ringtone.rating;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class LaunchTracker {
    public final Context context;

    public LaunchTracker(Context context) {
        this.context = context;
        recordFirstLaunch();
    }

    public void hidePrompt() {
        this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).edit().putBoolean( "mynameringtone.show", false).apply();
    }

    @Deprecated
    public final boolean isDaysElapsed(int days) {
        long firstLaunch = this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).getLong("mynameringtone.days", -1);
        // -1 means no first-launch time is stored, which makes the check false. Example: days 3
        // adds 3 × 86,400,000 = 259,200,000 ms to the stored time.
        return firstLaunch != -1 && System.currentTimeMillis() >= (days * 24L * 60 * 60 * 1000) + firstLaunch;
    }

    public final boolean isLaunchDue(int minLaunches, int interval) {
        long launches = this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).getLong("mynameringtone.launches", 0);
        // With minLaunches 5 and interval 2, counts 5, 7 and 9 are due while 4 and 6 are not. An
        // interval of 0 makes the modulo throw ArithmeticException.
        return launches >= minLaunches && (launches - minLaunches) % interval == 0;
    }

    public boolean shouldShow(int days, TimeUnit timeUnit, long amount, int minLaunches, int interval) {
        // A non-null unit selects the TimeUnit check and ignores days; a null unit falls back to
        // whole days. Elapsed time, a due launch count and the enabled flag must all hold.
        return timeUnit != null ? isTimeElapsed(timeUnit, amount) && isLaunchDue(minLaunches, interval) && isPromptEnabled() : isDaysElapsed(days) && isLaunchDue(minLaunches, interval) && isPromptEnabled();
    }

    public final boolean isPromptEnabled() {
        return this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).getBoolean("mynameringtone.show", true);
    }

    public final void recordFirstLaunch() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE);
        // Only the first call ever writes, so later instances keep the original time and the delay
        // is measured from first launch.
        if (sharedPreferences.getLong("mynameringtone.days", -1) == -1) {
            sharedPreferences.edit().putLong("mynameringtone.days", System.currentTimeMillis()).apply();
        }
    }

    public final boolean isTimeElapsed(TimeUnit timeUnit, long amount) {
        long firstLaunch = this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).getLong("mynameringtone.days", -1);
        // TimeUnit conversion turns the delay into milliseconds, e.g. 3 DAYS becomes 259,200,000
        // ms added to the first-launch time.
        return firstLaunch != -1 && System.currentTimeMillis() >= firstLaunch + TimeUnit.MILLISECONDS.convert( amount, timeUnit );
    }

    public void incrementLaunches() {
        // Reads the current count, 0 if absent, and stores that value plus one.
        this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).edit().putLong("mynameringtone.launches", this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).getLong("mynameringtone.launches", 0) + 1).apply();
    }
}
