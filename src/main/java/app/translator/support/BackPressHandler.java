/*
 * Sends a back press to the owner held in target, using mode to choose the branch; the
 * constructors set both fields together. On the translate screen an open start drawer is closed
 * first. Otherwise the screen either finishes or shows an exit dialog that carries the loaded
 * native ad or a banner image sized to the screen width. That dialog is stored on the activity.
 * The FragmentManager path runs pending transactions before it chooses between popping its own
 * back stack and passing the press to the dispatcher.
 */
package app.translator.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.cyletia.android.translator.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.cyletia.android.translator.ExpandActivity;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.TranslateActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import alert.DialogParams;
import dialog.AlertDialogBuilder;
import functions.Action;
import res.ColorApi23;
import res.ResourceColors;
import templates.TemplateStyle;

/**
 * Mode 0 finishes ExpandActivity with RESULT_OK (-1), mode 1 runs TranslateActivity's exit flow,
 * and any other mode hands back to a FragmentManager owner.
 */
public final class BackPressHandler {
    public Action nativeAdSlot;
    public int mode;
    public Object target;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    /**
     * Used for activity owners, with enabled starting true. mode must match the activity, 0 for
     * ExpandActivity or 1 for TranslateActivity, or the cast in onBackAction throws.
     */
    public BackPressHandler(BaseActivity baseActivity, int i) {
        this(true);
        this.mode = i;
        this.target = baseActivity;
    }

