package app.ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.circularreveal.CircularRevealCompat;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Turns a FloatingActionButton into the CircularRevealWidget it governs: on expand the widget is
 * revealed in a circle growing from the FAB's centre, on collapse the circle shrinks back and the
 * widget is hidden.
 */
public class FabTransformationBehavior extends ExpandableBehavior {

  public FabTransformationBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Narrower than the superclass. Only a FloatingActionButton is a dependency, and
   * onExpandedStateChange casts the dependency to one.
   */
  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return dependency instanceof FloatingActionButton;
  }

  @Override
  protected void onExpandedStateChange(
          View dependency, View child, boolean expanded, boolean animated) {
    // The child has to be a CircularRevealWidget, or this cast throws.
    CircularRevealWidget revealView = (CircularRevealWidget) child;
    // The FAB's centre, in the child's coordinates.
    float centerX = dependency.getLeft() + dependency.getWidth() / 2f - child.getLeft();
    float centerY = dependency.getTop() + dependency.getHeight() / 2f - child.getTop();
    // Example: a 56 px FAB gives a fabRadius of 28. A centre of (128, 300) in a 400 x 800 child
    // gives a fullRadius of hypot(272, 500), about 569.
    float fabRadius = dependency.getWidth() / 2f;
    // Far enough from the centre to cover the farthest corner of the child.
    float fullRadius = (float) Math.hypot(
            Math.max(centerX, child.getWidth() - centerX), Math.max(centerY, child.getHeight() - centerY));

    // Set to the animation's start radius, so the first frame matches: the FAB's circle when
    // expanding, the full circle when collapsing.
    revealView.setRevealInfo(new CircularRevealWidget.RevealInfo(
            centerX, centerY, expanded ? fabRadius : fullRadius));
    Animator animator = CircularRevealCompat.createCircularReveal(
            revealView, centerX, centerY, expanded ? fabRadius : fullRadius, expanded ? fullRadius : fabRadius);
    animator.addListener(CircularRevealCompat.createCircularRevealListener(revealView));
    animator.addListener(new RevealEndAnimatorListener(this, revealView));
    animator.addListener(new OverlayDrawableAnimatorListener(
            this, revealView, ((FloatingActionButton) dependency).getDrawable()));
    // Shown before start so the first frame of the reveal is on screen. Hidden only once the
    // shrink ends, so the collapse stays visible.
    if (expanded) {
      child.setVisibility(View.VISIBLE);
    } else {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          child.setVisibility(View.INVISIBLE);
        }
      });
    }
    animator.start();
    // end() jumps to the final radius and runs the end listeners, so an unanimated change leaves
    // the same state behind.
    if (!animated) {
      animator.end();
    }
  }
}
