package com.cytadex.data.accessibility

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/** What the accessibility preferences hand on to the rest of the app. */
interface AccessibilityBridge {
    fun setHideFenteTixOn(isOn: Boolean)

    /** The train-assistance link of the metro's configuration, or null where it gives none. */
    fun getTrainAssistanceUrl(metroId: String): String?

    /** The payment context of the metro's notify-driver service, or null where it gives none. */
    fun getNotifyDriverPaymentContext(metroId: String): String?

    /** The status of the user's payment account in the context, null while the user has none. */
    fun getPaymentAccountStatus(paymentContext: String): Flow<PaymentAccountStatus?>

    /** Opens the payment account of the context. */
    fun paymentAccountIntent(paymentContext: String): Intent

    enum class PaymentAccountStatus {
        INCOMPLETE,
        CONNECTED,
        DISCONNECTED,
        BLACKLIST,
    }
}
