/*
 * Thin static wrappers that pass a fixed permission name to ContextHelper.checkSelfPermission and
 * return its result, or resolve the two spinner colours through ColorApi23 with a null theme.
 */
package utils;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;

import com.cyletia.android.translator.R;

import compat.ContextHelper;
import res.ColorApi23;

/**
 * Permission checks and spinner tints for TranslateActivity.
 */
public final class AppUtils {
    public static int checkReadMediaImages(Context context) {
        return ContextHelper.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static int checkReadExternalStorage(Context context) {
        return ContextHelper.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static int getInputSpinnerColor(Resources resources) {
        // Input spinners use the app's limbo colour and output spinners plain white.
        return ColorApi23.getColor(resources, R.color.limbo, null);
    }

    public static int getOutputSpinnerColor(Resources resources) {
        return ColorApi23.getColor(resources, android.R.color.white, null);
    }
}
