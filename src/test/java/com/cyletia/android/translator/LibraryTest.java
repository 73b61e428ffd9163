package com.cyletia.android.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.account.sync.AccountEventsFetcher;
import app.executor.DirectExecutor;
import app.task.EventRequest;
import app.task.PurchaseCallable;
import app.task.StringPair;
import app.task.TaskRunnable;

import billing.BillingLog;
import billing.BillingManager;
import billing.BillingService;

import dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertEquals(3, fetcher.toRequest().a_3);

        Thread[] ranOn = new Thread[1];
        DirectExecutor.instance.execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
        assertEquals("b", new StringPair(new base.PairBuilder("a", "b")).getSecond());
    }
}
