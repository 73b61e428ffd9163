/*
 * A single Runnable whose integer type picks one of several unrelated jobs: reporting billing
 * timeouts to listeners (0–3), acting as a watchdog that cancels a slow future (4), applying a
 * translation response to the translate screen and then showing either an interstitial ad or the
 * rating prompt (5), finishing a measurement trigger registration (6), running the target at
 * background thread priority (7), and, for any other type, draining tasks from a bounded
 * dispatcher on the current thread. Both target and argument are cast according to type. A caller
 * must therefore pair each type with objects of the matching classes, or run() throws
 * ClassCastException.
 */
package app.task;

import storage.PreferenceStore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.TriggerCallback;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zziz;
import com.google.android.gms.measurement.internal.zzmu;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

import coroutine.EmptyContext;

import app.translator.support.LanguageItem;

import billing.BillingLog;
import billing.BillingManager;
import billing.BillingResults;
import billing.ProductQueryListener;
import billing.PurchaseEventsListener;
import billing.PurchaseQueryListener;

import network.TranslateResponseHandler;

import text.DescriptionBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import dispatch.ErrorHandlers;
import dispatch.TaskDispatcher;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(): 0 through 7 have their own cases, and any other value takes the
     * dispatcher-draining default.
     */
    public final int type;
    /**
     * Not final because the default branch replaces it with each task it polls, so the runnable
     * always holds the next task to run.
     */
    public Object target;
    /**
     * The second per-type object: a billing listener, an update result, an optional fallback
     * runnable, a translation request, a trigger callback or the dispatcher, depending on type.
     */
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same three fields with argument first and type third; the boolean parameter is not
     * stored.
     */
    public TaskRunnable(Object argument, Object target, int type, boolean z) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Each case returns on its own; only type 7 falls out of the switch to the priority-lowering
     * code at the end.
     */
    @Override
    public final void run() {
        Runnable runnable;
        switch (this.type) {
            case 0:
                // Logs the failure with the shared service-timeout result, then hands that same
                // result to the purchases-updated callback.
                EventRequest event = BillingResults.serviceTimeout;
                ((BillingManager) this.target).logFailure(BillingLog.failure(24, 9, event));
                ((TranslateActivity) (PurchaseQueryListener) this.argument).onPurchasesUpdated(event, zzai.zzk());
                return;
            // After the timeout is logged, the product-details callback receives a new empty list.
            case 1:
                ((BillingManager) this.target).logFailure(BillingLog.failure(24, 7, BillingResults.serviceTimeout));
                ((TranslateActivity) (ProductQueryListener) this.argument).applyProductDetails(new ArrayList<>());
                return;
            case 2:
                // Passes the update result, with a null purchase list, to the listener held by the
                // broadcast manager; when no listener is set, only a log line is written.
                BillingManager connection = (BillingManager) this.target;
                EventRequest updateResult = (EventRequest) this.argument;
                if (((PurchaseEventsListener) connection.broadcastManager.listener) != null) {
                    ((TranslateActivity) (PurchaseEventsListener) connection.broadcastManager.listener).onPurchasesResult(updateResult, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            case 3:
                // Logs the timeout and delivers that same result to the plain billing-result
                // listener.
                EventRequest timeout = BillingResults.serviceTimeout;
                ((BillingManager) this.target).logFailure(BillingLog.failure(24, 3, timeout));
                ((purchase.BillingResultListener) this.argument).onBillingResult(timeout);
                return;
            case 4:
                // Watchdog check: a future that has already finished or been cancelled is left
                // alone, and the fallback is not run.
                Future future = (Future) this.target;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                // Passing true lets the thread running the task be interrupted; the optional
                // fallback in argument runs only after this cancel.
                future.cancel(true);
                zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                runnable = (Runnable) this.argument;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 5:
                // Applies a translation response to the screen, then picks either an interstitial
                // ad or the rating prompt; request.finish() runs at the end even when no listener
                // is set.
                network.TranslationRequest request = (network.TranslationRequest) this.argument;
                network.HttpResponse response = (network.HttpResponse) this.target;
                TranslateResponseHandler listener = request.listener;
                if (listener != null) {
                    JSONObject json = (JSONObject) response.b;
                    // On a malformed response the stack trace is printed; when it holds no translation
                    // an error toast shows and the code below shows an empty result.
                    boolean translationRead = false;
                    try {
                        TranslateActivity translateActivity = (TranslateActivity) listener.activity;
                        // Reads data.translations[0].translatedText from the response; any later
                        // entries in translations are ignored.
                        translateActivity.currentPurchaseJson = json.getJSONObject("data");
                        translateActivity.savedLanguagesArray = translateActivity.currentPurchaseJson.getJSONArray("translations");
                        translateActivity.currentOptionJson = translateActivity.savedLanguagesArray.getJSONObject(0);
                        translateActivity.pendingText = translateActivity.currentOptionJson.getString("translatedText");
                        // Set as soon as the text is read. A JSONException from the
                        // detected-language lookup below therefore keeps the translation and shows
                        // no toast, but it also skips the entity decoding that follows.
                        translationRead = true;
                        if (translateActivity.speechFromProcessText || translateActivity.reverseAutoDetect) {
                            // Quote marks are stripped so the value can be matched against the
                            // language codes gathered below.
                            translateActivity.lastTranslation = translateActivity.currentOptionJson.getString("detectedSourceLanguage").replace("\"", "");
                        }
                        // Decode the HTML entities returned by the translation service
                        if (((TranslateActivity) listener.activity).pendingText.contains("&#39;")) {
                            TranslateActivity decoded = (TranslateActivity) listener.activity;
                            decoded.pendingText = decoded.pendingText.replace("&#39;", "'");
                        }
                        if (((TranslateActivity) listener.activity).pendingText.contains("&quot;")) {
                            TranslateActivity decoded = (TranslateActivity) listener.activity;
                            decoded.pendingText = decoded.pendingText.replace("&quot;", "\"");
                        }
                        if (((TranslateActivity) listener.activity).pendingText.contains("&amp;")) {
                            TranslateActivity decoded = (TranslateActivity) listener.activity;
                            decoded.pendingText = decoded.pendingText.replace("&amp;", "&");
                        }
                        if (((TranslateActivity) listener.activity).pendingText.contains("&lt;")) {
                            TranslateActivity decoded = (TranslateActivity) listener.activity;
                            decoded.pendingText = decoded.pendingText.replace("&lt;", "<");
                        }
                        if (((TranslateActivity) listener.activity).pendingText.contains("&gt;")) {
                            TranslateActivity decoded = (TranslateActivity) listener.activity;
                            decoded.pendingText = decoded.pendingText.replace("&gt;", ">");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!translationRead) {
                            ((TranslateActivity) listener.activity).pendingText = "";
                            Toast.makeText((TranslateActivity) listener.activity, ((TranslateActivity) listener.activity).getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Codes in the same order as activity.languages; spinner positions are used as
                    // indexes into this list below, so the spinners must list languages in this
                    // order.
                    ArrayList languageCodes = new ArrayList<>();
                    for (LanguageItem item : (ArrayList<LanguageItem>) ((TranslateActivity) listener.activity).languages) {
                        languageCodes.add(item.code);
                    }
                    // Both loading indicators are hidden whether the response succeeded or not.
                    if (((TranslateActivity) listener.activity).binding.inputLoading.isShown()) {
                        ((TranslateActivity) listener.activity).binding.inputLoading.setVisibility(View.GONE);
                    }
                    if (((TranslateActivity) listener.activity).binding.outputLoading.isShown()) {
                        ((TranslateActivity) listener.activity).binding.outputLoading.setVisibility(View.GONE);
                    }
                    TranslateActivity activity = (TranslateActivity) listener.activity;
                    // After auto-detection, the detected code selects the input language. An
                    // unknown code makes indexOf return -1, so get(-1) throws
                    // IndexOutOfBoundsException; neither the language nor the spinner changes, and
                    // the toast is shown instead.
                    if (activity.speechFromProcessText || activity.reverseAutoDetect) {
                        activity.fromProcessText = true;
                        activity.speechFromProcessText = false;
                        try {
                            activity.inputLanguageCode = (String) languageCodes.get(languageCodes.indexOf(activity.lastTranslation));
                            activity.binding.inputSpinner.setSelection(languageCodes.indexOf(activity.lastTranslation));
                        } catch (IndexOutOfBoundsException e2) {
                            TranslateActivity current = (TranslateActivity) listener.activity;
                            Toast.makeText(current, current.getString(R.string.language_not_found), Toast.LENGTH_SHORT).show();
                            e2.printStackTrace();
                        }
                    }
                    // When translatingFromInput is set, the result is written to the input pane,
                    // otherwise to the output pane. The speech language comes from that pane's
                    // spinner position.
                    if (activity.translatingFromInput) {
                        if (activity.binding.inputExpandable.isShown()) {
                            activity.binding.inputExpandable.setVisibility(View.GONE);
                        }
                        activity.binding.inputText.setVisibility(View.VISIBLE);
                        activity.binding.inputText.setText(activity.pendingText);
                        String language = (String) languageCodes.get(activity.binding.inputSpinner.getSelectedItemPosition());
                        int ttsResult = activity.setTtsLanguage(language);
                        // A result of -1 or -2 from setTtsLanguage marks speech as unavailable,
                        // which later leads to showTtsDialog instead of speaking.
                        activity.ttsUnavailable = ttsResult == -1 || ttsResult == -2;
                    } else {
                        if (activity.binding.outputExpandable.isShown()) {
                            activity.binding.outputExpandable.setVisibility(View.GONE);
                        }
                        activity.binding.outputText.setVisibility(View.VISIBLE);
                        activity.binding.outputText.setText(activity.pendingText);
                        String language = (String) languageCodes.get(activity.binding.outputSpinner.getSelectedItemPosition());
                        int ttsResult = activity.setTtsLanguage(language);
                        activity.ttsUnavailable = ttsResult == -1 || ttsResult == -2;
                    }
                    TextToSpeech textToSpeech = activity.textToSpeech;
                    // Speech still playing from earlier text is stopped before the new result may
                    // be spoken.
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        activity.textToSpeech.stop();
                    }
                    // Cleared only here, after the detected-language step and the TTS language
                    // choice above have both used it.
                    if (activity.reverseAutoDetect) {
                        activity.reverseAutoDetect = false;
                    }
                    // With the auto pronunciation preference on, the text now shown in the pane
                    // that received the result is spoken, or the TTS dialog appears when speech is
                    // unavailable.
                    if (MyApplication.preferences.getBoolean("auto_pronunciation_prefs", false)) {
                        if (activity.translatingFromInput) {
                            if (activity.ttsUnavailable) {
                                activity.showTtsDialog();
                            } else {
                                activity.speak(activity.binding.inputText.getText().toString());
                            }
                        } else if (activity.ttsUnavailable) {
                            activity.showTtsDialog();
                        } else {
                            activity.speak(activity.binding.outputText.getText().toString());
                        }
                    }
                    // Longer source texts make an interstitial ad more likely
                    if (((String) listener.sourceText).length() > 500) {
                        // unusedSizeA is used as a divisor for the random draw below, so a smaller
                        // value means a higher ad chance.
                        activity.unusedSizeA = 1;
                    } else if (((String) listener.sourceText).length() > 400) {
                        activity.unusedSizeA = 4;
                    } else if (((String) listener.sourceText).length() > 300) {
                        activity.unusedSizeA = 8;
                    } else if (((String) listener.sourceText).length() > 200) {
                        activity.unusedSizeA = 16;
                    } else if (((String) listener.sourceText).length() > 100) {
                        activity.unusedSizeA = 20;
                    } else {
                        activity.unusedSizeA = 99;
                    }
                    // random lies in 0..99, and an ad is chosen when it is a multiple of
                    // unusedSizeA. A divisor of 1 always matches; 4 matches 25 of the 100 values,
                    // 8 matches 13, 16 matches 7, 20 matches 5, and 99 matches 2 (0 and 99). For
                    // example, a 450-character source uses 4, about a one-in-four chance.
                    int random = (int) (Math.random() * 100.0d);
                    if (random % activity.unusedSizeA == 0) {
                        InterstitialAd interstitialAd = activity.interstitialAd;
                        // A loaded ad is shown and the auto-pronunciation check runs again. With
                        // no ad loaded, the check runs and then a new interstitial load is started
                        // with the configured ad unit string.
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                            if (MyApplication.preferences.getBoolean("auto_pronunciation_prefs", false)) {
                                if (activity.translatingFromInput) {
                                    if (activity.ttsUnavailable) {
                                        activity.showTtsDialog();
                                    } else {
                                        activity.speak(activity.binding.inputText.getText().toString());
                                    }
                                } else if (activity.ttsUnavailable) {
                                    activity.showTtsDialog();
                                } else {
                                    activity.speak(activity.binding.outputText.getText().toString());
                                }
                            }
                        } else {
                            if (MyApplication.preferences.getBoolean("auto_pronunciation_prefs", false)) {
                                if (activity.translatingFromInput) {
                                    if (activity.ttsUnavailable) {
                                        activity.showTtsDialog();
                                    } else {
                                        activity.speak(activity.binding.inputText.getText().toString());
                                    }
                                } else if (activity.ttsUnavailable) {
                                    activity.showTtsDialog();
                                } else {
                                    activity.speak(activity.binding.outputText.getText().toString());
                                }
                            }
                            activity.loadInterstitialAd(activity.getString(R.string.admob_interstitial));
                        }
                    } else {
                        // When no ad is chosen, the rating prompt is considered instead. Its
                        // singleton is created lazily with double-checked locking, and its
                        // thresholds and texts are assigned on every call.
                        if (rate.RatePrompt.instance == null) {
                            synchronized (rate.RatePrompt.class) {
                                if (rate.RatePrompt.instance == null) {
                                    rate.RatePrompt.instance = new rate.RatePrompt(activity);
                                }
                            }
                        }
                        rate.RatePrompt prompt = rate.RatePrompt.instance;
                        // The dialog needs at least 5 counted launches, 5 days since install and
                        // 14 days since the stored remind value.
                        prompt.installDays = 5;
                        prompt.launchTimes = 5;
                        prompt.remindInterval = 14;
                        rate.RateTexts texts = prompt.texts;
                        texts.titleRes = R.string.rate_title;
                        texts.messageRes = R.string.rate_message;
                        texts.positiveRes = R.string.rate_now;
                        texts.neutralRes = R.string.rate_later;
                        Context context = prompt.context;
                        // A stored value of 0 means no install date is set yet, so the current
                        // time is saved once, on the first counted result.
                        if (PreferenceStore.get(context).getLong("android_rate_install_date", 0L) == 0) {
                            SharedPreferences.Editor edit = PreferenceStore.get(context).edit();
                            edit.putLong("android_rate_install_date", new Date().getTime());
                            edit.apply();
                        }
                        // Each translation result that does not pick an ad counts as one launch.
                        int launchCount = PreferenceStore.get(context).getInt("android_rate_launch_times", 0) + 1;
                        SharedPreferences.Editor launchEditor = PreferenceStore.get(context).edit();
                        launchEditor.putInt("android_rate_launch_times", launchCount);
                        launchEditor.apply();
                        rate.RatePrompt current = rate.RatePrompt.instance;
                        Context promptContext = current.context;
                        // The dialog is shown only if the agree flag holds (true when unset) and
                        // the launch count has reached launchTimes; both elapsed-time checks below
                        // must also pass.
                        if (PreferenceStore.get(promptContext).getBoolean("android_rate_is_agree_show_dialog", true) && PreferenceStore.get(promptContext).getInt("android_rate_launch_times", 0) >= current.launchTimes) {
                            long installDate = promptContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L);
                            int installDays = current.installDays;
                            // 86400000 ms is one day, so with installDays 5 the limit is 432000000
                            // ms. This install date is read from the android_rate_pref_file
                            // preferences.
                            if (new Date().getTime() - installDate >= installDays * 86400000) {
                                long remindDate = promptContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0L);
                                int remindDays = current.remindInterval;
                                // A stored value of 0 makes the elapsed time the whole current
                                // epoch time, so this check passes when nothing has been recorded.
                                if (new Date().getTime() - remindDate >= remindDays * 86400000) {
                                    rate.RatePrompt dialogPrompt = rate.RatePrompt.instance;
                                    // No dialog is built for an activity that is finishing.
                                    if (!activity.isFinishing()) {
                                        // API levels 21 and 22 use the RateDialog style; other
                                        // levels pass 0, which makes the builder use the
                                        // activity's default alert dialog theme.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, Build.VERSION.SDK_INT >= 21 ? Build.VERSION.SDK_INT <= 22 ? R.style.RateDialog : 0 : 0);
                                        rate.RateTexts dialogTexts = dialogPrompt.texts;
                                        builder.setMessage(activity.getString(dialogTexts.messageRes));
                                        builder.setTitle(activity.getString(dialogTexts.titleRes));
                                        // Back and outside taps do not close it, so it closes
                                        // through one of its three buttons.
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(activity.getString(dialogTexts.positiveRes), new rate.RateClickListener(0, dialogTexts, activity));
                                        // The neutral and negative buttons share
                                        // DismissClickListener and are told apart by the 0 and 1
                                        // passed here.
                                        builder.setNeutralButton(activity.getString(dialogTexts.neutralRes), new rate.DismissClickListener(0, activity));
                                        builder.setNegativeButton(activity.getString(R.string.rate_no_thanks), new rate.DismissClickListener(1, activity));
                                        builder.create().show();
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs on every path of this case, including when no listener was set.
                request.finish();
                return;
            case 6:
                // Reads the completed future; any failure is passed to the callback and ends this
                // case before the success handling.
                TriggerCallback callback = (TriggerCallback) this.argument;
                try {
                    futures.FutureResults.getDone((concurrent.ObservableFuture) this.target);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped so the callback receives the task's own
                    // failure; other runtime exceptions and errors are passed as they are.
                    callback.a(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.a(e);
                    return;
                } catch (Error e) {
                    callback.a(e);
                    return;
                }
                zziz measurement = (zziz) callback.b;
                measurement.zzt();
                // The zzbh.zzcg check picks the branch. When it holds, the trigger's zzb value is
                // stored under key zzc in the array from zzk() and written back before the success
                // log. Otherwise only the "ran" message is logged. Both branches set h to false
                // and call l().
                if (measurement.zze().zza(zzbh.zzcg)) {
                    zzmu trigger = (zzmu) callback.a;
                    SparseArray triggers = measurement.zzk().e();
                    triggers.put(trigger.zzc, trigger.zzb);
                    measurement.zzk().a(triggers);
                    measurement.h = false;
                    measurement.i = 1;
                    measurement.zzj().zzc().zza("Successfully registered trigger URI", trigger.zza);
                    measurement.l();
                } else {
                    zzmu trigger = (zzmu) callback.a;
                    measurement.h = false;
                    measurement.l();
                    measurement.zzj().zzc().zza("registerTriggerAsync ran. uri", trigger.zza);
                }
                return;
            case 7:
                // Leaves the switch so the target runs after the thread priority is lowered.
                break;
            default:
                // Runs the current target, then keeps polling the dispatcher's queue on this same
                // thread until it is empty or the dispatcher takes the work back.
                int iterations = 0;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable error) {
                        // A failing task is passed to the error handlers and does not stop the
                        // loop, so the queued tasks still run.
                        ErrorHandlers.handle(EmptyContext.INSTANCE, error);
                    }
                    scheduling.BoundedDispatcher dispatcher = (scheduling.BoundedDispatcher) this.argument;
                    runnable = dispatcher.pollTask();
                    if (runnable != null) {
                        // Stored before any hand-back, so when this runnable is dispatched again,
                        // run() starts with this task that has not yet run.
                        this.target = runnable;
                        // After 16 tasks in a row, hand the worker back to the dispatcher if it asks for it
                        if (++iterations >= 16) {
                            TaskDispatcher taskDispatcher = dispatcher.dispatcher;
                            // iterations is never reset, so after the 16th task the dispatcher is
                            // asked after every further task.
                            if (taskDispatcher.isDispatchNeeded()) {
                                taskDispatcher.dispatch(dispatcher, this);
                                return;
                            }
                        }
                    } else {
                        // An empty queue ends the loop, and this runnable is not dispatched again.
                        return;
                    }
                }
        }
        // Run the task at background thread priority
        try {
            // Any Throwable from changing the priority is swallowed, so the task still runs at the
            // thread's current priority.
            android.os.Process.setThreadPriority(10);
        } catch (Throwable unused) {
        }
        ((Runnable) this.target).run();
    }

    @Override
    public String toString() {
        // Only type 6 gets a custom description: the class's simple name followed by one entry
        // holding the trigger callback. All other types fall back to Object.toString().
        if (this.type != 6) {
            return super.toString();
        }
        DescriptionBuilder builder = new DescriptionBuilder(getClass().getSimpleName());
        base.DescriptionEntry entry = new base.DescriptionEntry();
        ((base.DescriptionEntry) builder.last).next = entry;
        builder.last = entry;
        entry.value = (TriggerCallback) this.argument;
        return builder.toString();
    }
}
