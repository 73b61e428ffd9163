/*
 * Acts as ImageActivity's callback object for four events: dismissal of the showcase tutorial, an
 * image chosen through an activity-result launcher, and the success or failure of text
 * recognition. A chosen image goes to the cropper with request code 203. Recognition results fill
 * the activity's result text field, and both recognition outcomes dismiss the loading indicator.
 */
package app.translator.support;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;

import com.cyletia.android.translator.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.cyletia.android.translator.ImageActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import guide.OnItemDismissedListener;

import textrecognition.RecognizedText;

public final class ImageActivityCallbacks implements OnSuccessListener, OnFailureListener, ActivityResultCallback, OnItemDismissedListener {
    public final ImageActivity activity;

    public ImageActivityCallbacks(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemDismissed(int step) {
        
            ImageActivity activity = this.activity;
            // Only dismissing step 2 marks the showcase as done in preferences and notifies the
            // activity. Other steps do nothing here.
            if (step == 2) {
                activity.preferences.edit().putBoolean("showcase_inited_prefs", true).apply();
                activity.onShowcaseFinished();
            }
        
    }

    @Override
    public void onActivityResult(Object data) {
        
            Uri uri = (Uri) data;
            ImageActivity imageActivity = this.activity;
            // A null Uri, as when nothing is picked, skips cropping entirely.
            if (uri != null) {
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                Resources resources = imageActivity.getResources();
                ThreadLocal threadLocal = res.ResourceColors.tempValue;
                // API 23 and newer resolve the color through res.ColorApi23 with a null theme.
                // Older versions fall back to the single-argument Resources.getColor.
                int color = Build.VERSION.SDK_INT >= 23 ? res.ColorApi23.getColor(resources, R.color.colorPrimaryDark, null) : resources.getColor(R.color.colorPrimaryDark);
                options.color = color;
                options.validate();
                options.validate();
                ImageActivity imageActivity2 = this.activity;
                Intent intent = new Intent();
                intent.setClass(imageActivity, CropImageActivity.class);
                Bundle extras = new Bundle();
                // The source Uri and the options travel inside a nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE, the layout the cropper activity reads.
                extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
                // Request code 203 is the value the activity must match to recognize the crop
                // result.
                imageActivity2.startActivityForResult(intent, 203);
            }
        
    }

    @Override
    public void onFailure(Exception e) {
        
            // Failure only logs and hides the loading indicator, leaving the result field
            // untouched.
            e.printStackTrace();
            this.activity.dismissLoading();
        
    }

    @Override
    public void onSuccess(Object result) {
            RecognizedText task = (RecognizedText) result;
            ImageActivity imageActivity = this.activity;
            // A null result clears the field rather than leaving old text. Either way, the field
            // becomes visible before loading is dismissed.
            if (task != null) {
                ((EditText) imageActivity.binding.resultText).setText(task.text);
            } else {
                ((EditText) imageActivity.binding.resultText).setText("");
            }
            ((EditText) this.activity.binding.resultText).setVisibility(View.VISIBLE);
            this.activity.dismissLoading();

    }
}
