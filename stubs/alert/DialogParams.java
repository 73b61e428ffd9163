// Stand-in for AppCompat's AlertController.AlertParams: what the dialog builder shows.
package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * Keeps only these fields; AppCompat's AlertParams also holds a context, an inflater and an icon.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
