package com.cytadex.app.accessibility

import android.content.Context
import android.content.Intent
import app.accessibility.config.UserProfileAccessibilityConfig
import app.converter.PaymentAccountManager
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.data.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/**
 * The accessibility preferences' links to the rest of the app: the train-assistance link and the
 * notify-driver payment context come from the metro's configuration.
 */
class AccessibilityBridgeImpl(
    val context: Context,
    private val configurationRepository: ConfigurationRepository,
) : AccessibilityBridge {

    /**
     * The map's layer settings, which this would hide the micro-mobility layers in, are not in the
     * build; the trip plan already follows the stored setting through its own preferences.
     */
    override fun setHideFenteTixOn(isOn: Boolean) = Unit

    /** Blocks until the metro's configuration is read; callers run it off the main thread. */
    override fun getTrainAssistanceUrl(metroId: String): String? = runBlocking {
        configurationRepository.getConfigurationKey(metroId, UserProfileAccessibilityConfig.trainAssistanceDeepLink)
    }

    override fun getNotifyDriverPaymentContext(metroId: String): String? = runBlocking {
        configurationRepository.getConfigurationKey(metroId, UserProfileAccessibilityConfig.connectDriverPaymentContext)
    }

    /** The user's payment account's status in the context, as the payment account manager loads it; null when none loads. */
    override fun getPaymentAccountStatus(paymentContext: String): Flow<AccessibilityBridge.PaymentAccountStatus?> = flow {
        val account = runCatching { PaymentAccountManager.getInstance().getPaymentAccount(false).await() }.getOrNull()
        emit(account?.getPaymentContextStatus(paymentContext)?.let { AccessibilityBridge.PaymentAccountStatus.valueOf(it.name) })
    }

    /** Only the join row (no account, or one not connected in the context) opens it: the context's registration, as the wallet's join does. */
    override fun paymentAccountIntent(paymentContext: String): Intent =
        PaymentRegistrationActivity.createStartIntent(context, PaymentRegistrationType.REGISTRATION, paymentContext)
}
