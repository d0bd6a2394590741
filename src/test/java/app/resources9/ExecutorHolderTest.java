/*
 * Tests the wallet caching of ExecutorHolder, built here from the application and a loader lambda
 * that counts its calls. loadWallet returns a Task; the result helper polls it until complete,
 * then drains the main looper before reading it. The first test shows a loaded wallet is reused
 * until invalidate, which also produces one update broadcast. The second shows that a load that
 * throws is not kept, so the next call loads again.
 */
package app.resources9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.ticketing.wallet.TicketWalletResult;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExecutorHolderTest {

    /**
     * Only the id and status vary; the server id, agency and other constructor arguments are fixed
     * because the tests compare ids and counts alone.
     */
    private static Ticket ticket(String id, Ticket.Status status) {
        return new Ticket(new TicketId(new ServerId(1), "agency", id), status, null, "Ticket " + id, null, null, 1000L, -1L);
    }

    /**
     * Polls with 5 ms sleeps instead of blocking on the task. It then idles the main looper so
     * callbacks posted there run before getResult, which throws if the task failed.
     */
    private static <T> T result(Task<T> task) throws InterruptedException {
        while (!task.isComplete()) {
            Thread.sleep(5);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return task.getResult();
    }

    @Test
    public void listsTheWalletKeepsItAndLoadsAgainOnceInvalidated() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        ExecutorHolder manager = new ExecutorHolder((CytadexAppApplication) RuntimeEnvironment.getApplication(), () -> {
            loads.incrementAndGet();
            return new TicketWalletResult(Arrays.asList(ticket("a", Ticket.Status.VALID), ticket("b", Ticket.Status.EXPIRED)));
        });
        AtomicInteger updates = new AtomicInteger();
        ExecutorHolder.registerReceiver(RuntimeEnvironment.getApplication(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.incrementAndGet();
            }
        });

        TicketWalletResult wallet = result(manager.loadWallet(false));
        // The order "a", "b" is the loader's list order, so the wallet keeps it.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(wallet.tickets.get(0).ticketId.id, wallet.tickets.get(1).ticketId.id));
        // assertSame, not equals: the second call must hand back the very object from the first,
        // and the count of 1 below shows the loader was not rerun.
        assertSame(wallet, result(manager.loadWallet(false)));
        assertEquals(1, loads.get());

        // invalidate leads to one update broadcast, delivered only once the main looper is idled.
        manager.invalidate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.get());
        // After invalidation the next load runs the loader again, taking the count from 1 to 2.
        result(manager.loadWallet(false));
        assertEquals(2, loads.get());
    }

    @Test
    public void aFailedLoadIsNotKept() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        ExecutorHolder manager = new ExecutorHolder((CytadexAppApplication) RuntimeEnvironment.getApplication(), () -> {
            // The first call moves loads from 0 to 1 and throws; the second sees 2 and returns one
            // ACTIVE ticket.
            if (loads.incrementAndGet() == 1) {
                throw new java.io.IOException("offline");
            }
            return new TicketWalletResult(Arrays.asList(ticket("a", Ticket.Status.ACTIVE)));
        });
        // The failed task is only waited on, not read, since getResult would throw for it.
        Task<TicketWalletResult> failed = manager.loadWallet(false);
        while (!failed.isComplete()) {
            Thread.sleep(5);
        }
        // Had the failure been kept, this call would get the failed task back and loads would stay
        // at 1.
        assertEquals(1, result(manager.loadWallet(false)).tickets.size());
        assertEquals(2, loads.get());
    }
}
