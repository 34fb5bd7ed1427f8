package app.ui.transition;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fades a scrim view in while the FAB's sheet is expanded, and out when it collapses.
 */
public class FabTransformationScrimBehavior extends ExpandableBehavior {

  public FabTransformationScrimBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onExpandedStateChange(
          View dependency, View child, boolean expanded, boolean animated) {
    // Fades from the current alpha to 1 or 0. The listener is given the direction.
    ObjectAnimator animator = ObjectAnimator.ofFloat(child, View.ALPHA, expanded ? 1f : 0f);
    animator.addListener(new ScrimVisibilityAnimatorListener(this, expanded, child));
    animator.start();
    // end() jumps to the final alpha, so an unanimated change takes effect at once.
    if (!animated) {
      animator.end();
    }
  }
}
