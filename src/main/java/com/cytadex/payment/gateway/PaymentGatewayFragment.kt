/*
 * Shows the selected payment gateway in one list row and runs the purchase flow from either the
 * purchase or the Google Pay button. A PaymentRequester view model, shared through the activity,
 * supplies the gateway, instructions and price summary. When the gateway changes, the fragment
 * visits it, and for a payment-method gateway also its payment method, to fill the row and choose
 * which button is visible. A purchase request either launches registration, asks the host to
 * reset, opens the add-card screen, or builds a tokenizer whose result is passed to the host as a
 * token. The active tokenizer is kept in the saved state and observed again in onCreate, so a
 * result after recreation still reaches the host.
 */
package com.cytadex.payment.gateway

import app.analytics2.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.balance.BalancePaymentMethod
import com.cytadex.payment.account.bank.BankPaymentMethod
import com.cytadex.payment.account.creditcard.CreditCardPaymentMethod
import com.cytadex.payment.account.creditcard.PaymentCreditCardActivity
import com.cytadex.payment.account.externalpayment.ExternalPaymentMethod
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.payment.account.paymentmethod.PaymentMethodStatus
import com.cytadex.payment.clearance.CreditCardRequest
import com.cytadex.payment.gateway.cash.CashGateway
import com.cytadex.payment.gateway.clearanceprovider.ClearanceProviderGateway
import com.cytadex.payment.gateway.googlepay.GooglePayGateway
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGateway
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions
import logging.Logger
import payment.R
import app.payment.confirmation.PaymentRequester
import app.util3.AttributeUtils
import app.util3.StringUtils2

/**
 * Acts as the visitor for both gateways and payment methods: a gateway's accept calls one bindX
 * method with the row view as args, and bindPaymentMethodGateway visits the nested payment method
 * with the same view, so all binding is double dispatch into this class.
 */
open class PaymentGatewayFragment : CytadexFragment2(AbstractPaymentGatewayActivity::class.java), PaymentGateway.PaymentGatewayVisitor, PaymentMethod.PaymentMethodVisitor {

    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is shared with other
     * users of that activity and must not be touched before the view exists.
     */
    lateinit var viewModel: PaymentRequester

    lateinit var paymentMethodDivider: View
    lateinit var paymentGatewayItemView: ListItemView
    lateinit var termsOfUseDivider: View
    lateinit var termsOfUseItemView: ListItemView

    lateinit var purchaseButton: Button
    lateinit var googlePayButton: View

    /**
     * Result launchers must be registered before the fragment is created, which is why they are
     * property initializers rather than set up in a lifecycle method.
     */
    val registrationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { this.onRegistrationCompleted(it) }

