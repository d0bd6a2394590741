/*
 * Serves as three Task callbacks that share one ExecutorHolder: a completion listener that tells
 * the holder loading finished, a success listener that reacts to a receipt activation, and a
 * continuation that fetches recommended tickets. onSuccess and then cast their Any input to
 * ReceiptActivationResponse and RequestContext respectively. Each instance therefore belongs only
 * on tasks producing those types, and any other result type throws ClassCastException.
 */
package app.resources9

import config.AppConfiguration
import app.dispatch3.ReceiptActivationResponse
import app.dispatch3.ResponseRequest
import app.dispatch3.WalletTicketsResult
import app.listeners.CallbackAdapter
import app.cytadex.adapters.SwitchingFactory
import app.payment.ui.KindedCallback
import app.request.ImageRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.request.RequestContext
import walletui.TicketingConfigs

class RecommendedTicketsLoader(val manager: ExecutorHolder) : OnCompleteListener<Any?>,
    OnSuccessListener<Any>, SuccessContinuation<Any, Any> {

    override fun onComplete(task: Task<Any?>) {
        manager.notifyLoadComplete()
    }

    override fun onSuccess(result: Any) {
        // Returns without reloading the wallet when the response has no cached receipt or that
        // receipt has no ticket id.
        val ticketId = (result as ReceiptActivationResponse).cachedReceipt?.ticketId ?: return
        val holder = manager
        val task = holder.loadWallet(false)
        val executor = CytadexExecutors.COMPUTATION

        // Every step of this chain runs on the computation executor, and the final listener fires
        // only if the wallet load and both earlier steps succeed.
        task.onSuccessTask(executor, KindedCallback(ticketId, 11))
            .continueWithTask(executor, app.adapter.plugins.CallbackAdapter(9, holder, ticketId))
            .addOnSuccessListener(executor, CallbackAdapter(12, holder, ticketId))
    }

    override fun then(result: Any): Task<Any> {
        val context = result as RequestContext
        // Configuration comes from the data manager's "CONFIGURATION" part. A null part is handled
        // the same as the recommended tickets flag being off.
        var configuration = manager.application.dataManager.getPart("CONFIGURATION", false) as AppConfiguration?
        if (configuration != null && configuration.get(TicketingConfigs.RECOMMENDED_TICKETS_ENABLED)) {
            var tasks = CytadexExecutors.IO
                .let {
                    // Runs the recommended tickets request on the IO executor against a URI built
                    // from the secured server path and the recommended tickets API path, then maps
                    // the WalletTicketsResult on the computation executor. addOnFailureListener
                    // returns the same task, so a failed request still yields a failed task to the
                    // caller.
                    Tasks.call(
                        it,
                        ResponseRequest(
                            context,
                            ImageRequest.createServerUri(
                                context.context,
                                R.string.server_path_app_server_secured_url,
                                R.string.api_path_recommended_tickets,
                                "0",
                                context.session,
                                null
                            ),
                            WalletTicketsResult::class.java
                        )
                    )
                }
                .onSuccessTask(CytadexExecutors.COMPUTATION, MultiCallback(0))
                .addOnFailureListener(CytadexExecutors.COMPUTATION, SwitchingFactory(15))
            return tasks
        }
        // With no configuration or the flag off, the continuation succeeds at once with an empty
        // list instead of making a request.
        return Tasks.forResult(emptyList())
    }
}
