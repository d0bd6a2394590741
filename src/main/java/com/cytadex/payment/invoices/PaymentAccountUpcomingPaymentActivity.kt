/*
 * Shows the user's upcoming bill by collecting the view model's UpcomingPaymentState flow for the
 * activity's lifecycle and redrawing on each state. Loading shows the progress bar. Error hides it
 * and opens an error dialog, and dismissing that dialog closes the screen. Show hides it, logs a
 * content-shown analytics event and fills in the bill period, date, prices, savings, no-trips
 * note, failure alert and add-profile prompt. A support link inside the bill alert text logs a
 * click and opens the dialer with a number taken from resources.
 */
package com.cytadex.payment.invoices

import app.clicks3.SwitchClickListener
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import callbacks.ActivityClickListener
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.payment.CytadexPaymentActivity
import app.request.ErrorCodes
import app.analytics2.AnalyticsEvent
import handlers.DispatchingClickListener
import markers.ScreenMarker
import resources.R
import app.util3.ActivityLauncher
import app.util3.StringUtils2

@BrazeScreen
@ScreenMarker
class PaymentAccountUpcomingPaymentActivity : CytadexPaymentActivity() {

    private val viewModel: PaymentAccountUpcomingPaymentViewModel by viewModels()

    private lateinit var loadingIndicator: ProgressBar

    /**
     * Clickable part of the bill alert text; each tap records an analytics event, then starts the
     * dial intent.
     */
    private val supportLinkSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            recordEventInContext(
                this@PaymentAccountUpcomingPaymentActivity,
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .apply { withString(AnalyticsAttributeKey.TYPE, "mot_upcoming_bills_support_clicked") }
                    .build(),
            )
            ActivityLauncher.startActivity(this@PaymentAccountUpcomingPaymentActivity, supportIntent)
        }

        // A getter, so getString runs at tap time; the span object is built during activity
        // construction, before a context is attached, when reading resources would fail.
        private val supportIntent: Intent
            get() = ActivityLauncher.createDialIntent(getString(R.string.payment_mot_pango_number))
    }

    override fun onReady(bundle: Bundle?) {
        super.onReady(bundle)

        setContentViewWithWindowInsets(R.layout.account_upcoming_payment_activity)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.o(true)

        loadingIndicator = findViewById(R.id.loading_indicator)

        val billAlertTextView = findViewById<TextView>(R.id.bill_alert_text)
        // The link wording is both the format argument of the alert message and the text passed to
        // applyClickableSpan, so the span targets words that appear in the message.
        val linkText = getString(R.string.payment_my_bills_pay_error_support)
        val billAlertText = getString(R.string.payment_my_bills_pay_error, linkText)
        billAlertTextView.text = billAlertText
        StringUtils2.applyClickableSpan(billAlertTextView, linkText, supportLinkSpan)

        findViewById<View>(R.id.ride_history_button).setOnClickListener(SwitchClickListener(this, 10))
        findViewById<View>(R.id.past_bills_button).setOnClickListener(DispatchingClickListener(this, 10))

        viewModel.uiState.collectWithLifecycle(this) { state ->
            when (state) {
                is UpcomingPaymentState.Error -> {
                    loadingIndicator.visibility = View.GONE

                    // Tagged with ERROR_ALERT_DIALOG_FRAGMENT_TAG so that onAlertDialogDismissed
                    // finishes the activity once this dialog is dismissed.
                    showAlertDialog(
                        ErrorCodes.createErrorDialog(
                            this,
                            ERROR_ALERT_DIALOG_FRAGMENT_TAG,
                            state.exception,
                        ),
                    )
                }
                UpcomingPaymentState.Loading -> {
                    loadingIndicator.visibility = View.VISIBLE
                }
                is UpcomingPaymentState.Show -> {
                    loadingIndicator.visibility = View.GONE

                    val totalPrice = state.totalPrice
                    // Logged on every Show state, so each new emission records another event;
                    // fullPrice may be null here.
                    recordEventInContext(
                        this,
                        AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                            .apply {
                                withString(AnalyticsAttributeKey.TYPE, "upcoming_payment_bill")
                                withString(AnalyticsAttributeKey.AMOUNT, totalPrice)
                                withString(AnalyticsAttributeKey.PRICE_SHOWN, state.fullPrice)
                                withString(AnalyticsAttributeKey.TIME, state.billingPeriod)
                                withBoolean(AnalyticsAttributeKey.HAS_ALERT, state.isFailureAlert)
                                withServerIds(AnalyticsAttributeKey.PROFILES, state.discountProfiles)
                            }
                            .build(),
                    )

                    // Views are looked up on each Show rather than cached, and every optional part
                    // below sets its visibility both ways, so a later state with null fields hides
                    // what an earlier state showed.
                    findViewById<TextView>(R.id.bill_period).text = state.billingPeriod

                    findViewById<ImageView>(R.id.status_image).setImageResource(state.imageRes)
                    findViewById<TextView>(R.id.bill_date).text = state.billDate

                    findViewById<TextView>(R.id.total_price).text = totalPrice

                    val beforeDiscountRow = findViewById<View>(R.id.before_discount_row)
                    val fullPrice = state.fullPrice
                    // With fullPrice set, the before-discount row shows it struck through from
                    // index 0 to its length; with null the row is hidden.
                    if (fullPrice != null) {
                        val strikethroughPrice = SpannableStringBuilder(fullPrice).apply {
                            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        findViewById<TextView>(R.id.full_price).text = strikethroughPrice
                        beforeDiscountRow.visibility = View.VISIBLE
                    } else {
                        beforeDiscountRow.visibility = View.GONE
                    }

                    findViewById<View>(R.id.status_card).visibility = View.VISIBLE

                    val savingsCard = findViewById<View>(R.id.savings_card)
                    val savingsPrice = state.savingAmount
                    if (savingsPrice != null) {
                        findViewById<TextView>(R.id.savings_price).text = savingsPrice
                        savingsCard.visibility = View.VISIBLE
                    } else {
                        savingsCard.visibility = View.GONE
                    }

                    val noTripsComment = findViewById<TextView>(R.id.no_trips_comment)
                    val comment = state.noTripsComment
                    if (comment != null) {
                        noTripsComment.text = comment
                        noTripsComment.visibility = View.VISIBLE
                    } else {
                        noTripsComment.visibility = View.GONE
                    }

                    // The bill alert appears only when isFailureAlert is true.
                    findViewById<View>(R.id.bill_alert).visibility = if (state.isFailureAlert) View.VISIBLE else View.GONE

                    findViewById<View>(R.id.add_profile_prompt).run {
                        // The add-profile prompt and its click listener are set up only when
                        // discountProfiles is empty.
                        if (state.discountProfiles.isEmpty()) {
                            setOnClickListener(ActivityClickListener(this@PaymentAccountUpcomingPaymentActivity, 12))
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onAlertDialogDismissed(dialogTag: String?, args: Bundle) {
        // Dismissing any other dialog leaves the screen open.
        if (ERROR_ALERT_DIALOG_FRAGMENT_TAG == dialogTag) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Shared by createErrorDialog and the dismissal check, so both must use this same value.
         */
        private const val ERROR_ALERT_DIALOG_FRAGMENT_TAG = "ERROR_ALERT_DIALOG_FRAGMENT_TAG"
    }
}
