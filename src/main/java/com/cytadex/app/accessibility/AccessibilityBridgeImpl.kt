package com.cytadex.app.accessibility

import android.content.Context
import android.content.Intent
import app.accessibility.config.UserProfileAccessibilityConfig
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.data.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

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

    /**
     * The payment accounts are not in the build, so the user has none in any context.
     */
    override fun getPaymentAccountStatus(paymentContext: String): Flow<AccessibilityBridge.PaymentAccountStatus?> = flowOf(null)

    /** The payment account screens are not in the build yet; with no account the row opens the context's registration. */
    override fun paymentAccountIntent(paymentContext: String): Intent =
        PaymentRegistrationActivity.createStartIntent(context, PaymentRegistrationType.REGISTRATION, paymentContext)
}
