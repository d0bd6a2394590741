/*
 * Loads the voucher screen's state once when the view model is created, and later replaces it with
 * the wallet that a voucher reservation returns. Loading reads the payment context from the app
 * configuration and checks whether the payment account is connected there. It then either returns
 * a Disconnected state or fetches the coupon wallet for that context, and any exception on the way
 * becomes an Error state. reserveVoucher reuses the payment context read during loading, so a
 * reservation needs loading to have got that far.
 */
package com.cytadex.ticketing.vouchers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.converter.PaymentAccountManager
import app.converters.ConfigKeys
import app.resources9.DrawableIds
import app.resources9.StringIds
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.request.execute
import com.cytadex.extension.appDataManager2
import com.cytadex.extension.requestContext2
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.telmezo.cytadex.protocol.coupon_wallet.MVGetCouponWalletRequest
import com.telmezo.cytadex.protocol.coupon_wallet.MVRegisterCouponRequest
import config.AppConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The voucher management screen's state: the user's reserved vouchers when the payment account is
 * connected in the configuration's payment context, else the offer to connect it there.
 */
class VouchersManagementViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)

    val state: StateFlow<ViewState> = mutableState

    /**
     * Set by loadState before anything else. Until then, reading it throws, and reserveVoucher's
     * runCatching returns that as a failure.
     */
    private lateinit var paymentContext: String

    init {
        viewModelScope.launch {
            // runCatching turns every exception from loadState, including a missing configuration
            // value or a failed request, into ViewState.Error carrying that exception.
            mutableState.value = runCatching { loadState() }.getOrElse { ViewState.Error(it) }
        }
    }

    private suspend fun loadState(): ViewState {
        val application = getApplication<Application>()
        // Throws when the configuration has no payment context, which ends as Error.
        paymentContext = application.appDataManager2.loadPart<AppConfiguration>("CONFIGURATION")
            .get(ConfigKeys.PAYMENT_CONTEXT)!!
        val paymentAccount = PaymentAccountManager.getInstance().getPaymentAccount(false).await()
        // Only a CONNECTED status in this payment context goes on to fetch the wallet. Otherwise
        // the screen gets the offer to connect, which carries the context.
        if (!PaymentAccount.hasContextStatus(paymentAccount, paymentContext, PaymentAccountContextStatus.CONNECTED)) {
            return ViewState.Disconnected(
                paymentContext,
                DrawableIds.img_coupon,
                StringIds.my_vouchers_disconnected_message,
                StringIds.my_vouchers_disconnected_cta
            )
        }
        val request = GetCouponWalletRequest(
            application.requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_get_coupon_wallet,
            true,
            GetCouponWalletResponse::class.java
        ).apply { thriftRequest = MVGetCouponWalletRequest(paymentContext) }
        // Loading and reservations both build their Connected state through connected, so they
        // show the same drawable, texts and voucher list.
        return connected(execute(request).wallet)
    }

    /** Reserves [voucherCode]; on success the screen shows the wallet the server answers. */
    suspend fun reserveVoucher(voucherCode: String): Result<VoucherWallet> = runCatching {
        val request = RegisterCouponRequest(
            getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_register_coupon,
            true,
            RegisterCouponResponse::class.java
        ).apply { thriftRequest = MVRegisterCouponRequest(paymentContext, voucherCode) }
        execute(request).wallet
    }.onSuccess { mutableState.value = connected(it) }

    private fun connected(wallet: VoucherWallet) = ViewState.Connected(
        DrawableIds.img_voucher,
        StringIds.my_vouchers_connected_message,
        StringIds.my_vouchers_connected_cta,
        wallet.reservedVouchers
    )
}
