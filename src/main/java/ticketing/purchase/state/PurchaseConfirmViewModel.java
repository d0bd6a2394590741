/*
 * Submits a purchase as a chain of Play services tasks. A first step built from the shared
 * ExecutorHolder runs on the computation executor, and its result feeds a step that uses the
 * ticketing configuration and purchase result. A failure listener watches that chain, and a last
 * step runs on the main thread with this view model. The returned Task completes with what that
 * last step produces.
 */
package ticketing.purchase.state;

import app.dispatch3.TaggedDispatcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.impl.t0_2;

import app.callbacks3.MultiplexedCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.ticketing.purchase.PurchaseStepResult;

import java.util.concurrent.ExecutorService;

import app.resources9.ExecutorHolder;

import app.cytadex.adapters.ConvertingHandler;

import app.util3.Preconditions2;

import walletui.TicketingConfiguration;

public class PurchaseConfirmViewModel extends ViewModel {

    @NonNull
    public final SavedStateHandle savedState;

    public PurchaseConfirmViewModel(@NonNull SavedStateHandle savedState) {
        Preconditions2.checkNotNullWithMessage(savedState, "savedState");
        this.savedState = savedState;
    }

    @NonNull
    public final Task<String> submitPurchase(@NonNull TicketingConfiguration ticketingConfiguration,
                                             @NonNull PurchaseStepResult purchaseResult) {
        ExecutorHolder holder = ExecutorHolder.getInstance();
        ExecutorService executor = CytadexExecutors.COMPUTATION;
        // Each onSuccessTask step runs only if the one before it succeeded. The failure listener
        // only observes and does not recover, so an earlier failure skips the main-thread step,
        // and the returned task fails with that exception.
        return Tasks.call(executor, new t0_2(holder, 2))
                .onSuccessTask(executor, new MultiplexedCallback(16, ticketingConfiguration, purchaseResult))
                .addOnFailureListener(executor, new ConvertingHandler(13))
                .onSuccessTask(CytadexExecutors.MAIN_THREAD, new TaggedDispatcher(this, 29));
    }
}
