package common;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import consent.ConsentFailureListener;

/**
 * Callback that only records what it is given: 23 a failed remote-config fetch, 24 and 25 the
 * results of the expand and notification-settings screens, 26 and 27 consent failures.
 */
public final class SimpleCallback implements ActivityResultCallback, OnFailureListener, ConsentFailureListener {
    public final int type;

    public SimpleCallback(int type) {
        this.type = type;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("SimpleCallback", "failure " + type, e);
    }

    @Override
    public void onConsentFailure(String message) {
        Log.w("SimpleCallback", "consent failure " + type + ": " + message);
    }
}
