package app.ringtone.rating;

// Marker type; only used to pick a RateClickListener constructor overload.
public class RatingDialogBridge {
}
