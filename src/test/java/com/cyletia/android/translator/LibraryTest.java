package com.cyletia.android.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.account.sync.AccountEventsFetcher;
import app.executor.DirectExecutor;
import app.task.EventRequest;
import app.task.PurchaseCallable;
import app.task.StringPair;
import app.task.TaskRunnable;
import app.translator.support.BackPressHandler;
import app.translator.support.ClickHandler;

import billing.BillingLog;
import billing.BillingManager;
import billing.BillingResults;
import billing.BillingService;

import com.google.android.gms.measurement.internal.TriggerCallback;
import com.google.android.gms.measurement.internal.zziz;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.welvarix.ssdk.D_2;
import com.welvarix.ssdk.E_2;
import com.welvarix.ssdk.Q_2;
import com.welvarix.ssdk.ces.a;
import com.welvarix.ssdk.ces.c_2;
import com.welvarix.ssdk.ces.d_2;

import concurrent.ObservableFuture;

import dispatch.TaskDispatcher;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.BoundedDispatcher;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static BillingManager connectedClient() {
        BillingManager client = new BillingManager(null, RuntimeEnvironment.getApplication(), null);
        client.service = new BillingService();
        client.state = 2;
        return client;
    }

    @Test
    public void timeoutTypesLogAndReportAServiceTimeout() {
        BillingManager client = connectedClient();
        List<EventRequest> results = new ArrayList<>();
        new TaskRunnable(3, client, (purchase.BillingResultListener) results::add).run();
        assertEquals(-3, results.get(0).responseCode);
        BillingLog log = client.events.get(client.events.size() - 1);
        assertEquals(24, log.reason);
        assertEquals(3, log.operation);
    }

    @Test
    public void lateFutureIsCancelledAndRunsItsFallbackButAFinishedOneDoesNot() {
        AtomicInteger fallbacks = new AtomicInteger();
        CompletableFuture<Object> late = new CompletableFuture<>();
        new TaskRunnable(4, late, (Runnable) fallbacks::incrementAndGet).run();
        assertTrue(late.isCancelled());
        assertEquals(1, fallbacks.get());
        new TaskRunnable(4, CompletableFuture.completedFuture(1), (Runnable) fallbacks::incrementAndGet).run();
        assertEquals(1, fallbacks.get());
    }

    @Test
    public void workerLoopRunsQueuedTasksPastAThrowingOneAndYieldsAfterSixteen() {
        List<Runnable> handedBack = new ArrayList<>();
        TaskDispatcher base = new TaskDispatcher() {
            public boolean isDispatchNeeded() {
                return true;
            }

            public void dispatch(Object context, Runnable block) {
                handedBack.add(block);
            }
        };
        BoundedDispatcher dispatcher = new BoundedDispatcher(base, 1);
        AtomicInteger ran = new AtomicInteger();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> ran.addAndGet(100));
        dispatcher.dispatch(null, () -> {
            throw new IllegalStateException("fails");
        });
        for (int i = 0; i < 20; i++) dispatcher.dispatch(null, ran::incrementAndGet);
        handedBack.remove(0).run();
        assertEquals(100 + 15, ran.get());
        assertEquals(1, handedBack.size());
        handedBack.remove(0).run();
        assertEquals(100 + 20, ran.get());
        assertTrue(handedBack.isEmpty());
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void purchaseCallableAsksTheServiceForTheAppsPackage() throws Exception {
        BillingManager client = connectedClient();
        Bundle known = (Bundle) new PurchaseCallable(client, 3, "ads_free_for_year", "subs", null, null).call();
        assertEquals(0, known.getInt("RESPONSE_CODE"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), known.getString("packageName"));
        assertEquals(4, ((Bundle) new PurchaseCallable(client, 3, "unknown", "subs", null, null).call()).getInt("RESPONSE_CODE"));
    }

    @Test
    public void accountFetcherDecodesPackedCharsAndSmallHelpersDoTheirPart() {
        AccountEventsFetcher fetcher = new AccountEventsFetcher();
        fetcher.accountName = "A\uD801\u0001";
        assertEquals('A', fetcher.readChar());
        assertEquals((0xD801 & 8191) | (1 << 13), fetcher.readChar());
        assertEquals(3, fetcher.eventIndex);
        assertEquals(3, fetcher.toRequest().index);

        Thread[] ranOn = new Thread[1];
        DirectExecutor.instance.execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
        assertEquals("b", new StringPair(new base.PairBuilder("a", "b")).getSecond());
    }

    @Test
    public void measurementTriggerIsStoredWhenEnabledAndAFailureIsPassedOn() {
        zziz measurement = new zziz();
        ObservableFuture<Object> done = new ObservableFuture<>();
        done.complete("ok");
        TriggerCallback callback = new TriggerCallback(new zzmu("https://example.test/t", 7L, 3), measurement);
        new TaskRunnable(6, done, callback).run();
        assertEquals(7L, measurement.zzk().e().get(3));
        assertEquals(1, measurement.i);
        assertTrue(new TaskRunnable(6, done, callback).toString().equals("TaskRunnable{TriggerCallback{https://example.test/t}}"));

        ObservableFuture<Object> failed = new ObservableFuture<>();
        IllegalStateException cause = new IllegalStateException("no service");
        failed.completeExceptionally(cause);
        new TaskRunnable(6, failed, callback).run();
        assertTrue(measurement.zzj().messages.get(measurement.zzj().messages.size() - 1).contains("no service"));
    }

    @Test
    public void purchaseUpdateGoesToTheListenerOrIsDropped() {
        BillingManager client = connectedClient();
        client.broadcastManager.listener = null;
        new TaskRunnable(2, client, BillingResults.userCanceled).run();
        int[] ran = new int[1];
        new TaskRunnable(7, (Runnable) () -> ran[0]++, null).run();
        assertEquals(1, ran[0]);
    }

    @Test
    public void clickHandlerModesActOnTheirTargets() {
        Context context = RuntimeEnvironment.getApplication();
        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate();
        clear.editText = new EditText(context);
        clear.endIcon = new View(context);
        clear.editText.setText("abc");
        new ClickHandler(2, clear).onClick(null);
        assertEquals("", clear.editText.getText().toString());
        assertEquals(View.GONE, clear.endIcon.getVisibility());

        PasswordToggleEndIconDelegate password = new PasswordToggleEndIconDelegate();
        EditText field = new EditText(context);
        password.f = field;
        password.endIcon = new CheckBox(context);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(2);
        new ClickHandler(4, password).onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(2, field.getSelectionEnd());
        assertTrue(password.endIcon.isChecked());
        new ClickHandler(4, password).onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void ownerBackHandlerPopsWhenEnabledElseHandsBackOn() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        manager.mOnBackPressedCallback.enabled = true;
        new BackPressHandler(manager).onBackAction();
        assertFalse(activity.isFinishing());
        manager.mOnBackPressedCallback.enabled = false;
        new BackPressHandler(manager).onBackAction();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceSdkInitialisesOnceAnswersPropertiesAndReportsByRegion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        c_2 collector = c_2.a(context, "key", 0, 5, 9);
        assertEquals(0, c_2.e());
        assertSame(collector, c_2.a(context, "other", 1, 1, 1));
        assertEquals("key", c_2.c());
        assertFalse(context.getSharedPreferences("ssdk", 0).getString("iid", "").isEmpty());

        int changes = Q_2.changes;
        collector.c("gaid-1");
        collector.c("gaid-1");
        assertEquals(changes + 1, Q_2.changes);
        assertEquals("[]", a.njss(124, null));
        Map<String, Object> extras = new HashMap<>();
        extras.put("check_clz", "java.lang.String//no.such.Clazz");
        collector.a(extras);
        assertTrue(((String) collector.a(133, null)).contains("check_clz"));
        collector.b();

        D_2.lastReport = null;
        new d_2(context, "tag").run();
        String report = new String(D_2.lastReport, StandardCharsets.UTF_8);
        assertTrue(report.contains("159=[java.lang.String];"));
        assertTrue(report.contains("111=gaid-1;"));
        assertTrue(report.endsWith("tag"));
        D_2.lastReport = null;
        E_2.a = 7;
        new d_2(context, "tag").run();
        assertNull(D_2.lastReport);
        E_2.a = 0;
    }
}
