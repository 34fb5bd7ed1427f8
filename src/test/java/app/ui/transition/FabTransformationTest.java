/*
 * Builds, in a Robolectric activity, a CoordinatorLayout holding a FAB, a full-size scrim with
 * FabTransformationScrimBehavior and a full-size RecordingSheet with FabTransformationBehavior,
 * then checks what expanding and collapsing the FAB does to them. One test expands after layout
 * and follows the animations to their end, then collapses; the other expands before the first
 * layout, when ExpandableBehavior applies the state without animation. Idling the main looper
 * drives layout, pre-draw and animation time.
 */
package app.ui.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's layout: a FAB, a scrim and a sheet that the FAB turns into. */
@RunWith(RobolectricTestRunner.class)
public class FabTransformationTest {
  private Activity activity;
  private CoordinatorLayout root;
  private FloatingActionButton fab;
  private View scrim;
  private RecordingSheet sheet;

  /** getRevealInfo() never answers an invalid radius, so the sheet keeps the last one it was given. */
  static class RecordingSheet extends CircularRevealFrameLayout {
    CircularRevealWidget.RevealInfo lastRevealInfo;

    RecordingSheet(Context context) {
      super(context);
    }

    @Override
    public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
      // Kept as its own copy before the parent handles it, so the test sees the radius exactly as
      // set.
      lastRevealInfo = new CircularRevealWidget.RevealInfo(revealInfo);
      super.setRevealInfo(revealInfo);
    }
  }

  @Before
  public void buildTheLayout() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // FloatingActionButton needs a Material theme, which the bare activity context is not given.
    Context context = new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light);
    root = new CoordinatorLayout(context);
    fab = new FloatingActionButton(context);
    root.addView(fab, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    scrim = new View(context);
    // Scrim and sheet start hidden, matching ExpandableBehavior's initial collapsed state.
    scrim.setVisibility(View.INVISIBLE);
    root.addView(scrim, paramsWith(new FabTransformationScrimBehavior(context, null)));
    sheet = new RecordingSheet(context);
    sheet.setVisibility(View.INVISIBLE);
    // Each behavior's layoutDependsOn picks the FAB out as the dependency of these views.
    root.addView(sheet, paramsWith(new FabTransformationBehavior(context, null)));
  }

  private static CoordinatorLayout.LayoutParams paramsWith(CoordinatorLayout.Behavior<View> behavior) {
    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    params.setBehavior(behavior);
    return params;
  }

  private void layOut() {
    // setContentView attaches the tree; idle then runs the pending layout and pre-draw passes.
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void animate() {
    // Advances the paused main looper clock by one second, which the tests count on to finish each
    // reveal and fade.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void expandRevealsTheSheetAndScrimThenCollapseHidesThem() {
    layOut();
    fab.setExpanded(true);
    assertEquals(View.VISIBLE, sheet.getVisibility());
    assertEquals(View.VISIBLE, scrim.getVisibility());
    // While the reveal runs, the sheet draws the FAB's icon as its overlay.
    assertSame(fab.getDrawable(), sheet.getCircularRevealOverlayDrawable());
    assertFalse(sheet.lastRevealInfo.isInvalid());
    animate();
    // Once the expand animation ends the reveal info is invalid, meaning the sheet is drawn in
    // full, and the overlay is cleared.
    assertTrue(sheet.lastRevealInfo.isInvalid());
    assertNull(sheet.getCircularRevealOverlayDrawable());
    assertEquals(1f, scrim.getAlpha(), 0f);

    fab.setExpanded(false);
    animate();
    // Collapse hides the sheet at the end of its shrinking reveal, and the scrim once it has faded
    // out.
    assertEquals(View.INVISIBLE, sheet.getVisibility());
    assertEquals(View.INVISIBLE, scrim.getVisibility());
  }

  @Test
  public void stateSetBeforeLayoutIsAppliedUnanimatedOnTheFirstDraw() {
    // Set before any layout, so onLayoutChild, not onDependentViewChanged, picks up the change.
    fab.setExpanded(true);
    layOut();
    assertEquals(View.VISIBLE, sheet.getVisibility());
    assertEquals(View.VISIBLE, scrim.getVisibility());
    assertEquals(1f, scrim.getAlpha(), 0f);
    // No animate() call: the state was applied with ended animators, so end values are already in
    // place.
    assertTrue(sheet.lastRevealInfo.isInvalid());
  }
}
