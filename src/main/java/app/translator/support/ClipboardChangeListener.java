/*
 * When the primary clip changes, it takes the text of the clip's first item and runs a
 * ClipboardTextTask with it on the service's executor.
 */
package app.translator.support;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.cyletia.android.translator.ClipboardMonitorService;

import tasks.ClipboardTextTask;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardMonitorService service;

    public ClipboardChangeListener(ClipboardMonitorService clipboardMonitorService) {
        this.service = clipboardMonitorService;
    }

    @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
    public final void onPrimaryClipChanged() {
        ClipboardMonitorService clipboardMonitorService = this.service;
        ClipData primaryClip = clipboardMonitorService.clipboardManager.getPrimaryClip();
        // A null clip means there is nothing to handle, so the change is ignored.
        if (primaryClip != null) {
            // Only item 0 is read. getText() can be null for a clip that is not text, and it is
            // passed on as it is.
            ClipData.Item itemAt = primaryClip.getItemAt(0);
            clipboardMonitorService.executor.execute(new ClipboardTextTask(clipboardMonitorService, itemAt.getText()));
        }
    }
}