    val creditCardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCreditCardCompleted(it) }

    /**
     * The one tokenizer whose result is being awaited; it is parcelable so it survives recreation
     * through onSaveInstanceState and onCreate.
     */
    var activeTokenizer: PaymentGateway.Tokenizer? = null

    /**
     * Cleared whenever a tokenizer delivers a result, whether or not a token came back.
     */
    var purchaseStarted: Boolean = false

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when present, so onCreate reads null and skips observing when no tokenization
        // was running.
        activeTokenizer?.let { outState.putParcelable(KEY_ACTIVE_TOKENIZER, it) }
    }

    final override fun onStart() {
        super.onStart()

        // Pulls fresh info from the host each time the fragment starts, so host-side changes reach
        // the view model without an explicit push.
        loadPaymentGatewayInfo()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(PaymentRequester::class.java)
        // These observers are registered before the views below are found; LiveData only delivers
        // once viewLifecycleOwner is started, which is after onViewCreated returns, so the
        // lateinit views are assigned by then.
        viewModel.isPurchaseEnabled.observe(viewLifecycleOwner) { enabled ->
            purchaseButton.isEnabled = enabled == true
        }
        // A null value counts as not required, and distinctUntilChanged avoids re-applying the
        // same visibility on repeated emissions.
        viewModel.isTermsRequired.distinctUntilChanged().observe(viewLifecycleOwner) { required ->
            UiUtils.setVisibility(
                if (required == true) View.VISIBLE else View.GONE,
                termsOfUseItemView,
                termsOfUseDivider
            )
        }
        // Both a gateway change and new connection offers re-read the host's info rather than
        // using the emitted value.
        viewModel.paymentGatewayChange.observe(viewLifecycleOwner) { loadPaymentGatewayInfo() }
        viewModel.connectionOffers.observe(viewLifecycleOwner) { loadPaymentGatewayInfo() }
        // A null gateway leaves the row as it was; otherwise exactly one bindX method runs with
        // the row view as args.
        viewModel.paymentGateway.observe(viewLifecycleOwner) { gateway ->
            gateway?.accept(this, paymentGatewayItemView)
        }

        paymentMethodDivider = view.findViewById(R.id.payment_method_divider)
        paymentGatewayItemView = view.findViewById(R.id.payment_gateway_item_view)
        termsOfUseDivider = view.findViewById(R.id.terms_of_use_divider)
        termsOfUseItemView = view.findViewById(R.id.terms_of_use_item_view)
        purchaseButton = view.findViewById<Button>(R.id.purchase_button)
            .apply {
                // Both buttons pass true, so each click also submits the gateway-selection
                // analytics event.
                setOnClickListener { onPurchaseRequested(true) }
            }

        googlePayButton = view.findViewById(R.id.google_pay_button)
        googlePayButton.setOnClickListener { onPurchaseRequested(true) }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.payment_gateway_fragment, container, false)
    }

    /**
     * The cast throws if the host activity is not an AbstractPaymentGatewayActivity; the
     * back-reference is cleared again in detachFromActivity.
     */
    final override fun attachToActivity(activity: CytadexActivity) {
        (activity as AbstractPaymentGatewayActivity).fragment = this
    }

    final override fun detachFromActivity() {
        (cytadexActivity as AbstractPaymentGatewayActivity).fragment = null
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored tokenizer is observed with the fragment as owner because viewLifecycleOwner
        // cannot be used before the view is created.
        activeTokenizer = savedInstanceState?.getParcelable(KEY_ACTIVE_TOKENIZER)
        // The view does not exist yet, so the fragment itself owns this observation.
        activeTokenizer?.resultFuture?.observe(this) { onPaymentGatewayResult(it) }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = cytadexActivity
        // The active tokenizer gets the first chance to consume the result; only when it returns
        // true is the superclass skipped, and with no activity or no tokenizer the result goes
        // straight to super.
        if (activity != null && activeTokenizer?.handleActivityResult(
                activity,
                requestCode,
                resultCode,
                data
            ) == true
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun loadPaymentGatewayInfo() {
        // Does nothing when no host is found or the host has no info, leaving the previous
        // componentInfo in place.
        val paymentGatewayInfo = findHost()?.getPaymentGatewayInfo()
        if (paymentGatewayInfo != null) {
            viewModel.componentInfo.k(paymentGatewayInfo)
        }
    }

    fun updatePurchaseButton() {
        // A null title from the host, or no host at all, falls back to the purchase_action string.
        val purchaseTitle = queryHost(PaymentGatewayHost::class.java) { host: PaymentGatewayHost ->
            host.getPurchaseTitle()
        } as CharSequence?
        purchaseButton.text = purchaseTitle ?: purchaseButton.resources.getText(
            R.string.purchase_action
        )
        purchaseButton.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the Google Pay button's layout space, and bindGooglePay
        // swaps the two visibilities back.
        googlePayButton.visibility = View.INVISIBLE
    }

    /**
     * Every bindX method casts args to ListItemView, so any other args type throws; the return
     * value is ignored by the callers here.
     */
    final override fun bindBalancePaymentMethod(paymentMethod: BalancePaymentMethod, args: Any): Any? {
        val view = args as ListItemView
        val balancePreview = paymentMethod.balancePreview

        view.setIcon(balancePreview.icon)
        view.setTitle(balancePreview.caption)
        view.setTitleThemeTextAppearance(R.attr.textAppearanceCaption)
        view.setTitleThemeTextColor(R.attr.colorOnSurfaceEmphasisMedium)
        view.setSubtitle(balancePreview.balance.toString())
        view.setSubtitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
        view.setSubtitleThemeTextColor(R.attr.colorOnSurface)

        return null
    }

    final override fun bindBankPaymentMethod(paymentMethod: BankPaymentMethod, args: Any): Any? {
        val view = args as ListItemView
        val bankPreview = paymentMethod.bankPaymentMethodPreview

        view.setIcon(bankPreview.icon)
        view.setTitle(R.string.purchase_ticket_confirmation_payment_method)
        view.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
        view.setTitleThemeTextColor(R.attr.colorOnSurface)
        // Title and subtitle of the bank preview are joined with a single space into one subtitle
        // line.
        view.setSubtitle(
            StringUtils2.join(
                " ",
                bankPreview.title,
                bankPreview.subtitle
            )
        )
        view.setSubtitleThemeTextAppearance(R.attr.textAppearanceCaption)
        view.setSubtitleThemeTextColor(R.attr.colorOnSurfaceEmphasisHigh)

        return null
    }

    final override fun bindCreditCardPaymentMethod(
        paymentMethod: CreditCardPaymentMethod,
        args: Any
    ): Any? {
        val view = args as ListItemView
        val context = view.context
        val creditCardPaymentMethodPreview = paymentMethod.creditCardPaymentMethodPreview

        val masterLabel = getString(
            R.string.format_last_digits,
            creditCardPaymentMethodPreview.digitsLabel
        )
        val paymentMethodStatus = paymentMethod.methodStatus
        // Only EXPIRED is treated as canceled; every other status gets the plain last-digits
        // subtitle.
        val canceled = PaymentMethodStatus.EXPIRED == paymentMethodStatus

        view.setIcon(creditCardPaymentMethodPreview.provider.iconResId)
        // Passing 0 for non-expired cards clears a critical badge that an earlier bind of the same
        // row may have set.
        view.setIconTopEndDecorationDrawable(
            if (canceled) R.drawable.ic_alert_ring_16_critical else 0
        )
        view.setIconTint(null)
        view.setTitle(R.string.purchase_ticket_confirmation_payment_method)
        view.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
        view.setTitleThemeTextColor(R.attr.colorOnSurface)
        // Expired cards show the expiry text in the critical color, otherwise only the digits
        // label in the medium-emphasis color.
        if (canceled) {
            view.setSubtitle(
                getString(R.string.credit_card_expiration_with_latest_digits, masterLabel)
            )
            view.setSubtitleTextColor(
                AttributeUtils.resolveAttribute2(
                    context,
                    R.attr.colorCritical
                ).data
            )
        } else {
            view.setSubtitle(masterLabel)
            view.setSubtitleTextColor(
                AttributeUtils.resolveAttribute2(
                    context,
                    R.attr.colorOnSurfaceEmphasisMedium
                ).data
            )
        }

        return null
    }

    final override fun bindExternalPaymentMethod(
        paymentMethod: ExternalPaymentMethod,
        args: Any
    ): Any? {
        val view = args as ListItemView
        val externalPreview = paymentMethod.externalPaymentMethodPreview

        view.setIcon(externalPreview.iconResId)
        val title = externalPreview.title
        // Null title and subtitle are still set, clearing text from an earlier bind, but theme
        // styling is applied only when text is present.
        view.setTitle(title)
        if (title != null) {
            view.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
            view.setTitleThemeTextColor(R.attr.colorOnSurface)
        }

        val subtitle = externalPreview.subtitle
        view.setSubtitle(subtitle)
        if (subtitle != null) {
            view.setSubtitleThemeTextColor(R.attr.colorOnSurfaceEmphasisMedium)
        }

        return null
    }

    final override fun bindPaymentMethodGateway(
        paymentMethodGateway: PaymentMethodGateway,
        args: Any
    ): Any? {
        val view = args as ListItemView
        // Dispatches into one of the payment-method bind methods above, which fill the row before
        // it is made visible.
        paymentMethodGateway.paymentMethod.accept(this, view)
        // 0 is View.VISIBLE, so the row and divider are shown.
        UiUtils.setVisibility(
            0,
            view,
            paymentMethodDivider
        )
        updatePurchaseButton()
        return null
    }

    final override fun bindCashGateway(cashGateway: CashGateway, args: Any): Any? {
        val view = args as ListItemView
        // Writes to paymentGatewayItemView directly; it is the same view the gateway observer
        // passes as args.
        paymentGatewayItemView.setIcon(cashGateway.image)
        paymentGatewayItemView.setTitle(cashGateway.title)
        paymentGatewayItemView.setSubtitle(cashGateway.description)
        UiUtils.setVisibility(
            0,
            paymentGatewayItemView,
            paymentMethodDivider
        )
        updatePurchaseButton()
        return null
    }

    final override fun bindGooglePay(googlePayGateway: GooglePayGateway, args: Any): Any? {
        val view = args as ListItemView
        view.setIcon(R.drawable.wdg_google_pay_mark)
        view.setTitle(R.string.google_pay_label)
        view.setTitleThemeTextAppearance(R.attr.textAppearanceBodyStrong)
        view.setTitleThemeTextColor(R.attr.colorOnSurface)
        // The cast selects the CharSequence overload so the subtitle from an earlier bind is
        // cleared.
        view.setSubtitle(null as CharSequence?)

        UiUtils.setVisibility(
            0,
            view,
            paymentMethodDivider
        )
        // The reverse of updatePurchaseButton: the Google Pay button replaces the purchase button
        // in the same space.
        purchaseButton.visibility = View.INVISIBLE
        googlePayButton.visibility = View.VISIBLE

        return null
    }

    final override fun bindClearanceProvider(
        clearanceProvider: ClearanceProviderGateway,
        args: Any
    ): Any? {
        val view = args as ListItemView
        // The row and divider are hidden entirely for this gateway, yet the normal purchase button
        // stays.
        UiUtils.setVisibility(
            View.GONE,
            paymentGatewayItemView,
            paymentMethodDivider
        )
        updatePurchaseButton()
        return null
    }

    private fun onPaymentGatewayResult(token: PaymentGatewayToken?) {
        purchaseStarted = false
        // A null token only clears purchaseStarted; the host is told only about a real token.
        if (token != null) {
            notifyHost(PaymentGatewayHost::class.java) { host: PaymentGatewayHost ->
                host.onTokenReceived(token)
            }
        }
    }

    /**
     * Does nothing without an attached activity. A tokenizer is built only when both componentInfo
     * and the gateway are set; otherwise, when credit card instructions exist, the add-card screen
     * opens and a successful result calls back here with NONE.
     */
    fun startPurchase(purchaseVerificationType: PurchaseVerificationType) {
        val activity = cytadexActivity
        if (activity != null) {
            val instructions: CreditCardInstructions?
            val paymentGatewayInfo = viewModel.componentInfo.value as PaymentGatewayInfo?
            val paymentGateway = if (paymentGatewayInfo != null) viewModel.paymentGateway.value else null
            val tokenizer =
                if ((paymentGatewayInfo != null) && (paymentGateway != null)) {
                    val request = PaymentGateway.TokenizeRequest(
                        paymentGatewayInfo.paymentContext,
                        paymentGatewayInfo.referenceId,
                        paymentGatewayInfo.extraRideParameters,
                        purchaseVerificationType,
                        viewModel.summary()?.price
                    )
                    // The view model is notified before the tokenizer is created.
                    viewModel.onTokenizeRequested()
                    paymentGateway.createTokenizer(request)
                } else null
            if (tokenizer != null) {
                // Any previous tokenizer is cancelled first, so only the newest one is kept and
                // later saved in the instance state.
                activeTokenizer?.cancel(true)
                activeTokenizer = tokenizer
                // Bound to the view lifecycle here; after recreation onCreate observes the
                // restored tokenizer with the fragment instead.
                tokenizer.resultFuture.observe(viewLifecycleOwner) { onPaymentGatewayResult(it) }
                activeTokenizer?.start(activity)
            } else {
                instructions = viewModel.instructions()?.creditCardInstructions
                if (instructions != null) {
                    creditCardLauncher.launch(
                        PaymentCreditCardActivity.createStartIntent(
                            requireContext(),
                            instructions.paymentContext,
                            instructions,
                            CreditCardRequest.Action.ADD,
                            true,
                            R.string.payment_my_account_add_title,
                            R.string.payment_my_account_add_subtitle
                        )
                    )
                }
            }
        }
    }

    fun startAddPaymentMethod() {
        // Returns silently without logging the click when there are no credit card instructions.
        val instructions = viewModel.instructions()?.creditCardInstructions ?: return
        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.putAttribute(AnalyticsAttributeKey.TYPE, "payment_method_add_clicked")
        submit(eventBuilder.build())
        creditCardLauncher.launch(
            PaymentCreditCardActivity.createStartIntent(
                requireContext(),
                instructions.paymentContext,
                instructions,
                CreditCardRequest.Action.ADD,
                true,
                R.string.payment_my_account_add_title,
                R.string.payment_my_account_add_subtitle
            )
        )
    }

    private fun onRegistrationCompleted(result: ActivityResult) {
        // A successful registration continues straight to purchase with THREE_DS; any other result
        // code, including cancel, falls back to adding a card.
        if (result.resultCode == Activity.RESULT_OK) {
            startPurchase(PurchaseVerificationType.THREE_DS)
        } else startAddPaymentMethod()
    }

    private fun onCreditCardCompleted(result: ActivityResult) {
        // Non-OK results are dropped, so cancelling the card screen leaves the purchase not
        // started.
        if (result.resultCode == Activity.RESULT_OK) {
            startPurchase(PurchaseVerificationType.NONE)
        }
    }

    fun onPurchaseRequested(fromGatewaySelection: Boolean) {
        val activity = activity
        val instructions = viewModel.instructions()

        // Both the activity and the view model's instructions are required; without them the click
        // is ignored and no analytics event is sent.
        if (activity == null || instructions == null) return

        if (fromGatewaySelection) {
            val paymentGateway = viewModel.paymentGateway.value
            val eventBuilder = findHost()?.createAnalyticsEvent()
            if (eventBuilder != null) {
                eventBuilder.putAttribute(
                    AnalyticsAttributeKey.SELECTED_ID,
                    if (paymentGateway != null) paymentGateway.type.analyticsName else "null"
                )
                submit(eventBuilder.build())
            }
        }

        val registrationInstructions = instructions.registrationInstructions

        // Registration takes priority: with registration instructions the purchase starts only
        // after onRegistrationCompleted. Without them, a summary with canPurchase false makes the
        // host reset instead; a null summary does not block.
        if (registrationInstructions != null) {
            registrationLauncher.launch(
                PaymentRegistrationActivity.createStartIntent(
                    activity,
                    PaymentRegistrationType.PURCHASE,
                    registrationInstructions
                )
            )
        } else {
            val summary = viewModel.summary()
            if ((summary != null) && !summary.canPurchase) {
                notifyHost(PaymentGatewayHost::class.java) { host: PaymentGatewayHost ->
                    host.onPaymentGatewayReset()
                }
                return
            }
            val paymentGatewayInfo = viewModel.componentInfo.value as PaymentGatewayInfo?
            val verificationType =
                if (paymentGatewayInfo != null) paymentGatewayInfo.purchaseVerificationType else PurchaseVerificationType.NONE
            startPurchase(verificationType)
        }
    }

    /**
     * Looks for the host in the target fragment, then the parent fragment and then the activity.
     */
    private fun findHost(): PaymentGatewayHost? {
        val targetFragment = targetFragment
        if (targetFragment is PaymentGatewayHost) {
            return targetFragment
        }
        val parentFragment = parentFragment
        if (parentFragment is PaymentGatewayHost) {
            return parentFragment
        }
        val activity = activity
        if (activity is PaymentGatewayHost) {
            return activity
        }
        // Callers treat null as no host and skip their callback.
        Logger.log(getLogTag(), "Unknown fragment host (%s)", PaymentGatewayHost::class.java.name)
        return null
    }

    /**
     * Only onTokenReceived, createAnalyticsEvent and getPaymentGatewayInfo must be implemented;
     * the rest have defaults, and this class reads purchase and terms state from the view model
     * rather than from isPurchaseEnabled or isTermsRequired.
     */
    interface PaymentGatewayHost {
        fun onPaymentGatewayReset() {}

        fun onPaymentGatewayDismissed() {}

        fun isPurchaseEnabled(): Boolean {
            return false
        }

        fun isTermsRequired(): Boolean {
            return false
        }

        /**
         * @return The text of the purchase button, or null to use the default one.
         */
        fun getPurchaseTitle(): CharSequence? {
            return null
        }

        fun onTokenReceived(token: PaymentGatewayToken)

        /**
         * @return A partially built analytics event, completed with the selected gateway before it is submitted.
         */
        fun createAnalyticsEvent(): AnalyticsEvent.Builder

        fun getPaymentGatewayInfo(): PaymentGatewayInfo?
    }

    companion object {
        /**
         * Bundle key under which the active tokenizer is saved and restored.
         */
        private const val KEY_ACTIVE_TOKENIZER = "activeTokenizer"
    }
}
