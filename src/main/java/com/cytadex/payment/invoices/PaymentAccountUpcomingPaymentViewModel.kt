/*
 * Builds the state for an upcoming-payment screen from two streams: results of an invoice request,
 * and the account's discount profiles. Each stream loads once when it is first collected, and
 * reloads whenever its broadcast receiver fires. Each stream registers its receiver when
 * collection starts and unregisters it when collection ends. uiState combines the latest values of
 * both streams through calculateUiState. It maps any thrown error to an Error state and keeps the
 * streams running for five seconds after the last subscriber leaves.
 */
package com.cytadex.payment.invoices

import app.converter.PaymentAccountManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.payment.invoices.InvoiceList
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.payment.account.model.PaymentProfile
import com.cytadex.payment.invoices.model.InvoicePeriod
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.util.CurrencyAmount
import java.math.BigDecimal
import java.util.Calendar
import java.util.Formatter
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import payment.BillingInfoRequest
import app.resources.DrawableIds
import app.resources.StringIds
import app.adapter.plugins.WalletManager

/**
 * Holds no invoice data of its own; every value the UI sees passes through refreshRequests or
 * eligibleProfiles and then calculateUiState.
 */
class PaymentAccountUpcomingPaymentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A shared flow with no replay, so an emission reaches only collectors already subscribed;
     * this is why the first load is started from onSubscription rather than earlier.
     */
    private val refreshRequests = MutableSharedFlow<Result<InvoiceList>>()
    /**
     * Starts empty, so the first Show state can appear before the account has loaded, with no
     * discount profiles yet.
     */
    private val eligibleProfiles = MutableStateFlow<List<PaymentProfile>>(emptyList())

    private val walletUpdatesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch {
                // Failures are caught into a Result instead of crashing the coroutine, and are
                // rethrown later by getOrThrow in calculateUiState.
                val invoices = kotlin.runCatching { sendAccountInvoicesRequest() }
                refreshRequests.emit(invoices)
            }
        }
    }

    private val paymentAccountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch {
                // A failed call or null profiles gives an empty list; only non-default profiles
                // whose certificate is APPROVED or PENDING are kept.
                eligibleProfiles.value =
                    runCatching { PaymentAccountManager.get().getPaymentAccount(false).await() }
                        .getOrNull()
                        ?.let { opStatus ->
                            opStatus.profiles
                                ?.filter {
                                    !it.details.isDefault && (it.certificateStatus == PaymentCertificateStatus.APPROVED || it.certificateStatus == PaymentCertificateStatus.PENDING)
                                }
                                ?.map { it.details.profile }
                        }
                        .orEmpty()
            }
        }
    }

    private val invoicesFlow = refreshRequests
        .onSubscription {
            // The first request runs in its own coroutine and emits after this collector has
            // subscribed, so the result is not lost to the no-replay flow.
            viewModelScope.launch {
                val invoices = kotlin.runCatching { sendAccountInvoicesRequest() }
                refreshRequests.emit(invoices)
            }
        }
        .onStart {
            // onStart pairs with onCompletion, which also runs on cancellation, so the wallet
            // receiver stays registered only while uiState's upstream is collected.
            WalletManager.registerReceiver(
                getApplication<Application>(),
                walletUpdatesReceiver,
                WalletCategory.ACTIVE
            )
        }
        .onCompletion {
            WalletManager.unregisterReceiver(getApplication<Application>(), walletUpdatesReceiver)
        }

    private val profileFlow = eligibleProfiles
        .onSubscription {
            // Same loading and filtering as paymentAccountReceiver, run once per subscription so
            // profiles load without waiting for a broadcast.
            viewModelScope.launch {
                eligibleProfiles.value =
                    runCatching { PaymentAccountManager.get().getPaymentAccount(false).await() }
                        .getOrNull()
                        ?.let { opStatus ->
                            opStatus.profiles
                                ?.filter {
                                    !it.details.isDefault && (it.certificateStatus == PaymentCertificateStatus.APPROVED || it.certificateStatus == PaymentCertificateStatus.PENDING)
                                }
                                ?.map { it.details.profile }
                        }
                        .orEmpty()
            }
        }
        .onStart {
            PaymentAccountManager.registerReceiver(getApplication<Application>(), paymentAccountReceiver)
        }
        .onCompletion {
            PaymentAccountManager.unregisterReceiver(getApplication<Application>(), paymentAccountReceiver)
        }


    val uiState: StateFlow<UpcomingPaymentState>

    init {
        // combine emits only after both streams have a value; profileFlow always has one, so the
        // first invoice result drives the first Show. WhileSubscribed(5000) keeps both receivers
        // and the last state alive for 5 s, so a quick resubscribe does not restart the request.
        uiState = invoicesFlow.combine(profileFlow, ::calculateUiState)
            .catch { error -> emit(UpcomingPaymentState.Error(error)) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = UpcomingPaymentState.Loading
            )
    }

    /**
     * Builds a billing request and clears its cache indicator before execution. The guard throws
     * when the request already has a connection, because the indicator can no longer be set once
     * the connection is open.
     */
    private suspend fun sendAccountInvoicesRequest(): InvoiceList {
        val app = getApplication<Application>()
        val request = BillingInfoRequest(app.requestContext2)
        if (request.connection != null) {
            throw IllegalStateException("Can't set the cache indicator after the connection has been opened")
        }
        request.cacheIndicator = false
        return request.execute().statement
    }


    private fun calculateUiState(
        invoicesResult: Result<InvoiceList>,
        profiles: List<PaymentProfile>,
    ): UpcomingPaymentState {
        // A failed request throws here, ends the combined flow, and becomes
        // UpcomingPaymentState.Error through catch.
        val invoices = invoicesResult.getOrThrow()

        val invoicesSummary = invoices.summary
        val paidAmount = invoicesSummary.fullPrice
        val period: InvoicePeriod = invoicesSummary.period
        // Savings are fullPrice minus price, e.g. 30.00 − 22.50 = 7.50. The result is shown in
        // price's currency, and only when strictly positive, since BigDecimal.compareTo returns 1
        // only for greater.
        val realAmount = paidAmount.amount.subtract(invoicesSummary.price.amount)
        val savedAmount = when (realAmount.compareTo(BigDecimal.ZERO)) {
            1 -> CurrencyAmount(invoicesSummary.price.currency, realAmount)
            else -> null
        }
        // compareTo ignores scale, so a price of 0.00 counts as zero and picks the zero-price
        // image.
        val imageId =
            if (invoicesSummary.price.amount.compareTo(BigDecimal.ZERO) > 0) DrawableIds.mot_my_bills_img else DrawableIds.mot_my_bills_zero_price

        val app = getApplication<Application>()
        val title: String
        val utc = TimeZone.getTimeZone("UTC")
        val startDate = invoicesSummary.startMillis
        // The title is formatted in UTC, so the shown day or month does not shift with the
        // device's time zone.
        title = when (period) {
            InvoicePeriod.DAY -> DateUtils.formatDateRange(
                app,
                Formatter(),
                startDate,
                startDate,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE,
                utc.id
            ).toString()

            InvoicePeriod.MONTH -> {
                // The range ends one millisecond before the following month starts
                val calendar = Calendar.getInstance(utc)
                // Example: a start of 1 March 00:00 UTC plus one month gives 1 April 00:00. Minus
                // 1 ms, that is 31 March 23:59:59.999.
                calendar.timeInMillis = startDate
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.MILLISECOND, -1)
                DateUtils.formatDateRange(
                    app,
                    Formatter(),
                    startDate,
                    calendar.timeInMillis,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE,
                    utc.id
                ).toString()
            }
        }
        // Uses the same condition as savedAmount, so the full price and the saving appear together
        // or not at all.
        val newFullAmount = if (paidAmount.amount > invoicesSummary.price.amount) paidAmount else null
        // The no-trips text depends on fullPrice, not price, so a fully discounted period with
        // trips shows no such comment.
        val comment = when (period) {
            InvoicePeriod.DAY -> if (paidAmount.amount > BigDecimal.ZERO) null else app.getString(
                StringIds.payment_mot_my_bills_no_rides_today
            )

            InvoicePeriod.MONTH -> if (paidAmount.amount > BigDecimal.ZERO) null else app.getString(
                StringIds.payment_mot_my_bills_no_rides
            )
        }

        // Unlike the title, the bill date uses formatDateTime without a time zone, so it is shown
        // in the device's default zone.
        val date = app.getString(
            StringIds.payment_mot_my_bills_date,
            DateUtils.formatDateTime(
                app,
                invoicesSummary.dateMillis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        )
        val totalAmount = invoicesSummary.price.toString()
        val fullAmount = newFullAmount?.toString()
        val savedAmountText = savedAmount?.toString()

        // isFailureAlert comes straight from invoices.hasMore; discountProfiles is the filtered
        // list from profileFlow.
        return UpcomingPaymentState.Show(
            imageRes = imageId,
            billingPeriod = title,
            billDate = date,
            totalPrice = totalAmount,
            fullPrice = fullAmount,
            savingAmount = savedAmountText,
            noTripsComment = comment,
            isFailureAlert = invoices.hasMore,
            discountProfiles = profiles
        )
    }

}
