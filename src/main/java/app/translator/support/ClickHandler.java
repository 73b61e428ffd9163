/*
 * Routes a view click to one of five actions chosen by mode, casting the shared target to the type
 * that mode expects. Mode 0 saves the settings screen's language selection as a JSON string in
 * default SharedPreferences and closes the screen, or asks for more choices. Modes 1 to 3 act on
 * Material components: confirming a date picker, clearing a text field through its end icon, and
 * toggling a dropdown. Any other mode toggles password masking on a text field while keeping the
 * cursor where it was.
 */
package app.translator.support;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import com.cyletia.android.translator.SettingActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import text.StringBuilders;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Its runtime type must match mode, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    // Selects which kind of target this listener acts on
    public final int mode;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SettingActivity activity = (SettingActivity) this.target;
                // With fewer than two checked languages, the screen stays open and only a toast is
                // shown; nothing is saved.
                if (activity.checkedItems.size() >= 2) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                    // Selected languages are stored as a JSON array
                    StringBuilder languagePrefsBuilder = new StringBuilder();

                    // Elements are appended in the order of checkedItems. With items A, B and C,
                    // index 0 writes '[{A},', index 1 writes '{B},' and index 2 writes '{C}]'.
                    for(int index = 0; index < activity.checkedItems.size(); ++index) {
                        LanguageItem checkedItem = (LanguageItem)activity.checkedItems.get(index);
                        switch (index) {
                            case 0:
                                // The first element opens the array and ends with a comma, on the
                                // basis that at least one more element follows. The size check
                                // above guarantees this.
                                languagePrefsBuilder = new StringBuilder(StringBuilders.concat((new StringBuilder("[{\"code\":\"")).append(checkedItem.code).append("\",\"flag\":").append(checkedItem.flag).append(",\"isChecked\":true,\"language\":\""), checkedItem.language, "\"},"));
                                break;
                            default:
                                // Only the last element closes the array. The list holds at least
                                // two items here, so index 0 is never also the last.
                                if (index == activity.checkedItems.size() - 1) {
                                    languagePrefsBuilder.append("{\"code\":\"");
                                    languagePrefsBuilder.append(checkedItem.code);
                                    languagePrefsBuilder.append("\",\"flag\":");
                                    languagePrefsBuilder.append(checkedItem.flag);
                                    languagePrefsBuilder.append(",\"isChecked\":true,\"language\":");
                                    languagePrefsBuilder.append("\"");
                                    languagePrefsBuilder.append(checkedItem.language);
                                    languagePrefsBuilder.append("\"}]");
                                } else {
                                    languagePrefsBuilder.append("{\"code\":\"");
                                    languagePrefsBuilder.append(checkedItem.code);
                                    languagePrefsBuilder.append("\",\"flag\":");
                                    languagePrefsBuilder.append(checkedItem.flag);
                                    languagePrefsBuilder.append(",\"isChecked\":true,\"language\":");
                                    languagePrefsBuilder.append("\"");
                                    languagePrefsBuilder.append(checkedItem.language);
                                    languagePrefsBuilder.append("\"},");
                                }
                        }
                    }

                    // The old key is removed and rewritten in one editor. apply() commits the
                    // change in memory at once and writes it to disk in the background.
                    editor.remove("setting_language_prefs");
                    editor.putString("setting_language_prefs", languagePrefsBuilder.toString());
                    editor.apply();
                    // -1 is Activity.RESULT_OK, which tells the caller the language list changed.
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    activity.showToast(activity.getString(R.string.select_two_languages));
                }
                return;
            }
            case 1:
                ((MaterialDatePicker) this.target).confirm();
                throw null;
            case 2: {
                ClearTextEndIconDelegate iSurfaceItem = (ClearTextEndIconDelegate) this.target;
                EditText editText = iSurfaceItem.editText;
                // A missing field makes the click do nothing. The text is cleared before refreshIconState() runs.
                if (editText != null) {
                    Editable editText2 = editText.getText();
                    if (editText2 != null) {
                        editText2.clear();
                    }

                    iSurfaceItem.refreshIconState();
                }
                return;
            }
            case 3:
                ((DropdownMenuEndIconDelegate) this.target).showHideDropdown();
                return;
            default: {
                PasswordToggleEndIconDelegate iSurfaceItem = (PasswordToggleEndIconDelegate) this.target;
                TextView editText = iSurfaceItem.f;
                if (editText != null) {
                    // The selection end is read before the transformation method changes, so the
                    // cursor can be put back afterwards. A value of -1 (no selection) skips the
                    // restore.
                    int currentPosition = editText.getSelectionEnd();
                    // A field masked by PasswordTransformationMethod is unmasked. Any other state,
                    // including no transformation at all, gets masked.
                    if (iSurfaceItem.f != null && iSurfaceItem.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        iSurfaceItem.f.setTransformationMethod(null);
                    } else {
                        iSurfaceItem.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (currentPosition >= 0) {
                        iSurfaceItem.f.setSelection(currentPosition);
                    }

                    iSurfaceItem.refreshIconState();
                }
                return;
            }
        }
    }
}
