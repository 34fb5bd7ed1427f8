/*
 * Shows an overlay drawable on a circular-reveal view only while the attached animation runs: set
 * as the animation starts, cleared to null when it ends.
 */
package app.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class OverlayDrawableAnimatorListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget revealView;
  public final Drawable overlayDrawable;
  public final FabTransformationBehavior behavior;

  public OverlayDrawableAnimatorListener(
          FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable overlayDrawable) {
    this.behavior = behavior;
    this.revealView = revealView;
    this.overlayDrawable = overlayDrawable;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    revealView.setCircularRevealOverlayDrawable(overlayDrawable);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A cancelled Animator also reaches onAnimationEnd, so the overlay is removed even when the
    // animation stops early.
    revealView.setCircularRevealOverlayDrawable(null);
  }
}
