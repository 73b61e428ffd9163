// Stand-in for AppCompat's AlertDialog.Builder, built on the framework AlertDialog; the title view has id alertTitle.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import alert.AppAlertDialog;
import alert.DialogParams;

public final class AlertDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (params.title != null) {
            // AppCompat's builder lays out its title from its own layout, while this stub makes a
            // plain 20sp TextView with 20dp padding (40 px at density 2) and gives it the
            // alertTitle id so lookups by that id still find it.
            TextView title = new TextView(context);
            title.setId(androidx.appcompat.R.id.alertTitle);
            title.setText(params.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, 0);
            builder.setCustomTitle(title);
        }
        builder.setMessage(params.message);
        if (params.view != null) {
            builder.setView(params.view);
        }
        if (params.items != null) {
            builder.setItems(params.items, params.itemsListener);
        }
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.neutralButtonText != null) {
            builder.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        builder.setCancelable(params.cancelable);
        return new AppAlertDialog(builder.create());
    }
}
