/*
 * Inflates activity_setting unattached and fetches the ad container, the selected-count label, the
 * language list and the save button through InputBinding.find, failing at construction if any of
 * them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.android.translator.R;

/**
 * Views of SettingActivity's layout (activity_setting).
 */
public final class SettingBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final TextView selectedCountText;
    public final RecyclerView languageList;
    public final Button save;

    public SettingBinding(View root) {
        this.root = root;
        this.adContainer = InputBinding.find(root, R.id.ad_container);
        this.selectedCountText = InputBinding.find(root, R.id.selected_count_text);
        this.languageList = InputBinding.find(root, R.id.language_list);
        this.save = InputBinding.find(root, R.id.save);
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        // Attaching root is left to the caller; inflate itself never adds it to a parent.
        return new SettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }
}
