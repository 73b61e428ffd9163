/*
 * Inflates activity_image unattached and fetches its ad container, result field and two buttons
 * through InputBinding.find. A missing id throws a NullPointerException naming it before any field
 * can be used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cyletia.android.translator.R;

/**
 * Views of ImageActivity's layout (activity_image).
 */
public final class ImageBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final EditText resultText;
    public final Button pickImage;
    public final Button done;

    public ImageBinding(View root) {
        this.root = root;
        this.adContainer = InputBinding.find(root, R.id.ad_container);
        this.resultText = InputBinding.find(root, R.id.result_text);
        this.pickImage = InputBinding.find(root, R.id.pick_image);
        // done and pickImage are both Buttons, so swapping these two ids would still compile and
        // only send each click to the other action.
        this.done = InputBinding.find(root, R.id.done);
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return new ImageBinding(inflater.inflate(R.layout.activity_image, null, false));
    }
}
