/*
 * Keeps one PaymentContextContactsRepository for each payment-context string, creating it on first
 * request and returning the same one afterwards. A receiver registered with PaymentAccountManager
 * at construction clears cachedContacts in every state when it fires. Both the lookup and the
 * clearing lock on this repository instance. FACTORY hands out the shared instance through
 * ContextSingletonHolder.
 */
package com.cytadex.payment.contacts

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.converter.PaymentAccountManager
import app.util3.ContextSingletonHolder

class PaymentAccountContactsRepository(application: Application) {
    init {
        PaymentAccountManager.register(application, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Locks the outer repository, the same monitor that @Synchronized getContextState
                // uses, so clearing and creating states cannot interleave.
                synchronized(this@PaymentAccountContactsRepository) {
                    contextStates.values.forEach { state ->
                        state.cachedContacts.set(null)
                    }
                }
            }
        })
    }

    private val contextStates: MutableMap<String, PaymentContextContactsRepository> = mutableMapOf()

    @Synchronized
    fun getContextState(paymentContext: String): PaymentContextContactsRepository {
        return contextStates.getOrPut(paymentContext) { PaymentContextContactsRepository(paymentContext) }
    }

    class Factory : ContextSingletonHolder<PaymentAccountContactsRepository, Application>() {
        override fun create(arg: Application): PaymentAccountContactsRepository {
            return PaymentAccountContactsRepository(arg)
        }
    }

    companion object {
        @JvmField
        val FACTORY: Factory = Factory()
    }
}
