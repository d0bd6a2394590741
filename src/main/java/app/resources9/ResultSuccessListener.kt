/*
 * Adapts a Task success callback to WalletResultCallback, handing the loaded TicketWalletResult
 * straight on so awaitWallet can resume its coroutine.
 */
package app.resources9

import com.google.android.gms.tasks.OnSuccessListener
import com.cytadex.ticketing.wallet.TicketWalletResult

class ResultSuccessListener(
    private val callback: WalletResultCallback,
) : OnSuccessListener<TicketWalletResult> {

    override fun onSuccess(input: TicketWalletResult) {
        callback.invoke(input)
    }
}