    /**
     * Runs only the branch for mode. Every branch returns, so each press gets exactly one action.
     */
    public final void onBackAction() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                Activity activity = (ExpandActivity) target;
                activity.setResult(-1);
                activity.finish();
                return;
            case 1:
                TranslateActivity activity2 = (TranslateActivity) target;
                // When the start drawer check passes, the drawer is handled and back goes no further.
                View viewD = activity2.binding.drawerLayout.findDrawerWithGravity(Gravity.START);
                if (viewD != null ? DrawerLayout.isDrawerOpen(viewD) : false) {
                    DrawerLayout drawerLayout = activity2.binding.drawerLayout;
                    // The start drawer is looked up again before closing. The throw repeats
                    // DrawerLayout's own message for the case where no start drawer exists.
                    View viewD6 = drawerLayout.findDrawerWithGravity(Gravity.START);
                    if (viewD6 == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
                    }
                    // true animates the close, and the press is used up without leaving the
                    // screen.
                    drawerLayout.closeDrawer(viewD6, true);
                    return;
                }
                // When skipSavePositions is set, the activity finishes at once and no exit dialog
                // is shown.
                if (activity2.skipSavePositions) {
                    activity2.finish();
                    return;
                }
                // The native dialog needs two things: the purchase flag is absent or false, and a
                // native ad is loaded. In every other case the banner dialog below is used.
                if (!MyApplication.preferences.getBoolean("purchase_item_prefs", false) && activity2.nativeAd != null) {
                    View viewInflate2 = activity2.getLayoutInflater().inflate(R.layout.dialog_exit_native, null, false);
                    TemplateView templateView = (TemplateView) viewInflate2.findViewById(R.id.native_template);
                    TemplateStyle aVar = new TemplateStyle();
                    Resources resources = activity2.getResources();
                    ThreadLocal tempValue = ResourceColors.tempValue;
                    // On API 23 and up the color is read through the theme-aware getter with no
                    // theme; older versions use the plain getter.
                    int transparent = Build.VERSION.SDK_INT >= 23
                            ? ColorApi23.getColor(resources, android.R.color.transparent, null)
                            : resources.getColor(android.R.color.transparent);
                    // A transparent main background lets the native template blend into the
                    // dialog.
                    aVar.mainBackgroundColor = new ColorDrawable(transparent);
                    templateView.setStyles(aVar);
                    templateView.setNativeAd(activity2.nativeAd);
                    AlertDialogBuilder alertBuilder2 = new AlertDialogBuilder(activity2);
                    DialogParams params2 = (DialogParams) alertBuilder2.params;
                    // The inflated layout becomes the dialog's content view.
                    params2.view = viewInflate2;
                    // The native dialog uses DialogChoiceListener modes 4 and 5; the banner dialog
                    // uses 7 and 8.
                    alertBuilder2.setPositiveButton(activity2.getString(R.string.exit), new DialogChoiceListener(activity2, 4));
                    String closeText2 = activity2.getString(R.string.more_apps);
                    DialogChoiceListener closeListener2 = new DialogChoiceListener(activity2, 5);
                    params2.neutralButtonText = closeText2;
                    params2.neutralButtonListener = closeListener2;
                    (activity2.dialog = alertBuilder2.create()).show();
                    // The buttons are fetched only after show(), once the dialog has built them.
                    // The null checks skip any button the dialog lacks.
                    TextView viewD4 = activity2.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    TextView viewD5 = activity2.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    if (viewD4 != null) {
                        // Both buttons get white text and the activity's typeface.
                        viewD4.setTextColor(activity2.getResources().getColor(R.color.white));
                        viewD4.setTypeface(activity2.typeface);
                    }
                    if (viewD5 != null) {
                        viewD5.setTextColor(activity2.getResources().getColor(R.color.white));
                        viewD5.setTypeface(activity2.typeface);
                    }
                    return;
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int i = displayMetrics.widthPixels;
                View viewInflate = activity2.getLayoutInflater().inflate(R.layout.dialog_exit_banner, null, false);
                ImageView imageView = (ImageView) viewInflate.findViewById(R.id.image_banner);
                double d = i;
                // The banner fills the width (-1 is MATCH_PARENT) and its height is width / 2.25,
                // cut to an int. For example, a width of 1080 px gives 480 px.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (d / 2.25d)));
                // Tapping the banner image runs ButtonClickListener mode 2.
                imageView.setOnClickListener(new ButtonClickListener(activity2, 2));
                AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity2);
                DialogParams params = (DialogParams) alertBuilder.params;
                params.view = viewInflate;
                alertBuilder.setPositiveButton(activity2.getString(R.string.exit), new DialogChoiceListener(activity2, 7));
                String closeText = activity2.getString(R.string.more_apps);
                DialogChoiceListener closeListener = new DialogChoiceListener(activity2, 8);
                params.neutralButtonText = closeText;
                params.neutralButtonListener = closeListener;
                (activity2.dialog = alertBuilder.create()).show();
                // Styling is the same as in the native dialog, again only after show().
                TextView viewD2 = activity2.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                TextView viewD3 = activity2.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                if (viewD2 != null) {
                    viewD2.setTextColor(activity2.getResources().getColor(R.color.white));
                    viewD2.setTypeface(activity2.typeface);
                }
                if (viewD3 != null) {
                    viewD3.setTextColor(activity2.getResources().getColor(R.color.white));
                    viewD3.setTypeface(activity2.typeface);
                }
                return;
            default:
                FragmentManager owner = (FragmentManager) target;
                // Pending transactions run first, so the check below sees the back stack after
                // they are applied.
                owner.execPendingActions(true);
                // If FragmentManager's own back callback is enabled, it pops its back stack.
                // Otherwise the press goes on to the dispatcher.
                if (owner.mOnBackPressedCallback.enabled) {
                    owner.popBackStackImmediate();
                    return;
                } else {
                    owner.mOnBackPressedDispatcher.onBackPressed();
                    return;
                }
        }
    }

    /**
     * Every other constructor chains to this one. It sets enabled and creates the empty listener
     * list.
     */
    public BackPressHandler(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Used for a FragmentManager owner. mode 2 goes to the default branch, and enabled starts
     * false.
     */
    public BackPressHandler(FragmentManager owner) {
        this(false);
        this.mode = 2;
        this.target = owner;
    }
}
