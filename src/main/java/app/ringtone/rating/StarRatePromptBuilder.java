/*
 * Extends the rate-prompt builder with star-rating settings and turns all settings into a
 * RateUsDialog. applyStarDefaults layers star texts and a minimum rating of 3 over the base
 * defaults, and build copies every set value onto a new dialog, adding the rating bar unless
 * showRatingView is off. The base showIfNeeded calls this build through showDialog when the prompt
 * is due.
 */
package app.ringtone.rating;

import android.content.Context;

import com.kitdoan.myringtone.R;

public class StarRatePromptBuilder extends RatePromptBuilder {
    public int minRating;
    public String feedbackPrompt;
    public String rateMessage;
    public String rateTitle;
    public String negativeText;
    public String positiveText;
    /**
     * When false, the dialog has no rating bar and the rate button opens the store page directly.
     */
    public boolean showRatingView = true;

    public StarRatePromptBuilder(Context context, String packageId) {
        super( context, packageId );
    }

    public StarRatePromptBuilder applyStarDefaults() {
        // Base defaults run first so the star texts below replace the base texts while the delay,
        // launch rules and cancelability stay.
        super.applyDefaults();
        setTitle( this.context.getString( R.string.star_title ) );
        setMessage( this.context.getString( R.string.star_message ) );
        setRateButtonText( this.context.getString( R.string.star_rate_button_text ) );
        setNotNowButtonText( this.context.getString( R.string.star_not_now_button_text ) );
        setNeverButtonText( this.context.getString( R.string.star_never_button_text ) );
        setMinRating( 3 );
        return this;
    }

    @Override
    public RateUsDialog build() {
        RateUsDialog result;
        try {
            RateUsDialog dialog = new RateUsDialog( this.context );
            dialog.setPackageId( this.packageId );
            // Null fields are skipped so the dialog keeps its own defaults, and a button is only
            // added when its text is set.
            if (this.title != null) {
                dialog.setTitle(this.title);
            }
            if (this.message != null) {
                dialog.setMessage( this.message );
            }
            if (this.rateButtonText != null) {
                dialog.addRateButton( this.rateButtonText );
            }
            if (this.notNowButtonText != null) {
                dialog.addDismissButton( this.notNowButtonText );
            }
            if (this.neverButtonText != null) {
                dialog.addNegativeButton( this.neverButtonText );
            }
            // 0 is treated as unset, leaving the dialog's own minimum of 0.
            if (this.minRating != 0) {
                dialog.setMinRating( this.minRating );
            }
            if (this.showRatingView) {
                dialog.inflateRatingView();
            }
            // applyStarDefaults does not set feedbackPrompt, so with those defaults a low rating
            // just switches the prompt off with no follow-up dialog.
            if (this.feedbackPrompt != null) {
                dialog.setFeedbackPrompt( this.feedbackPrompt );
            }
            if (this.rateTitle != null) {
                dialog.setRateTitle( this.rateTitle );
            }
            if (this.rateMessage != null) {
                dialog.setRateMessage( this.rateMessage );
            }
            if (this.positiveText != null) {
                dialog.setPositiveText( this.positiveText );
            }
            if (this.negativeText != null) {
                dialog.setNegativeText( this.negativeText );
            }
            // cancelable stays false unless applyDefaults or setCancelable set it.
            dialog.setCancelable( this.cancelable );
            result = dialog;
        } catch (Exception e) {
            // On any failure a bare dialog is returned: it has only the constructor's follow-up
            // texts, with no title, message, buttons or rating bar.
            e.printStackTrace();
            result = new RateUsDialog( this.context );
        }
        return result;
    }

    public StarRatePromptBuilder setMinRating(int minRating) {
        this.minRating = minRating;
        return this;
    }

    public StarRatePromptBuilder setFeedbackPrompt(String feedbackPrompt) {
        this.feedbackPrompt = feedbackPrompt;
        return this;
    }
}
