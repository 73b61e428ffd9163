// Stand-in for AppCompat's AlertDialog: wraps a framework AlertDialog.
package alert;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/**
 * Wraps a framework dialog instead of extending Dialog as AppCompat's AlertDialog does.
 */
public final class AppAlertDialog {
    public final AlertDialog dialog;

    public AppAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public Button getButton(int which) {
        return dialog.getButton(which);
    }
}
