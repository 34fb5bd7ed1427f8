package app.ui.transition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Follows the expanded state of an ExpandableWidget sibling and hands each change to
 * onExpandedStateChange. The child starts collapsed, as its layout shows it.
 */
public abstract class ExpandableBehavior extends CoordinatorLayout.Behavior<View> {
  private static final int STATE_COLLAPSED = 0;
  private static final int STATE_EXPANDED = 1;

  /**
   * The child starts collapsed, so a widget that is collapsed from the start causes no callback.
   * Only a change of state does.
   */
  private int currentState = STATE_COLLAPSED;

  public ExpandableBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns the state applied last: STATE_COLLAPSED (0) or STATE_EXPANDED (1).
   */
  public static int getCurrentState(ExpandableBehavior behavior) {
    return behavior.currentState;
  }

  protected abstract void onExpandedStateChange(
          View dependency, View child, boolean expanded, boolean animated);

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return dependency instanceof ExpandableWidget;
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    ExpandableWidget widget = (ExpandableWidget) dependency;
    // Moves or resizes of the widget without a change of state return false, which tells the
    // CoordinatorLayout that the child was not changed.
    if (!takeState(widget.isExpanded())) {
      return false;
    }
    onExpandedStateChange(dependency, child, widget.isExpanded(), true);
    return true;
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // A state set before the first layout is applied, unanimated, once the child is about to draw.
    if (!child.isLaidOut()) {
      for (View dependency : parent.getDependencies(child)) {
        // A later widget in the same state as one already taken adds no second listener, because
        // takeState then finds no difference.
        if (dependency instanceof ExpandableWidget
                && takeState(((ExpandableWidget) dependency).isExpanded())) {
          child.getViewTreeObserver().addOnPreDrawListener(new ExpandableOnPreDrawListener(
                  this, child, currentState, (ExpandableWidget) dependency));
        }
      }
    }
    // False lets the CoordinatorLayout lay the child out as usual.
    return false;
  }

  /** Records the widget's state; true when it differs from the state applied last. */
  private boolean takeState(boolean expanded) {
    int state = expanded ? STATE_EXPANDED : STATE_COLLAPSED;
    if (state == currentState) {
      return false;
    }
    currentState = state;
    return true;
  }
}
