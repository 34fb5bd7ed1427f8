/*
 * Builds the star-rating prompt as an AlertDialog.Builder and holds the texts and thresholds its
 * buttons use. StarRatePromptBuilder.build fills it through the add and set methods; the rate
 * button's RateClickListener later reads ratingBar, minRating, packageId and feedbackPrompt from
 * this instance. A rating at or above minRating opens the store page, a lower one can open a
 * second dialog offering a feedback email, and a rate tap that completes without an exception
 * switches the prompt off through LaunchTracker.
 */
package app.ringtone.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.kitdoan.myringtone.R;

public class RateUsDialog extends AlertDialog.Builder {
    public final Context context;
    public String feedbackPrompt;
    public String negativeText;
    public String packageId;
    public String positiveText;
    public RatingBar ratingBar;
    public String rateMessage;
    public String rateTitle;
    /**
     * Defaults to 0, so any rating passes unless a minimum is set.
     */
    public int minRating;

    public RateUsDialog(Context context) {
        super(context);
        this.context = context;
        // These four strings feed the follow-up feedback dialog, not the main prompt; the setters
        // below can replace them.
        this.rateTitle = context.getString(R.string.star_title_improve_app);
        this.rateMessage = context.getString(R.string.star_message_improve_app);
        this.positiveText = context.getString(R.string.star_mail_improve_app);
        this.negativeText = context.getString(R.string.star_cancel_improve_app);
    }

    public static void doNothing(DialogInterface dialogInterface, int i) {
    }

    public void addDismissButton(String text) {
        // The handler does nothing, so the dialog closes and the prompt can return on a later due
        // launch.
        setNeutralButton(text, NoOpClickListener.INSTANCE);
    }

    public void addNegativeButton(String text) {
        // This button switches the prompt off for good through disableRatePrompt.
        setNegativeButton(text, new DisableRatePromptListener(this));
    }

    public void addRateButton(String text) {
        // The null argument only selects the RatingDialogBridge overload; the listener keeps no
        // reference to it.
        setPositiveButton(text, new RateClickListener(null));
    }

    /**
     * Takes the button-callback arguments so it can be called from DisableRatePromptListener; it
     * stores the show flag as false.
     */
    public void disableRatePrompt(DialogInterface dialogInterface, int i) {
        new LaunchTracker(this.context).hidePrompt();
    }

    public void inflateRatingView() {
        // Inflated without a parent and handed to setView. Until this runs ratingBar stays null
        // and a rate tap goes straight to the store page.
        View view = LayoutInflater.from(this.context).inflate(R.layout.lout_rateus, null);
        this.ratingBar = view.findViewById(R.id.ratingBar);
        setView(view);
    }

    public void setFeedbackPrompt(String feedbackPrompt) {
        this.feedbackPrompt = feedbackPrompt;
    }

    public void setMinRating(int minRating) {
        this.minRating = minRating;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setRateMessage(String rateMessage) {
        this.rateMessage = rateMessage;
    }

    public void setRateTitle(String rateTitle) {
        this.rateTitle = rateTitle;
    }

    class RateClickListener implements DialogInterface.OnClickListener {
        public RateClickListener() {
        }

        public RateClickListener(RatingDialogBridge ratingDialogBridge) {
            this();
        }

        /**
         * Static entry point that SendFeedbackListener uses to reach the enclosing dialog's email
         * sending.
         */
        public static void sendFeedback(RateClickListener rateClickListener) {
            rateClickListener.sendFeedbackEmail();
        }

        /**
         * Builds a plain-text ACTION_SEND addressed to a fixed recipient and, when the package
         * query finds a matching mail client, pins the intent to that activity.
         */
        public final void sendFeedbackEmail() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@ringtone.example"});
            ResolveInfo resolveInfo = null;
            // Prefer a Gmail client if one is installed
            for (ResolveInfo candidate : RateUsDialog.this.context.getPackageManager().queryIntentActivities(intent, 0)) {
                // Later matches overwrite earlier ones, so the last matching activity in the query
                // result is chosen.
                if (candidate.activityInfo.packageName.endsWith(".gm") || candidate.activityInfo.name.toLowerCase().contains("gmail")) {
                    resolveInfo = candidate;
                }
            }
            // With no match the intent stays implicit and the system chooses the handler.
            if (resolveInfo != null) {
                intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            }
            // Start failures, such as no app handling the intent, are printed and the tap has no
            // further effect.
            try {
                RateUsDialog.this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void openStorePage(String packageId) {
            try {
                // The store details link ends with packageId; if no app can open it, the
                // ActivityNotFoundException is printed and nothing opens.
                RateUsDialog.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            try {
                // A null ratingBar means the rating view was never inflated, so the store opens
                // without checking any rating.
                if (RateUsDialog.this.ratingBar == null) {
                    openStorePage(RateUsDialog.this.packageId);
                } else if (RateUsDialog.this.ratingBar.getRating() >= RateUsDialog.this.minRating) {
                    RateUsDialog.this.context.getSharedPreferences("mynameringtone.prefs", Context.MODE_PRIVATE).edit().putBoolean("isRated", true).apply();
                    openStorePage(RateUsDialog.this.packageId);
                } else if (RateUsDialog.this.feedbackPrompt != null) {
                    new AlertDialog.Builder(RateUsDialog.this.context).setTitle(RateUsDialog.this.rateTitle).setMessage(RateUsDialog.this.rateMessage).setPositiveButton(RateUsDialog.this.positiveText, new SendFeedbackListener(this)).setNegativeButton( RateUsDialog.this.negativeText, new DismissNegativeListener(this) ).show();
                }
                // Runs after whichever branch above completes, so any rate tap, even a low rating
                // with no follow-up, stops future prompts unless one is forced.
                new LaunchTracker( RateUsDialog.this.context ).hidePrompt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
