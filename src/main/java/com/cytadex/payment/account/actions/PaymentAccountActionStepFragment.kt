/*
 * Base fragment for account action steps. Each subclass supplies a title and an analytics type and
 * calls submitStepResult when its step is done. On start the fragment sets the activity title and
 * reports an impression. submitStepResult converts the step result into the matching protocol
 * result and sends a step-completed request through the hosting PaymentAccountActionActivity.
 */
package com.cytadex.payment.account.actions

import accountrequests.PaymentProviderVisitor
import accountrequests.StepCompletedRequest
import accountrequests.StepCompletedResponse
import app.analytics2.AnalyticsEvent
import app.resources.StringIds
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.account.actions.model.OptionSelectionStepResult
import com.cytadex.payment.account.actions.model.WebStepResult
import com.cytadex.payment.gateway.PaymentGatewayToken
import com.cytadex.request.RequestOptions
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowHtmlStepResult
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowInputStepResult
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowOptionSelectionStepResult
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowPaymentStepResult
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowStepCompletedRequest
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowStepResult
import com.telmezo.cytadex.protocol.paymentaccount.MVAccountFlowWebStepResult
import server.ProtocolConverter
import stepresults.HtmlStepResult
import stepresults.InputStepResult
import stepresults.PaymentStepResult
import stepresults.StepResult

abstract class PaymentAccountActionStepFragment :
    CytadexFragment2<PaymentAccountActionActivity>(PaymentAccountActionActivity::class.java) {
    /**
     * Sent as SELECTED_TYPE in the impression event. The subclasses shown here return the step's
     * analyticKey.
     */
    abstract val selectedType: String

    abstract val title: String?

    final override fun onStart() {
        super.onStart()
        activity?.title = title
        val builder: AnalyticsEvent.AnalyticsEventBuilder =
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.addAttribute(
            AnalyticsAttributeKey.TYPE,
            "account_actions_step_impression"
        )
        builder.addAttribute(AnalyticsAttributeKey.SELECTED_TYPE, selectedType)
        reportEvent(builder.build())
    }

    fun submitStepResult(stepResult: StepResult) {
        val activity: PaymentAccountActionActivity = requireCytadexActivity()
        // Built from the activity's request context and the secured app server path, and typed to
        // parse a StepCompletedResponse.
        val request: StepCompletedRequest = StepCompletedRequest(
            activity.contextHolder.getRequestContext(),
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_action_step_completed,
            true,
            StepCompletedResponse::class.java
        )
        val contextId = stepResult.getContextId()
        val result: MVAccountFlowStepResult?
        when (stepResult) {
            is OptionSelectionStepResult ->  {
                result =
                    MVAccountFlowStepResult.forSelectionStepResult(
                        MVAccountFlowOptionSelectionStepResult(
                            stepResult.contextId,
                            stepResult.selectedOptionId
                        )
                    )
            }

            is InputStepResult -> {
                val inputFields: InputStepResult = stepResult
                val inputResult: MVAccountFlowInputStepResult =
                    MVAccountFlowInputStepResult(
                        inputFields.contextId,
                        inputFields.inputFields.map { ProtocolConverter.convertInputFieldValue(it) }
                    )
                result = MVAccountFlowStepResult.forFormStepResult(inputResult)
            }

            is HtmlStepResult ->  {
                val htmlResult: MVAccountFlowHtmlStepResult =
                    MVAccountFlowHtmlStepResult(stepResult.contextId)
                result = MVAccountFlowStepResult.forHtmlStepResult(htmlResult)
            }

            is PaymentStepResult ->  {
                val paymentResult: PaymentStepResult = stepResult
                val result1: MVAccountFlowPaymentStepResult =
                    MVAccountFlowPaymentStepResult(paymentResult.contextId)
                val price: CurrencyAmount? = paymentResult.price
                // Price and discount context id are set only when present; otherwise those
                // protocol fields stay unset.
                if (price != null) {
                    result1.price = ProtocolConverter.convertCurrencyAmount(price)
                }
                val discountContextId = paymentResult.discountContextId
                if (discountContextId != null) {
                    result1.discountContextId = discountContextId
                }
                val paymentToken: PaymentGatewayToken? = paymentResult.paymentToken
                // Without a payment token the provider is set to null. Otherwise it is the result
                // of the token's visitor.
                result1.paymentProvider = paymentToken?.accept(PaymentProviderVisitor.INSTANCE, null)
                result = MVAccountFlowStepResult.forPaymentStepResult(result1)
            }

            is WebStepResult ->  {
                // A web result carries only the return URL.
                val webResult: MVAccountFlowWebStepResult =
                    MVAccountFlowWebStepResult(stepResult.returnUrl)
                result = MVAccountFlowStepResult.forWebStepResult(webResult)
            }

            else ->  {
                // Any other StepResult subtype throws instead of sending a request.
                throw NoWhenBranchMatchedException()
            }
        }
        // contextId is read from the base StepResult, so every branch sends it.
        request.body = MVAccountFlowStepCompletedRequest(contextId, result)
        val requestOptions: RequestOptions = RequestOptions()
        // The step-completed call always requires authentication.
        requestOptions.requiresAuth = true
        // The request class name is passed as the first argument. The callback object is built
        // from the activity and the original stepResult.
        activity.executeRequest(
            StepCompletedRequest::class.java.name,
            request,
            requestOptions,
            FavoritesManager(
                activity,
                stepResult
            )
        )
    }
}
