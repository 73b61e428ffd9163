/*
 * Dismisses the dialog on any button press; actions 0 and 1 do only that, while any other action
 * first stores tts_dialog_prefs as true, marking the TTS dialog as handled.
 */
package app.translator.support;

import android.content.DialogInterface;

import com.cyletia.android.translator.MyApplication;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;

  public SimpleDialogClickListener(int action) {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (action) {
      case 0:
        {
          dialogInterface.dismiss();
          return;
        }
      case 1:
        {
          dialogInterface.dismiss();
          return;
        }
      default:
        {
          // Remember that the TTS dialog has been handled
          MyApplication.preferences.edit().putBoolean("tts_dialog_prefs", true).apply();
          dialogInterface.dismiss();
        }
    }
  }
}
