/*
 * Shows a bottom-sheet rating prompt whose ViewAnimator pages (rating scale, feedback, thank-you,
 * store) are wired every time the view model's configuration flow emits. Tapping a number on the
 * scale logs the rating and switches to a page chosen by the score. The buttons on the later pages
 * log a click, open the feedback form or the store page, and dismiss the sheet. Every event the
 * analytics recorder builds carries the push id and source read from the fragment arguments, so
 * instances need the arguments that newInstance sets.
 */
package com.cytadex.app.gcm.popup.rate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.R
import com.cytadex.app.general.userprofile.UpdateUserAction
import com.cytadex.app.help.feedback.FeedbackFormActivity
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createAnalyticsRecorder
import analytics.ui.LegacyCytadexBaseFragment
import config.AppConfiguration
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsRecorderConfig
import app.analytics2.AnalyticsReporter
import app.util3.ActivityLauncher
import app.analytics.tap.MarketingEvent
import java.text.NumberFormat

/**
 * Displays app rating options in the application.
 */
@Keep
class RateUsBottomSheetDialogFragment() : LegacyCytadexBaseFragment(), AnalyticsRecordable {
    /**
     * May be null; it is handed to putNullableString as is.
     */
    private val gcmId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("gcmId") }
    /**
     * Read lazily, so a missing argument throws only when the value is first used, which is when
     * the recorder builds its base event.
     */
    private val source by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("source") ?: error("Have you used RateUsBottomSheetDialogFragment newInstance(...)?") }

    /**
     * Every event from this recorder starts from the base builder below, so each rating and click
     * event gets the push id and source attributes.
     */
    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(object : AnalyticsRecorderConfig({ AnalyticsFlowKey.RATE_US }) {
        override fun createBaseEventBuilder(context: Context): AnalyticsEvent.Builder =
            super.createBaseEventBuilder(context).apply {
                putNullableString(AnalyticsAttributeKey.PUSH_ID, gcmId)
                putString(AnalyticsAttributeKey.SOURCE, source)
            }
    })


    /**
     * These indices must match the order of the ViewAnimator children, the same order updateUi
     * binds them in.
     */
    companion object {
        const val IN_APP_INDEX = 0
        const val FEEDBACK_INDEX = 1
        const val THANK_YOU_INDEX = 2
        const val IN_STORE_INDEX = 3

        @JvmStatic
        fun newInstance(gcmId: String?, source: String): RateUsBottomSheetDialogFragment {
            return RateUsBottomSheetDialogFragment().apply {
                arguments = Bundle(2).apply {
                    putString("gcmId", gcmId)
                    putString("source", source)
                }
            }
        }
    }

    private val viewModel: RateUsViewModel by viewModels()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(),
        R.style.ThemeOverlay_Cytadex_BottomSheetDialog_TopRoundedCorners
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rate_us_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again on each emission, so listeners are rebound and the sheet goes back to the
        // rating page every time. A failed result gives a null configuration.
        viewModel.configuration.collectWithLifecycle(viewLifecycleOwner) { configuration ->
            updateUi(view, configuration.getOrNull())
        }
    }

    private fun updateUi(view: View, configuration: AppConfiguration?) {
        val viewAnimator = view.findViewById<ViewAnimator>(R.id.view_animator)
        setInAppView(viewAnimator, viewAnimator.getChildAt(0), configuration)
        setFeedbackView(viewAnimator.getChildAt(1))
        setThankYouView(viewAnimator.getChildAt(2))
        setInStoreView(viewAnimator.getChildAt(3))
        // Shows the rating scale first, even if another page was showing before this emission.
        viewAnimator.displayedChild = 0
    }

    private fun setInAppView(viewAnimator: ViewAnimator, view: View, configuration: AppConfiguration?) {
        val ratingNumbersTopBar = view.findViewById<ViewGroup>(R.id.rate_us_top_bar)
        val ratingNumbersBottomBar = view.findViewById<ViewGroup>(R.id.rate_us_bottom_bar)
        // With this false, onRateClicked sends ratings of 6 or less to the thank-you page, never
        // to the feedback page.
        val showFeedbackButton = false
        setupButtons(
            topBar = ratingNumbersTopBar,
            bottomBar = ratingNumbersBottomBar,
            viewAnimator = viewAnimator,
            isFeedbackEnabled = showFeedbackButton
        )

        view.findViewById<Button>(R.id.close_button).setOnClickListener { onCloseClicked() }
    }

    private fun setFeedbackView(view: View) {
        view.apply {
            findViewById<Button>(R.id.feedback_button).setOnClickListener {
                submitClickAnalytics("popup_rate_us_feedback_button_type")
                MarketingEvent.Builder("app_rating_send_feedback_tap").track(requireContext())
                startActivity(FeedbackFormActivity.createStartIntent(requireContext(), "RateUs"))
                dismiss()
            }
            findViewById<Button>(R.id.close_button).setOnClickListener { onCloseClicked() }
        }
    }

    private fun setThankYouView(view: View) {
        view.findViewById<Button>(R.id.close_button).setOnClickListener { onCloseClicked() }
    }

    private fun setInStoreView(view: View) {
        view.apply {
            findViewById<Button>(R.id.rate_button).setOnClickListener {
                MarketingEvent.Builder("app_rating_in_store_tap").track(view.context)
                submitClickAnalytics("popup_rate_us_rate_now_button_type")
                val context = requireContext()
                val action = UpdateUserAction(context, UpdateUserAction.UserActionType.RATE_ON_STORE)
                val userActionHandler = AppContextWrapper.fromContext(context, CytadexApplication::class.java).userActionHandler
                // Marks RATE_ON_STORE as done through the application's user action handler before
                // the store page for this app's package is opened.
                userActionHandler.setUserActionDone(action, true)
                requireContext().let { storeContext -> ActivityLauncher.openStorePage(storeContext, storeContext.packageName) }
                dismiss()
            }
            findViewById<Button>(R.id.close_button).setOnClickListener { onCloseClicked() }
        }
    }

    /**
     * Every page's close button routes here.
     */
    private fun onCloseClicked() {
        submitClickAnalytics("close_clicked")
        dismiss()
    }

    /**
     * The rate is the button's index across both bars, counted from 0.
     */
    private fun onRateClicked(rate: Int, viewAnimator: ViewAnimator, isFeedbackEnabled: Boolean) {
        sendUserRatedEvents(rate)

        // Example: rate 5 with feedback off picks THANK_YOU_INDEX (2), rate 8 also picks 2, and
        // rate 9 or above picks IN_STORE_INDEX (3).
        val index = when {
            rate <= 6 -> if (isFeedbackEnabled) FEEDBACK_INDEX else THANK_YOU_INDEX
            rate in 7..8 -> THANK_YOU_INDEX
            else -> IN_STORE_INDEX
        }
        viewAnimator.displayedChild = index
    }

    private fun setupButtons(topBar: ViewGroup, bottomBar: ViewGroup, viewAnimator: ViewAnimator, isFeedbackEnabled: Boolean) {
        // Top-bar children come before bottom-bar children, so the numbering runs on across the
        // bars: with five buttons in each, the top reads 0 to 4 and the bottom 5 to 9.
        val buttons = topBar.children + bottomBar.children

        // Children that are not Buttons still take an index, which leaves a gap in the numbers.
        buttons.forEachIndexed { index, button ->
            (button as? Button)?.apply {
                // Formats the index for the current locale; the same index is the rating sent on
                // tap.
                text = NumberFormat.getInstance().format(index)
                setOnClickListener { onRateClicked(index, viewAnimator, isFeedbackEnabled) }
            }
        }
    }

    private fun sendUserRatedEvents(rate: Int) {
        analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .putString(AnalyticsAttributeKey.TYPE, "popup_rate_us_choose_rating_button_type")
                .putInt(AnalyticsAttributeKey.RATING, rate)
                .build()
        )

        // The marketing event is skipped when the fragment has no context; the analytics event
        // above is still added.
        context?.let {
            MarketingEvent.Builder("app_rating_value")
                .putAttribute(rate, "value")
                .track(it)
        }
    }

    /**
     * Used by the close, feedback and store buttons to log their clicks.
     */
    private fun submitClickAnalytics(type: String) {
        analyticsRecorder.addEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).putString(AnalyticsAttributeKey.TYPE, type).build())
    }
}
