package network;

import android.view.View;

import com.cyletia.android.translator.TranslateActivity;

/**
 * Receives one translation response for TranslateActivity; TaskRunnable type 5 reads the
 * activity and the source text. A failed request puts the waiting pane back.
 */
public final class TranslateResponseHandler {
    public final TranslateActivity activity;
    public final String sourceText;

    public TranslateResponseHandler(TranslateActivity activity, String sourceText, int kind, boolean retry) {
        this.activity = activity;
        this.sourceText = sourceText;
    }

    public void onError(Exception e) {
        e.printStackTrace();
        activity.binding.inputLoading.setVisibility(View.GONE);
        activity.binding.outputLoading.setVisibility(View.GONE);
        activity.binding.inputText.setVisibility(View.VISIBLE);
        activity.binding.outputText.setVisibility(View.VISIBLE);
    }
}
