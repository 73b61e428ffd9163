// Stand-in for the cropper's screen: returns the chosen image (the source Uri) as its result at once.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = extras == null ? null : extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.setData(source);
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", source);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
