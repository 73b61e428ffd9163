/*
 * Handles the overflow menu of TranslateActivity. The remove-ads item builds an alert, stores it
 * in activity.dialog, shows it, then restyles its title, message and buttons with the activity's
 * typeface and colors. Its positive button opens the expand screen through DialogChoiceListener
 * action 6, and its negative button only dismisses. The tutorial item starts a guide sequence with
 * a fresh id.
 */
package app.translator.support;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

import guide.SequenceIds;

public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
  public final TranslateActivity activity;

  public OverflowMenuListener(TranslateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.action_remove_ads) {
      dialog.AlertDialogBuilder dialogBuilder = new dialog.AlertDialogBuilder(activity);
      alert.DialogParams dialogParams = (alert.DialogParams) dialogBuilder.params;
      dialogParams.title = activity.getString(R.string.remove_ads_title);
      dialogParams.message = activity.getString(R.string.remove_ads_message);
      dialogBuilder.setPositiveButton(
          activity.getString(R.string.full_screen),
          new DialogChoiceListener(activity, 6));
      dialogParams.negativeButtonText = activity.getString(R.string.dialog_cancel);
      dialogParams.negativeButtonListener = new SimpleDialogClickListener(0);
      activity.dialog = dialogBuilder.create();
      // Showing comes before the lookups because an AlertDialog's title, message and buttons are
      // not available until it has been shown; the null checks skip any that are still absent.
      activity.dialog.show();

      TextView titleTextView = activity.dialog.findViewById(R.id.alertTitle);
      TextView descriptionTextView = activity.dialog.findViewById(android.R.id.message);

      if (titleTextView != null) {
        // Only the title is tinted yellow; the buttons below get white.
        titleTextView.setTypeface(activity.typeface);
        titleTextView.setTextColor(activity.getResources().getColor(R.color.yellow));
      }
      if (descriptionTextView != null) {
        descriptionTextView.setTypeface(activity.typeface);
      }

      TextView posButtonView = activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      TextView negButtonView = activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      TextView neutralButtonView = activity.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

      if (posButtonView != null) {
        posButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        posButtonView.setTypeface(activity.typeface);
      }
      if (negButtonView != null) {
        negButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        negButtonView.setTypeface(activity.typeface);
      }
      if (neutralButtonView != null) {
        neutralButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        neutralButtonView.setTypeface(activity.typeface);
      }
    } else if (menuItem.getItemId() == R.id.action_tutorial) {
      // Start the guide sequence
      activity.showGuideSequence(SequenceIds.newId());
    }

    // Returns false for both handled items and for any other item, so the click is reported as not
    // consumed.
    return false;
  }
}
