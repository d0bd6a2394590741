/*
 * Builds the state of a summary screen that prices activations for the user, chosen contacts and
 * anonymous passengers. Five flows (configuration, contact prices, payment account, anonymous
 * count and user prices) feed combine, which calls calculateUiState with each emission and also
 * reads the mutable intent property, giving an Entrance or Exit state with totals.
 * fetchContactsPrices and fetchMainUserPrice launch server requests in viewModelScope and write
 * into those flows; a failed request is only logged, so earlier values stay. The payment account
 * is reloaded when paymentAccountFlow is subscribed and on each broadcast, and the receiver stays
 * registered only while that flow is being collected.
 */
package com.cytadex.app.mot.purchase

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.converters.ConfigKeys
import com.cytadex.app.DrawableResources2
import com.cytadex.app.PluralIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.mot.model.GetPricesIntent
import com.cytadex.app.mot.model.MotActivationPrice
import com.cytadex.app.mot.model.PaymentContactActivationPrice
import com.cytadex.app.mot.model.toMvGetPricesIntent
import com.cytadex.commons.request.execute
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.extension.requestContext2
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.transit.TransitType
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetContactsPricesRequest
import config.AppConfiguration
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.Logger
import motconfig.MotConfigKeys
import app.mot.activation.ContactsPricesRequest
import app.mot.activation.ContactsPricesResponse
import app.mot.activation.PriceRequest
import app.converter.PaymentAccountManager
import com.cytadex.payment.account.model.PaymentAccountProfile
import app.util3.StringUtils2
import java.math.BigDecimal

private const val TAG = "MotPricesSummaryViewModel"

class MotPricesSummaryViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * A plain property, not a flow: setting it does not emit a new uiState, and the new value is
     * only read when one of the combined flows next emits.
     */
    var intent: GetPricesIntent? = null

    /**
     * A failed read gives null, so calculateUiState must treat the configuration as optional.
     */
    val configuration: Flow<AppConfiguration?> = getAppDataPartFlow<AppConfiguration>("CONFIGURATION").map { it.getOrNull() }

    /**
     * Starts empty, so until fetchContactsPrices succeeds no contact rows are shown and contacts
     * add nothing to the totals.
     */
    val contactPrices: MutableStateFlow<List<PaymentContactActivationPrice>> = MutableStateFlow(emptyList())

    /**
     * Each broadcast reloads the account on viewModelScope, off the receiver's callback.
     */
    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch {
                updatePaymentAccount()
            }
        }
    }

    val paymentAccount: MutableStateFlow<PaymentAccount?> = MutableStateFlow(null)
    /**
     * Each collection registers the receiver in onStart and unregisters it in onCompletion, which
     * also runs on cancellation, so the receiver is registered only while a collector is active;
     * onSubscription triggers one reload per subscription.
     */
    val paymentAccountFlow: Flow<PaymentAccount?> = paymentAccount
        .onSubscription {
            viewModelScope.launch { updatePaymentAccount() }
        }
        .onStart {
            PaymentAccountManager.register(getApplication<Application>(), paymentAccountUpdatesReceiver)
        }
        .onCompletion {
            PaymentAccountManager.unregister(getApplication<Application>(), paymentAccountUpdatesReceiver)
        }

    /**
     * Written by fetchContactsPrices before its request starts, so the count shows even if the
     * price request fails.
     */
    val anonymousCount = MutableStateFlow(0)
    /**
     * Null until fetchMainUserPrice succeeds; until then calculateUiState falls back to prices
     * from intent.
     */
    val userPrices = MutableStateFlow<UserPrices?>(null)

    /**
     * combine emits only after every source has emitted once; the StateFlows do so right away, but
     * configuration depends on getAppDataPartFlow.
     */
    val uiState: Flow<MotPricesSummaryViewModel.UiState> = combine(
        configuration,
        contactPrices,
        paymentAccountFlow,
        anonymousCount,
        userPrices,
        ::calculateUiState,
    )

    private fun calculateUiState(
        config: AppConfiguration?,
        pricesState: List<PaymentContactActivationPrice>,
        account: PaymentAccount?,
        anonCount: Int,
        prices: UserPrices?,
    ): UiState {
        // Prices from the server win; otherwise the intent's own price is used, and with both null
        // every total below stays null.
        val mainUserActivationPrice = prices?.mainUserPrice ?: intent?.price
        // Without server prices, the anonymous price is built from the intent's fullPrice alone,
        // passed for both of the first two arguments.
        val anonymousActivationPrice = prices?.anonymousUserPrice
            ?: intent?.price?.let { MotActivationPrice(it.fullPrice, it.fullPrice, emptyList()) }

        val mainActivationInfo = run {
            ActivationInfo(
                title = app.getString(StringResourceIds.payment_mot_passenger_my_ticket),
                // The account's personal details hold no name (its answer gives the e-mail only).
                name = null,
                subtitle = buildSubtitle(intent),
                icon = DrawableResources2.ic_user_24_on_surface_emphasis_low,
                price = mainUserActivationPrice,
                mostSevereProfileStatus = account?.profiles?.maxByOrNull { it.sortKey }?.certificateStatus,
            )
        }

        // Each PaymentContactActivationPrice is destructured into its contact and its price, and
        // every row gets the same subtitle as the main user.
        val contactsActivationInfo = pricesState.map { (contact, price) ->
            ActivationInfo(
                contactId = contact.id,
                title = contact.personalInfo.displayName,
                name = contact.personalInfo.displayName,
                subtitle = buildSubtitle(intent),
                icon = DrawableResources2.ic_general_rider_24_on_surface_emphasis_low,
                price = price,
                mostSevereProfileStatus = contact.additionalInfo?.profiles?.filterIsInstance<PaymentAccountProfile>()?.maxByOrNull { it.sortKey }?.certificateStatus,
            )
        }

        // Null unless both the main and the anonymous amounts are known. Contacts with no price
        // are dropped, and the sum uses the main price's currency code. Example: main 10.00,
        // anonymous 4.00 with anonCount 2, and contacts 6.00 and 5.00 give 10.00 + 8.00 + 11.00 =
        // 29.00.
        val totalPrice = mainUserActivationPrice?.amount?.let { mainTotalPrice ->
            anonymousActivationPrice?.amount?.let { anonTotalPrice ->
                val anonPriceAccumulated = CurrencyAmount.multiply(anonCount, anonTotalPrice)
                val main = CurrencyAmount.add(mainTotalPrice, anonPriceAccumulated)
                val contacts = CurrencyAmount.sum(
                    mainTotalPrice.currencyCode,
                    contactsActivationInfo.mapNotNull { it.price?.amount },
                )
                CurrencyAmount.add(main, contacts)
            }
        }

        // Same steps as totalPrice but with fullPrice values, so the screen can show both figures
        // side by side.
        val fullPrice = mainUserActivationPrice?.fullPrice?.let { mainTotalPrice ->
            anonymousActivationPrice?.fullPrice?.let { anonTotalPrice ->
                val anonPriceAccumulated = CurrencyAmount.multiply(anonCount, anonTotalPrice)
                val main = CurrencyAmount.add(mainTotalPrice, anonPriceAccumulated)
                val contacts = CurrencyAmount.sum(
                    mainTotalPrice.currencyCode,
                    contactsActivationInfo.mapNotNull { it.price?.fullPrice },
                )
                CurrencyAmount.add(main, contacts)
            }
        }

        // Computed only when a total exists. It folds the contacts' statuses with maxOf, by the
        // statuses' natural order, starting from the main user's status or NONE.
        val mostSevereStatusIcon = totalPrice?.let {
            contactsActivationInfo.mapNotNull { it.mostSevereProfileStatus }
                .fold(mainActivationInfo.mostSevereProfileStatus ?: PaymentCertificateStatus.NONE) { a, b ->
                    maxOf(a, b)
                }
        }

        // A null intent takes the Entrance branch.
        return if (intent?.isExitScreen == true) {
            UiState.Exit(
                mainUserActivationInfo = mainActivationInfo,
                contactsActivationInfo = contactsActivationInfo,
                mostSevereStatusIcon = mostSevereStatusIcon,
                fullPrice = fullPrice,
                totalPrice = totalPrice,
            )
        } else {
            // For non-train intents, including a null intent, both flags are true. For a train,
            // adding passengers needs ADDITIONAL_PASSENGER_CONFIG to be present and
            // ADDITIONAL_PASSENGER_ON_TRAIN_ENABLED to be true.
            val addPassengerEnabled = config?.get(MotConfigKeys.ADDITIONAL_PASSENGER_CONFIG) != null ||
                intent?.vehicleType != TransitType.VehicleType.TRAIN
            val additionalPassengerEnabled = intent?.vehicleType != TransitType.VehicleType.TRAIN ||
                config?.get(ConfigKeys.ADDITIONAL_PASSENGER_ON_TRAIN_ENABLED) == true
            // Anonymous passengers are turned off only for trains.
            val isAnonymousSupported = intent?.vehicleType != TransitType.VehicleType.TRAIN
            UiState.Entrance(
                mainUserActivationInfo = mainActivationInfo,
                contactsActivationInfo = contactsActivationInfo,
                anonymousActivationInfo = ActivationInfo(
                    title = app.getString(StringResourceIds.multi_additional_passenger_anon),
                    subtitle = buildSubtitle(intent),
                    icon = DrawableResources2.ic_general_rider_24_on_surface_emphasis_low,
                    price = anonymousActivationPrice,
                ),
                anonymousCount = anonCount,
                mostSevereStatusIcon = mostSevereStatusIcon,
                isAnonymousSupported = isAnonymousSupported,
                isAddPassengerEnabled = (addPassengerEnabled && additionalPassengerEnabled),
                totalPrice = totalPrice,
                fullPrice = fullPrice,
                validateTextResId = if (totalPrice?.amount?.compareTo(BigDecimal.ZERO) == 0) {
                    // When the amount to be paid is zero, the validate button shows a "free" text.
                    PluralIds.payment_mot_passenger_free
                } else {
                    // Otherwise, the validate button will show the pay text options.
                    PluralIds.payment_mot_passenger_pay
                },
            )
        }
    }

    /**
     * Entrance carries the anonymous row, the count and the add-passenger flags; Exit has none of
     * these and a fixed button text.
     */
    sealed interface UiState {

        data class Entrance(
            val mainUserActivationInfo: ActivationInfo,
            val contactsActivationInfo: List<ActivationInfo>,
            val anonymousActivationInfo: ActivationInfo,
            val anonymousCount: Int,
            val mostSevereStatusIcon: PaymentCertificateStatus?,
            val isAnonymousSupported: Boolean,
            val isAddPassengerEnabled: Boolean,
            val fullPrice: CurrencyAmount?,
            val totalPrice: CurrencyAmount?,
            val validateTextResId: Int,
        ) : UiState

        data class Exit(
            val mainUserActivationInfo: ActivationInfo,
            val contactsActivationInfo: List<ActivationInfo>,
            val mostSevereStatusIcon: PaymentCertificateStatus?,
            val fullPrice: CurrencyAmount?,
            val totalPrice: CurrencyAmount?,
            val validateTextResId: Int = PluralIds.payment_mot_passenger_exit_ticket,
        ) : UiState

    }

    /**
     * Fetches activation prices for the given contacts from the server
     * and publishes them in [contactPrices].
     */
    fun fetchContactsPrices(
        contactIds: List<String>,
        anonymousCount: Int,
        intent: GetPricesIntent,
    ) {
        viewModelScope.launch {
            Logger.d(TAG, "fetchContactsPrices: start with ${contactIds.size} contacts")
            // The qualifier is needed because the parameter of the same name shadows the property.
            // The intent argument only shapes the request, and the intent property is not changed
            // here.
            this@MotPricesSummaryViewModel.anonymousCount.value = anonymousCount
            val request = ContactsPricesRequest(
                getApplication<Application>().requestContext2,
                StringResourceIds.server_path_app_server_secured_url,
                StringResourceIds.api_path_get_contacts_prices,
                true,
                ContactsPricesResponse::class.java,
            )
            request.thriftRequest = MVPTBGetContactsPricesRequest(
                intent.toMvGetPricesIntent(),
                contactIds,
            )
            try {
                // A response with null contactPrices throws here and is caught below, so the list
                // keeps its previous value.
                val contactPricesResult = execute(request).contactPrices!!
                contactPrices.value = contactPricesResult
                Logger.d(TAG, "fetchContactsPrices: got ${contactPricesResult.size} prices")
            } catch (e: Exception) {
                Logger.e(TAG, e, "fetchContactsPrices: error")
            }
        }
    }

    /**
     * Fetches the main user and anonymous passenger prices from the server.
     * Results are published in [userPrices].
     */
    fun fetchMainUserPrice(intent: GetPricesIntent) {
        viewModelScope.launch {
            try {
                val request = PriceRequest(getApplication<Application>().requestContext2, intent)
                val response = execute(request)
                // Both prices must be present, or the `!!` throws and nothing is published, since
                // a half-filled UserPrices would mix server prices with the intent's fallback.
                userPrices.value = UserPrices(
                    mainUserPrice = response.mainUserPrice!!,
                    anonymousUserPrice = response.anonymousPrice!!,
                )
                Logger.d(TAG, "fetchMainUserPrice: success")
            } catch (e: Exception) {
                Logger.e(TAG, e, "fetchMainUserPrice: error")
            }
        }
    }

    private suspend fun updatePaymentAccount() {
        // Any failure, including a failed task, sets the account to null, which clears the main
        // user's status in the state.
        paymentAccount.value = runCatching {
            PaymentAccountManager.getInstance().getPaymentAccount(false).await()
        }.getOrNull()
    }

    /**
     * Only bus intents get a subtitle: the region's name. (It also gave the journey's distance, but
     * no source holds the scanned fare's journey.)
     */
    private fun buildSubtitle(intent: GetPricesIntent?): CharSequence? = when (intent) {
        is GetPricesIntent.GetPricesBusIntent -> intent.activationFare.let { activationFare ->
            StringUtils2.joinNonEmpty(
                StringUtils2.DELIMITER,
                activationFare.regionFare.region?.name,
            )
        }
        else -> null
    }
}
