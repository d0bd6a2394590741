/*
 * Shows a server-provided HTML step in a WebView with one confirm button. Clicking it sends an
 * HtmlStepResult carrying only the step's contextId through submitStepResult.
 */
package com.cytadex.payment.account.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import app.resources.LayoutIds
import app.resources.ViewIds
import com.cytadex.payment.account.actions.model.HtmlStep
import stepresults.HtmlStepResult

class HtmlStepFragment : PaymentAccountActionStepFragment() {
    /**
     * Read once from the "step" argument. The !! throws if the fragment was created without it.
     */
    val htmlStep: HtmlStep by lazy {
        requireArguments().getParcelable<HtmlStep>("step")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            LayoutIds.account_action_html_step_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: WebView = view.findViewById<WebView>(ViewIds.web_view)
        webView.loadDataWithBaseURL(null, htmlStep.html, "text/html", null, null)

        val actionView = view.findViewById<Button>(ViewIds.action_view)
        // The button caption comes from the step rather than from a layout string.
        actionView.text = htmlStep.confirmButtonCaption
        actionView.setOnClickListener { v: View? ->
            submitStepResult(
                HtmlStepResult(
                    htmlStep.contextId
                )
            )
        }
    }

    /**
     * Reported as SELECTED_TYPE in the impression event that the base class sends from onStart.
     */
    override val selectedType: String get() = htmlStep.analyticKey

    override val title: String? get() = htmlStep.title
}
