/*
 * Switches a scrim view's visibility around an animation: when shown it becomes visible as the
 * animation starts, otherwise it becomes invisible once the animation ends.
 */
package app.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ScrimVisibilityAnimatorListener extends AnimatorListenerAdapter {
  public final boolean shown;
  public final View scrimView;
  public final FabTransformationScrimBehavior behavior;

  public ScrimVisibilityAnimatorListener(
          FabTransformationScrimBehavior behavior, boolean shown, View scrimView) {
    this.behavior = behavior;
    this.shown = shown;
    this.scrimView = scrimView;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Showing at start lets an appearing animation be seen; hiding only at end keeps a
    // disappearing animation visible until it finishes.
    if (shown) {
      scrimView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!shown) {
      scrimView.setVisibility(View.INVISIBLE);
    }
  }
}
