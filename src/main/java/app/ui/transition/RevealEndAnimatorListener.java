/*
 * When the reveal animation ends, marks the view's reveal radius as invalid so the view is no
 * longer drawn clipped to a circle.
 */
package app.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealEndAnimatorListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget revealView;
  public final FabTransformationBehavior behavior;

  public RevealEndAnimatorListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
    this.behavior = behavior;
    this.revealView = revealView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Reads the current info, changes only the radius and writes it back, keeping the reveal
    // centre unchanged.
    CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
    revealInfo.radius = CircularRevealWidget.RevealInfo.INVALID_RADIUS;
    revealView.setRevealInfo(revealInfo);
  }
}
