/*
 * Shows one HTML step of an account action flow, using an HtmlStep that newInstance puts into the
 * fragment arguments. Once the view exists, the step's html is rendered in a WebView and a button
 * is labelled with the step's button text. A click logs a button-click analytics event carrying
 * the step's caption and type. It then passes an ActionResult built from the step to the base
 * fragment's submitResult.
 */
package com.cytadex.payment.account.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.payment.R
import com.cytadex.payment.account.actions.model.HtmlStep
import actions.ActionResult
import app.analytics2.AnalyticsEvent

/**
 * Account Action Html step fragment.
 *
 */
class AccountActionHtmlStepFragment : AccountActionBaseFragment() {

    /**
     * Read lazily on first use, which comes after newInstance has set the arguments; a missing
     * parcel makes the !! throw.
     */
    val htmlStep: HtmlStep by lazy { requireArguments().getParcelable<HtmlStep>(HTML_STEP)!! }

    private fun setupActionButton(view: View) {
        val actionButton: Button = view.findViewById(R.id.action_view)
        actionButton.text = htmlStep.buttonText
        actionButton.setOnClickListener { submit() }
    }

    private fun setupViews(view: View) {
        loadHtmlContent(view)
        setupActionButton(view)
    }

    private fun submit() {
        logEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .putAttribute(AnalyticsAttributeKey.TYPE, "submit_clicked")
                .putAttribute(AnalyticsAttributeKey.SELECTED_CAPTION, htmlStep.caption)
                .putAttribute(AnalyticsAttributeKey.SELECTED_TYPE, htmlStep.type)
                .build()
        )
        // Runs only after the analytics event is logged, so each click records the event before
        // the result leaves.
        submitResult(ActionResult(htmlStep.actionId, htmlStep.type, htmlStep.resultData))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.account_action_html_step_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun getSelectedType() = htmlStep.type
    override fun getSelectedCaption() = htmlStep.caption

    fun loadHtmlContent(view: View) {
        val webView: WebView = view.findViewById(R.id.web_view)
        // The base URL, encoding and history URL are all null, and only the html string is passed
        // as the content.
        webView.loadDataWithBaseURL(null, htmlStep.html, "text/html", null, null)
    }

    companion object {
        /**
         * This key is shared by newInstance when writing the step and by htmlStep when reading it
         * back.
         */
        private const val HTML_STEP = "htmlStep"

        fun newInstance(htmlStep: HtmlStep): AccountActionHtmlStepFragment {
            val accountActionHtmlStepFragment = AccountActionHtmlStepFragment()
            accountActionHtmlStepFragment.arguments = Bundle().apply {
                putParcelable(HTML_STEP, htmlStep)
            }
            return accountActionHtmlStepFragment
        }
    }

}
