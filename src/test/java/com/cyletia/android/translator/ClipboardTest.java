/*
 * End-to-end test of clipboard translation. The application starts ClipboardMonitorService, and
 * copied text produces one notification. That notification's saved intent opens a
 * TranslateActivity, which shows the translation once text to speech reports success. After the
 * service is destroyed, new clips post nothing.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    @Test
    public void copiedTextIsOfferedAndItsNotificationTranslatesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application records the service start at launch, and the test then builds its own
        // instance to receive clipboard changes.
        assertEquals(ClipboardMonitorService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ServiceController<ClipboardMonitorService> service = Robolectric.buildService(ClipboardMonitorService.class).create();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A URI clip carries no text, so no notification may appear.
        clipboard.setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://images/1")));
        // Handling is asynchronous, and a fixed wait is used because the absence of a notification
        // cannot be polled for.
        Thread.sleep(200);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "The house is big."));
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();

        TranslateActivity activity = translateActivity(intent);
        // The init listener is fired with SUCCESS by hand before waiting for the Spanish output.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> ((TextView) activity.findViewById(R.id.output_text)).getText().toString().equals("La casa es grande."));

        service.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "Another text"));
        Thread.sleep(200);
        // After destroy the executor is shut down and the first notification still holds the
        // original text, so the later clip was not posted.
        assertTrue(service.get().executor.isShutdown());
        assertEquals("The house is big.", shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
