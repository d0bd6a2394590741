/*
 * Wraps one captured string that each callback uses in a different role. It serves as a
 * JsonIOException message, as scanned barcode text, as the response id in a completion log, and as
 * the value passed with CONNECTED when rebuilding a payment account.
 */
package app.barcode

import app.listeners.CallbackInvoker
import logging.Logger
import app.util3.ItemPredicate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonIOException
import com.google.gson.internal.g_2
import com.cytadex.CytadexFragment2
import com.cytadex.barcode.Barcode
import com.cytadex.barcode.scan.BarcodeScannerFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import notifydriver.NotifyDriverActionBase

class PostPurchaseCallback(val text: String?) : ItemPredicate<Any?>, g_2<Any?>, OnCompleteListener<Any?>,
    SuccessContinuation<Any?, Any?> {

    /**
     * Never returns; it always throws JsonIOException carrying the text, which may be null.
     */
    override fun d(): Any? {
        throw JsonIOException(text)
    }

    override fun invoke(input: Any?): Boolean {
        val fragment: CytadexFragment2<*> = input as BarcodeScannerFragment
        val barcode = Barcode(text)
        fragment.notifyCallback(BarcodeScannerFragment.Listener::class.java, CallbackInvoker(barcode, 16))
        return true
    }

    /**
     * Logs both outcomes. task.exception is null on success, and isSuccess fills the second
     * placeholder of the message.
     */
    override fun onComplete(task: Task<Any?>) {
        Logger.logException(
            "PurchaseCartViewModel",
            task.exception,
            "onPostPurchaseCompletedResult: responseId=%1\$s, isSuccess=%2\$s",
            text,
            task.isSuccessful
        )
    }

    override fun then(input: Any?): Task<Any?> {
        val paymentAccount = input as PaymentAccount
        val defaultIndex = NotifyDriverActionBase.DEFAULT_INDEX
        return Tasks.forResult<Any?>(
            PaymentAccount.withContextStatuses(
                paymentAccount,
                text,
                PaymentAccountContextStatus.CONNECTED
            )
        )
    }
}
