/*
 * Function wrapper that resumes a suspended coroutine with a successful TicketWalletResult. It may
 * run at most once per continuation, since resuming twice throws.
 */
package app.resources9

import com.cytadex.ticketing.wallet.TicketWalletResult
import kotlinx.coroutines.CancellableContinuation

class WalletResultCallback(
    val continuation: CancellableContinuation<TicketWalletResult>,
) : Function1<TicketWalletResult, Unit> {
    override fun invoke(input: TicketWalletResult) {
        continuation.resumeWith(Result.success(input))
    }
}
