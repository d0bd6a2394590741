/*
 * Suspends until the holder's wallet load task finishes, returning its result or rethrowing its
 * exception. Cancelling the coroutine does not cancel the task itself.
 */
package app.resources9

import com.cytadex.ticketing.wallet.TicketWalletResult
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitWallet(itemLoader: ExecutorHolder): TicketWalletResult =
    suspendCancellableCoroutine { result ->
        val task = itemLoader.loadWallet(false)
        task.addOnSuccessListener(
            ResultSuccessListener(WalletResultCallback(result))
        ).addOnFailureListener {
            result.resumeWith(Result.failure(it))
        }
    }
