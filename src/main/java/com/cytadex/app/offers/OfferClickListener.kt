/*
 * Holds two click listeners. The first logs a "copy_clicked" event for its offer and copies the
 * offer code to the clipboard through the handler. The second records a yes/no answer to the
 * feedback prompt: it retitles the item, stores that feedback was submitted, sends the matching
 * analytics event and posts the survey action to run on layout.
 */
package com.cytadex.app.offers

import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import feedback.FeedbackPresenter
import feedback.FeedbackSurveyAction

/**
 * handle view copy button clicks
 */
class OfferClickListener(
    private val handler: OfferActionHandler,
    private val offer: Offer,
    private val button: Button,
    private val offerCode: OfferCode
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler.logButtonClick("copy_clicked", offer.id)
        // The clipboard call uses the bound button's context, not the clicked view's.
        val context = button.context
        handler.copyToClipboard(context, offerCode.code)
    }
}

/**
 * Handles the yes/no answer of the smart feedback prompt.
 */
class FeedbackClickListener(
    private val presenter: FeedbackPresenter,
    private val itemView: ListItemView,
    private val activity: StopDetailActivity,
    private val layout: CoordinatorLayout
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any view other than action_yes counts as a "no" answer.
        val liked = view.id == ViewIds.action_yes
        itemView.setAccessoryView(null)
        itemView.setTitle(if (liked) StringResourceIds.feedback_popup_like else StringResourceIds.feedback_popup_dislike)
        // Marks feedback as submitted before the event is sent and the survey action is posted.
        FeedbackPresenter.FEEDBACK_SUBMITTED.set(presenter.preferences, true)
        activity.submitEvent(
            AnalyticsEvent.Builder(
                if (liked) AnalyticsEventKey.SMART_FEEDBACK_YES else AnalyticsEventKey.SMART_FEEDBACK_NO
            ).build()
        )
        UiUtils.postOnLayout(itemView, FeedbackSurveyAction(layout, itemView, false))
    }
}
