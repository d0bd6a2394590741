/*
 * Shows the offers screen. onCreate starts an offer fetch on OffersViewModel and renders each
 * claimState as a progress dialog, an error dialog, an empty state, registration instructions or
 * the offer list, recording an analytics impression for each screen shown. Claiming runs through
 * claimOffer, which can open payment registration through resultLauncher. The same launcher serves
 * the register button in the instructions adapter, and dismissing the fatal error dialog closes
 * the activity.
 */
package com.cytadex.app.offers

import adapters.SingleLayoutAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.design.view.AlertMessageView
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.extension.dismissWaitDialog as hideProgressDialog
import com.cytadex.extension.collectWithLifecycle as observerWithState
import com.cytadex.extension.showLoadingWaitDialog as showProgressDialog
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationInstructions
import com.cytadex.payment.registration.PaymentRegistrationType
import adapters.EmptyStateAdapter
import logging.Logger
import app.request.ErrorCodes
import drawables.DrawableUtils
import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter

class OffersActivity : CytadexActivity2(),
    AnalyticsRecordable {

    /**
     * Every event added here is recorded under the OFFERS flow.
     */
    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(ActivityAnalyticsModel(this) { AnalyticsFlowKey.OFFERS })

    /**
     * viewModels scopes this to the activity, so its state outlives configuration changes.
     */
    val viewModel: OffersViewModel by viewModels()
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Registration results go to
     * OffersActivityResultListener.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OffersActivityResultListener(this))

    /**
     * Logs the error, then records a CONTENT_SHOWN event of type error that includes the message
     * when there is one. It then shows a dialog built from the error under the given tag, which is
     * the tag onAlertDialogDismissed later matches.
     */
    fun showErrorDialog(tag: String?, error: Throwable?) {
        Logger.d("OffersHostActivity", error, null)

        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.setAttribute(AnalyticsAttributeKey.TYPE, "error")
        builder.setOptionalAttribute(AnalyticsAttributeKey.ERROR_MESSAGE, error?.message)
        val event: AnalyticsEvent = builder.build()
        analyticsRecorder.addEvent(event)

        ErrorCodes.createErrorDialogBuilder(this, tag, error).build().show(supportFragmentManager, tag)
    }

    override fun onAlertDialogDismissed(tag: String?, arguments: Bundle) {
        // Only the fatal error dialog ends the screen; other tags keep the default handling.
        when (tag) {
            "fatal_error_tag" -> {
                finish()
            }
            else -> super.onAlertDialogDismissed(tag, arguments)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.offers_activity)

        initializeDefaultActionBar()

        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.fetchOffers()

        // Every state except Loading and FatalError records its own impression, swaps the list
        // adapter and hides the progress dialog.
        viewModel.claimState.observerWithState(this, Lifecycle.State.CREATED) { state ->
            val recyclerView: RecyclerView = requireViewById(R.id.recycler_view)

            when (state) {
                is Loading -> {
                    showProgressDialog()
                }
                is FatalError -> {
                    // The fatal tag makes dismissing this dialog finish the activity.
                    showErrorDialog("fatal_error_tag", state.throwable)
                }
                is EmptyOffers -> {
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    builder.setAttribute(AnalyticsAttributeKey.TYPE, "empty_offers_screen_impression")
                    val event: AnalyticsEvent = builder.build()
                    analyticsRecorder.addEvent(event)

                    val drawable = DrawableUtils.getDrawable(this, R.drawable.img_offer)
                    // A zero resource id means no title
                    val titleResId = R.string.offers_screen_empty_title
                    val title = if (titleResId == 0) null else getText(titleResId)
                    recyclerView.adapter = EmptyStateAdapter(drawable, title, null)

                    hideProgressDialog()
                }
                is NotRegistered -> {
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    builder.setAttribute(AnalyticsAttributeKey.TYPE, "offers_not_registered_screen_impression")
                    val event: AnalyticsEvent = builder.build()
                    analyticsRecorder.addEvent(event)

                    recyclerView.adapter = RegistrationInstructionsAdapter(state.instructions)

                    hideProgressDialog()
                }
                is OffersLoaded -> {
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    builder.setAttribute(AnalyticsAttributeKey.TYPE, "display_offers_screen_impression")
                    val event: AnalyticsEvent = builder.build()
                    analyticsRecorder.addEvent(event)

                    recyclerView.adapter = OffersAdapter(this, state.offers)

                    hideProgressDialog()
                }
            }
        }
    }

    fun claimOffer(offerToClaim: Offer) {
        showProgressDialog()

        // invokeOnCompletion also fires on failure or cancellation and may run on any thread, so
        // UI work is posted back with runOnUiThread.
        viewModel.claimOffer(offerToClaim).invokeOnCompletion {
            runOnUiThread {
                hideProgressDialog()
                // A claim that lacks registration steps keeps the offer pending: the registration
                // opens, and its result claims the pending offer again.
                if (viewModel.offersState.get<Offer>("pending_offer") != null) {
                    // The cast requires the claimed offer to carry OfferContentClaim content,
                    // whose paymentContext is handed to registration.
                    resultLauncher.launch(PaymentRegistrationActivity.createStartIntent(this, PaymentRegistrationType.REGISTRATION, (offerToClaim.content as OfferContentClaim).paymentContext))
                }
            }
        }
    }

    /**
     * Declared inner so its click handler can reach the activity's analyticsRecorder and
     * resultLauncher.
     */
    inner class RegistrationInstructionsAdapter(val instructions: PaymentRegistrationInstructions) : SingleLayoutAdapter(R.layout.offers_not_registered_layout) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view: AlertMessageView = holder.itemView.requireViewById(R.id.alert_message_view)

            // Records the click before launching registration with the instructions taken from the
            // NotRegistered state.
            view.setPositiveButtonClickListener {
                analyticsRecorder.addEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "register_clicked").build())
                resultLauncher.launch(PaymentRegistrationActivity.createStartIntent(this@OffersActivity, PaymentRegistrationType.REGISTRATION, instructions))
            }
        }
    }
}
