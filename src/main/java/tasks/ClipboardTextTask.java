/*
 * Builds and posts one notification for a piece of copied text held by the service. run skips
 * empty input and makes sure the channel exists on Android 8 and later. It then wraps an
 * ACTION_PROCESS_TEXT intent for TranslateActivity in a PendingIntent and posts the notification
 * under a fixed id.
 */
package tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.cyletia.android.translator.ClipboardMonitorService;
import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

/**
 * Offers copied text for translation: a notification whose tap opens TranslateActivity with the
 * text as EXTRA_PROCESS_TEXT. A clip without text posts nothing.
 */
public final class ClipboardTextTask implements Runnable {
    public static final String CHANNEL_ID = "clipboard_translate";
    public static final int NOTIFICATION_ID = 7001;
    public final ClipboardMonitorService service;
    public final CharSequence text;

    public ClipboardTextTask(ClipboardMonitorService service, CharSequence text) {
        this.service = service;
        this.text = text;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true both for null and for length zero, so neither posts anything.
        if (TextUtils.isEmpty(text)) return;
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, service.getString(R.string.clipboard_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(service, TranslateActivity.class);
        intent.setAction(Intent.ACTION_PROCESS_TEXT);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap delivers the text of the latest posting.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.volume_up_on)
                .setContentTitle(service.getString(R.string.clipboard_translate))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // The fixed id makes each new clip replace the previous notification instead of adding
        // another one.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
