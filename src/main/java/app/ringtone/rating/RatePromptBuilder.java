/*
 * Collects the settings of a rate prompt, namely texts, delay, launch thresholds and
 * cancelability, and decides at launch time whether to show it. showIfNeeded creates a
 * LaunchTracker, asks it whether the prompt is due, shows the dialog through build and showDialog
 * if so, and counts the launch either way. StarRatePromptBuilder overrides build to turn these
 * settings into a RateUsDialog.
 */
package app.ringtone.rating;

import android.app.AlertDialog;
import android.content.Context;

import com.kitdoan.myringtone.R;

import java.util.concurrent.TimeUnit;

public class RatePromptBuilder {
    public final Context context;
    public boolean cancelable;
    /**
     * Read by LaunchTracker.shouldShow only when delayUnit is null.
     */
    public int daysUntilPrompt;
    public long delayAmount;
    public TimeUnit delayUnit;
    /**
     * The default 1 makes every launch from minLaunches on due; applyDefaults changes it to 2.
     */
    public int launchInterval = 1;
    public String message;
    public int minLaunches;
    public String neverButtonText;
    public String notNowButtonText;
    public final String packageId;
    public String rateButtonText;
    public String title;

    public RatePromptBuilder(Context context, String packageId) {
        this.context = context;
        this.packageId = packageId;
    }

    /**
     * build supplies an AlertDialog.Builder whose show call displays the prompt; any failure is
     * printed and no dialog appears.
     */
    public void showDialog() {
        try {
            AlertDialog.Builder builder = build();
            builder.create();
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RateUsDialog build() {
        throw null;
    }

    /**
     * With these values the prompt becomes due 3 days after first launch and from the 5th counted
     * launch, then on every second launch (5, 7, 9, ...), and it can be cancelled.
     */
    public RatePromptBuilder applyDefaults() {
        // RingToneUtils.delayUnit is DAYS, so the delay unit is non-null and shouldShow takes the
        // TimeUnit branch.
        setDelay(RingToneUtils.delayUnit, 3L);
        setMinLaunches(5);
        setTitle(this.context.getString(R.string.default_title));
        setMessage(this.context.getString(R.string.default_message));
        setRateButtonText(this.context.getString(R.string.default_rate_button_text));
        setNotNowButtonText(this.context.getString(R.string.default_not_now_button_text));
        setNeverButtonText(this.context.getString(R.string.default_never_button_text));
        setLaunchInterval(2);
        setCancelable(true);
        return this;
    }

    public RatePromptBuilder setDelay(TimeUnit timeUnit, long amount) {
        this.delayUnit = timeUnit;
        this.delayAmount = amount;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public RatePromptBuilder setNeverButtonText(String neverButtonText) {
        this.neverButtonText = neverButtonText;
        return this;
    }

    public void setNotNowButtonText(String notNowButtonText) {
        this.notNowButtonText = notNowButtonText;
    }

    public void setLaunchInterval(int interval) {
        this.launchInterval = interval;
    }

    public RatePromptBuilder setMinLaunches(int launches) {
        this.minLaunches = launches;
        return this;
    }

    public void setRateButtonText(String rateButtonText) {
        this.rateButtonText = rateButtonText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean showIfNeeded(boolean force) {
        try {
            LaunchTracker launchTracker = new LaunchTracker( this.context );
            // The counter is read before this launch is counted, so the very first call sees 0.
            // force skips every check, including a switched-off show flag.
            if (!force && !launchTracker.shouldShow( this.daysUntilPrompt, this.delayUnit, this.delayAmount, this.minLaunches, this.launchInterval )) {
                // Counting skipped launches is what moves the count toward minLaunches and the
                // interval.
                launchTracker.incrementLaunches();
                return false;
            }
            showDialog();
            // The showing launch is counted too, so with interval 2 the next due launch comes two
            // counts later.
            launchTracker.incrementLaunches();
            return true;
        } catch (Exception e) {
            // A failure leaves this launch uncounted and reports that nothing was shown.
            e.printStackTrace();
            return false;
        }
    }

}
