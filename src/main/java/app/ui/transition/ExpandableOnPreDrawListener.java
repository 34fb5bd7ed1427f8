/*
 * Defers applying an expandable widget's state to a dependent view until just before the next
 * draw, then removes itself so it runs once.
 */
package app.ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;

public class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final int expectedState;
  public final ExpandableWidget target;
  public final View view;
  public final ExpandableBehavior behavior;

  public ExpandableOnPreDrawListener(
          ExpandableBehavior behavior,
          View view,
          int expectedState,
          ExpandableWidget target) {
    this.behavior = behavior;
    this.view = view;
    this.expectedState = expectedState;
    this.target = target;
  }

  @Override
  public boolean onPreDraw() {
    // Unregisters first so this one-shot listener is not called again on later frames.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    // Only apply the state if the behavior is still in the state this listener was created for.
    if (ExpandableBehavior.getCurrentState(behavior) == expectedState) {
      behavior.onExpandedStateChange((View) target, view, target.isExpanded(), false);
    }
    // Returning false cancels this draw pass, so the frame is redrawn with the updated state.
    return false;
  }
}
