/*
 * Finishes SplashActivity as soon as the dialog it is attached to is dismissed, whatever caused
 * the dismissal.
 */
package app.translator.support;

import android.content.DialogInterface;

import com.cyletia.android.translator.SplashActivity;

public final class SplashDismissListener implements DialogInterface.OnDismissListener {
  public final SplashActivity activity;

  public SplashDismissListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    activity.finish();
  }
}
