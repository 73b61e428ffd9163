package app.translator.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyletia.android.translator.TranslateActivity;

/**
 * Swaps the backgrounds of two option layouts and their buttons and records the choice in
 * activity.showAds.
 */
public final class ThemeToggleListener implements View.OnClickListener {
  public final AppCompatImageButton firstButton;
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;
  public final AppCompatImageButton secondButton;
  public final TranslateActivity activity;
  public final int mode;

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
    // Mode 0 gives the first pair drawables 856/858 and the second pair 857/859, then sets showAds
    // true. Any other mode swaps them and sets false.
    switch (mode) {
      case 0:
        {
          firstLayout.setBackground(F.i.a(
              activity.getResources(),
              2131230856,
              null));
          firstButton.setBackground(F.i.a(
              activity.getResources(),
              2131230858,
              null));
          secondLayout.setBackground(F.i.a(
              activity.getResources(),
              2131230857,
              null));
          secondButton.setBackground(F.i.a(
              activity.getResources(),
              2131230859,
              null));
          activity.showAds = true;
          return;
        }
      default:
        {
          firstLayout.setBackground(F.i.a(
              activity.getResources(),
              2131230857,
              null));
          firstButton.setBackground(F.i.a(
              activity.getResources(),
              2131230859,
              null));
          secondLayout.setBackground(F.i.a(
              activity.getResources(),
              2131230856,
              null));
          secondButton.setBackground(F.i.a(
              activity.getResources(),
              2131230858,
              null));
          activity.showAds = false;
        }
    }
  }
}
