/*
 * Dispatches an invocation by caseIndex. Case 0 calls finishWithCancel on
 * MotRetryActivationActivity with the activations and failed contacts. Any other index prepares
 * owner as a SQL statement on the SQLiteConnection argument. It binds the order id and the
 * parameter values as text, calls Z1 and closes the statement.
 */
package com.cytadex.app.mot.purchase

import androidx.sqlite.SQLiteConnection
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.model.MotActivationFailedContact

/** Callback whose action is selected by [caseIndex]. */
class MotRetryCallback(
    @JvmField val owner: Any,
    @JvmField val arg1: Any,
    @JvmField val items: Collection<*>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val activity = owner as MotRetryActivationActivity
                @Suppress("UNCHECKED_CAST")
                val activations = arg1 as List<MotActivation>
                @Suppress("UNCHECKED_CAST")
                val failedContacts = items as List<MotActivationFailedContact>
                activity.finishWithCancel(activations, failedContacts)
                return Unit
            }
            else -> {
                val query = owner as String
                val orderId = arg1 as String
                @Suppress("UNCHECKED_CAST")
                val paramValues = items as Collection<String>
                val conn = p1 as SQLiteConnection
                val statement = conn.prepare(query)
                try {
                    var index = 1
                    statement.bindText(index, orderId)
                    // Pre-increment places parameters after the order id: with orderId at 1,
                    // values [a, b] bind at 2 and 3.
                    paramValues.forEach { param -> statement.bindText(++index, param) }
                    statement.Z1()
                } finally {
                    // Closing in finally releases the statement even when binding throws.
                    statement.close()
                }
                return Unit
            }
        }
    }
}
