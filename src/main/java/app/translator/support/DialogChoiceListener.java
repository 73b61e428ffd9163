/*
 * Dispatches dialog button presses for TranslateActivity on an action code fixed at construction.
 * The branches launch the image screen for one of the two selected languages, switch
 * auto-pronunciation on or off (icon, stored preference and toast), or open the TTS data
 * installer. Others close the dialog and finish the activity, open the developer's store page,
 * open the expand screen, open language settings, or play a tutorial video. Actions 4 and 7 behave
 * identically, and so do 5 and 8.
 */
package app.translator.support;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.R;
import com.cyletia.android.translator.SettingActivity;
import com.cyletia.android.translator.TranslateActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
  /**
   * Values 0 to 9 each have a branch; anything else opens the tutorial video.
   */
  public final int action;
  public final TranslateActivity activity;

  public DialogChoiceListener(TranslateActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (action) {
      case 0:
        {
          // Set photo activity
          Intent imageIntent = new Intent(activity, ImageActivity.class);

          // which is the position the dialog reports: 0 sends the input spinner's language through
          // photoLauncher, and any other value sends the output spinner's language through
          // cameraLauncher, both under extra_lang_info.
          if (which == 0) {
            // Go to photo activity for the source editText
            imageIntent.putExtra(
                "extra_lang_info",
                ((LanguageItem) activity.languages.get(activity.binding.inputSpinner.getSelectedItemPosition())).language);
            activity.photoLauncher.launch(imageIntent);
          } else {
            // Go to photo activity for the target editText
            imageIntent.putExtra(
                "extra_lang_info",
                ((LanguageItem) activity.languages.get(activity.binding.outputSpinner.getSelectedItemPosition())).language);
            activity.cameraLauncher.launch(imageIntent);
          }
          return;
        }
      case 1:
        {
          // Enable auto-pronunciation of translation
          activity.binding.pronunciationToggle.setImageDrawable(
              res.DrawableLoader.getDrawable(
                  activity.getResources(),
                  R.drawable.volume_up_on,
                  null));
          // The preference is what persists the choice, while the icon change affects only the
          // current screen; apply() writes asynchronously.
          MyApplication.preferences.edit().putBoolean("auto_pronunciation_prefs", true).apply();
          activity.showToast(activity.getString(R.string.auto_pronunciation_on));
          dialogInterface.dismiss();
          return;
        }
      case 2:
        {
          // Disable auto-pronunciation of translation
          activity.binding.pronunciationToggle.setImageDrawable(
              res.DrawableLoader.getDrawable(
                  activity.getResources(),
                  R.drawable.volume_up_off,
                  null));
          MyApplication.preferences.edit().putBoolean("auto_pronunciation_prefs", false).apply();
          activity.showToast(activity.getString(R.string.auto_pronunciation_off));
          dialogInterface.dismiss();
          return;
        }
      case 3:
        {
          // Install TTS resources
          Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
          installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // Limiting the intent to this package means no other TTS engine's installer is used; if
          // the package is missing, the exception below is caught and only logged.
          installIntent.setPackage("com.google.android.tts");
          try {
            activity.startActivity(installIntent);
          } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
          }
          return;
        }
      case 4:
        {
          // Close this dialog, and exit the app
          activity.dialog.dismiss();
          // Dismissing before finishing keeps the dialog window from outliving its activity.
          activity.finish();
          return;
        }
      case 5:
        {
          // Open the developer's page on Google Play
          try {
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
          } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
          }
          return;
        }
      case 6:
        {
          activity.openExpandActivity();
          return;
        }
      case 7:
        {
          // Close this dialog, and exit the app
          activity.dialog.dismiss();
          activity.finish();
          return;
        }
      case 8:
        {
          // Open the developer's page on Google Play
          try {
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
          } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
          }
          return;
        }
      case 9:
        {
          // Open settings activity for language customization
          Intent intent = new Intent(activity, SettingActivity.class);
          // The full current language list goes to the settings screen under extra_checked_info.
          intent.putExtra("extra_checked_info", activity.languages);
          activity.settingsLauncher.launch(intent);
          return;
        }
      default:
        {
          // Open YouTube to watch the tutorial video
          try {
            Uri uri = Uri.parse("https://www.youtube.com/watch?v=tutorial0001");
            // The YouTube app is tried first; when it is absent, the catch retries with an
            // unrestricted intent that a browser can handle, and that retry is not itself guarded,
            // so a device with no handler throws from here.
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
            intent.setPackage("com.google.android.youtube");
            activity.startActivity(intent);
          } catch (ActivityNotFoundException ex) {
            // YouTube is not installed. Play the tutorial video in the browser.
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=tutorial0001")));
            ex.printStackTrace();
          }
        }
    }
  }
}
