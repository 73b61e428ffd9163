/*
 * Makes one of two plan options look selected when a view is clicked, and records which one in
 * TranslateActivity.firstPlanSelected. Mode 0 marks the first layout and button as chosen and the
 * second as not; any other mode does the reverse. ButtonClickListener action 0 later reads the
 * flag to choose between the yearly and the monthly purchase, so the flag must stay in step with
 * the drawables shown.
 */
package app.translator.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

/**
 * Swaps the backgrounds of two option layouts and their buttons and records the choice in
 * activity.firstPlanSelected.
 */
public final class ThemeToggleListener implements View.OnClickListener {
  public final AppCompatImageButton firstButton;
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;
  public final AppCompatImageButton secondButton;
  public final TranslateActivity activity;
  /**
   * Fixed per instance, so each option needs its own listener: one built with 0, and one with any
   * other value.
   */
  public final int mode;

  /**
   * Both pairs are passed to every instance because each click must repaint the chosen and the
   * unchosen option together.
   */
  public ThemeToggleListener(
      TranslateActivity activity,
      ConstraintLayout firstLayout,
      AppCompatImageButton firstButton,
      ConstraintLayout secondLayout,
      AppCompatImageButton secondButton,
      int mode) {
    this.mode = mode;
    this.activity = activity;
    this.firstLayout = firstLayout;
    this.firstButton = firstButton;
    this.secondLayout = secondLayout;
    this.secondButton = secondButton;
  }

  @Override
  public final void onClick(View view) {
    // Mode 0 gives the first pair drawables 856/858 and the second pair 857/859, then sets firstPlanSelected
    // true. Any other mode swaps them and sets false.
    switch (mode) {
      case 0:
        {
          firstLayout.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.plan_selected,
              null));
          firstButton.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.check_on,
              null));
          secondLayout.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.plan_unselected,
              null));
          secondButton.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.check_off,
              null));
          // This flag is the only state changed here; without it, the purchase button would keep
          // buying the previously chosen plan.
          activity.firstPlanSelected = true;
          return;
        }
      default:
        {
          firstLayout.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.plan_unselected,
              null));
          firstButton.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.check_off,
              null));
          secondLayout.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.plan_selected,
              null));
          secondButton.setBackground(res.DrawableLoader.getDrawable(
              activity.getResources(),
              R.drawable.check_on,
              null));
          activity.firstPlanSelected = false;
        }
    }
  }
}
