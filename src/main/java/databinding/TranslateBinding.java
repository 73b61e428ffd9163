/*
 * Plain holder for the translate screen's views. Every field is final and set once from the
 * argument of the same name, with no lookup and no check, so a null argument stays null in its
 * field. Many neighbouring parameters share a type (twelve ImageButtons, eight ImageViews, four
 * TextViews), so a call that swaps two of them still compiles, and only the argument order ties
 * each view to its field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_translate, in the order TranslateActivity.onCreate looks them up. The root
 * DrawerLayout is passed twice: as the root and as the drawer.
 */
public final class TranslateBinding {
    /**
     * Holds the same DrawerLayout as drawerLayout, so either field reaches the drawer.
     */
    public final DrawerLayout root;
    public final FrameLayout adContainer;
    public final ImageButton addImageButton;
    public final ImageButton inputMicUpButton;
    public final ImageButton outputMicUpButton;
    public final ImageButton swapButton;
    public final ImageButton copyLeftButton;
    public final ImageButton copyRightButton;
    public final ImageButton inputMicButton;
    public final ImageButton outputMicButton;
    public final ImageButton inputClearButton;
    public final ImageButton outputClearButton;
    public final ImageButton pronounceLeftButton;
    public final ImageButton pronounceRightButton;
    public final DrawerLayout drawerLayout;
    /**
     * Both dividers are typed as plain View, so a view of any type is accepted for them.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final ImageView headerIcon;
    public final ImageView menuButton;
    public final ImageView kebabButton;
    public final ImageView titleIcon;
    public final ImageView pronunciationToggle;
    public final ImageView actionIcon;
    public final ImageView extraIcon;
    public final ImageView premiumButton;
    public final ConstraintLayout swapContainer;
    /**
     * swapContainer and inputContainer are adjacent ConstraintLayouts, another pair that a
     * reordered call would exchange without any error.
     */
    public final ConstraintLayout inputContainer;
    /**
     * TranslateResponseHandler hides both loading views and shows both text views when a request
     * fails.
     */
    public final LottieAnimationView inputLoading;
    public final LottieAnimationView outputLoading;
    public final NavigationView navigationView;
    public final Spinner inputSpinner;
    public final Spinner outputSpinner;
    /**
     * The four TextViews come in nested order: inputText first and outputText last, with the two
     * expandable views between them. A call site that passes them as input and output pairs would
     * misplace them.
     */
    public final TextView inputText;
    public final TextView inputExpandable;
    public final TextView outputExpandable;
    public final TextView outputText;

    /**
     * Thirty-six parameters that mirror the field declarations above one to one; keep both orders
     * in step.
     */
    public TranslateBinding(DrawerLayout root, FrameLayout adContainer, ImageButton addImageButton, ImageButton inputMicUpButton, ImageButton outputMicUpButton, ImageButton swapButton, ImageButton copyLeftButton, ImageButton copyRightButton, ImageButton inputMicButton, ImageButton outputMicButton, ImageButton inputClearButton, ImageButton outputClearButton, ImageButton pronounceLeftButton, ImageButton pronounceRightButton, DrawerLayout drawerLayout, View dividerTop, View dividerBottom, ImageView headerIcon, ImageView menuButton, ImageView kebabButton, ImageView titleIcon, ImageView pronunciationToggle, ImageView actionIcon, ImageView extraIcon, ImageView premiumButton, ConstraintLayout swapContainer, ConstraintLayout inputContainer, LottieAnimationView inputLoading, LottieAnimationView outputLoading, NavigationView navigationView, Spinner inputSpinner, Spinner outputSpinner, TextView inputText, TextView inputExpandable, TextView outputExpandable, TextView outputText) {
        this.root = root;
        this.adContainer = adContainer;
        this.addImageButton = addImageButton;
        this.inputMicUpButton = inputMicUpButton;
        this.outputMicUpButton = outputMicUpButton;
        this.swapButton = swapButton;
        this.copyLeftButton = copyLeftButton;
        this.copyRightButton = copyRightButton;
        this.inputMicButton = inputMicButton;
        this.outputMicButton = outputMicButton;
        this.inputClearButton = inputClearButton;
        this.outputClearButton = outputClearButton;
        this.pronounceLeftButton = pronounceLeftButton;
        this.pronounceRightButton = pronounceRightButton;
        this.drawerLayout = drawerLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerIcon = headerIcon;
        this.menuButton = menuButton;
        this.kebabButton = kebabButton;
        this.titleIcon = titleIcon;
        this.pronunciationToggle = pronunciationToggle;
        this.actionIcon = actionIcon;
        this.extraIcon = extraIcon;
        this.premiumButton = premiumButton;
        this.swapContainer = swapContainer;
        this.inputContainer = inputContainer;
        this.inputLoading = inputLoading;
        this.outputLoading = outputLoading;
        this.navigationView = navigationView;
        this.inputSpinner = inputSpinner;
        this.outputSpinner = outputSpinner;
        this.inputText = inputText;
        this.inputExpandable = inputExpandable;
        this.outputExpandable = outputExpandable;
        this.outputText = outputText;
    }
}
