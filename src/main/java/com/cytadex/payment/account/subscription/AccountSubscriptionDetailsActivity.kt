/*
 * Shows one subscription in full, taken from the "subscription" intent extra that the list screen
 * puts there. If that extra is missing, the activity fails at once with an IllegalStateException.
 * Otherwise it fills the title, subtitle, price, tinted info box, formatted start date and time,
 * and an HTML description with clickable links.
 */
package com.cytadex.payment.account.subscription

import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.view.FormatTextView
import com.cytadex.payment.CytadexPaymentActivity
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.view.PriceView
import app.image.glide2.ImageLoader
import payment.R
import app.util3.AttributeUtils
import app.util3.StringUtils2

/**
 * Shows details of a subscription passed in the "subscription" extra.
 */
class AccountSubscriptionDetailsActivity : CytadexPaymentActivity() {

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.account_subscription_details_activity)
        initializeDefaultActionBar()

        // Fails fast with an exception rather than showing an empty screen when the extra is
        // missing.
        val subscription =
            intent.getParcelableExtra<PaymentAccountSubscription>("subscription")
                ?: throw IllegalStateException("Did you use AccountSubscriptionDetailsActivity.createStartIntent(...)?")

        UiUtils.setTextOrGone(findViewById<TextView>(R.id.title)!!, subscription.title)
        UiUtils.setTextOrGone(findViewById<TextView>(R.id.subtitle)!!, subscription.subtitle)

        // The price and description views are only written when their data is present; unlike the
        // start-date view, their visibility is not changed here.
        subscription.priceInfo?.let { priceInfo ->
            findViewById<PriceView>(R.id.price_view)!!.setPrice(
                priceInfo.price, priceInfo.fullPrice, priceInfo.label
            )
        }

        subscription.infoBoxData?.let {
            val infoView = findViewById<TextView>(R.id.info)!!.apply {
                ImageLoader.setTextImage(
                    this,
                    UiUtils.Edge.LEFT, it.icon
                )

                text = StringUtils2.concat(
                    StringUtils2.DEFAULT_SEPARATOR,
                    it.title, it.subtitle
                )
            }

            // The tint is resolved from a theme attribute against this activity's theme, so it
            // follows the current light or dark styling.
            val colorStateList = AttributeUtils.getColorStateListFromAttr(
                this, it.backgroundColor.colorAttrId
            )
            ViewCompat.setBackgroundTintList(infoView, colorStateList)
        }

        val validFromDateTextView = findViewById<FormatTextView>(R.id.valid_from_date_value)!!
        // startTime is epoch milliseconds, formatted twice in the device locale and time zone:
        // once as a numeric date with year, once as a clock time that never uses the words noon or
        // midnight.
        subscription.startTime?.let { startTime ->
            val formattedDate = DateUtils.formatDateTime(
                /* context */ this,
                /* millis */ startTime,
                /* flags */  DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )

            val formattedTime = DateUtils.formatDateTime(
                /* context */ this,
                /* millis */ startTime,
                /* flags */ DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT
            )

            // Use the start date information
            validFromDateTextView.setArguments(*arrayOf(formattedDate, formattedTime))
            validFromDateTextView.visibility = View.VISIBLE
        } ?: run {
            validFromDateTextView.visibility = View.GONE
        }

        subscription.detailsHtml?.let { html ->
            findViewById<TextView>(R.id.description)!!.apply {
                // Compact mode puts block elements on single line breaks; the LinkMovementMethod
                // makes anchors in the HTML clickable.
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
