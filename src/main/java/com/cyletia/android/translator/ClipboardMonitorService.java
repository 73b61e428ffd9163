/*
 * Service whose lifetime bounds a clipboard listener and a single-thread executor: onCreate
 * creates both, onDestroy releases both, and the listener is built with the service itself.
 */
package com.cyletia.android.translator;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import app.translator.support.ClipboardChangeListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens to the clipboard while the app runs and hands each new clip to a ClipboardTextTask.
 */
public class ClipboardMonitorService extends Service {
    public ClipboardManager clipboardManager;
    public ExecutorService executor;
    public ClipboardChangeListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        executor = Executors.newSingleThreadExecutor();
        listener = new ClipboardChangeListener(this);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before shutdown; shutdown stops new submissions but lets tasks
        // already queued finish.
        clipboardManager.removePrimaryClipChangedListener(listener);
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it runs only as a started service.
        return null;
    }
}
