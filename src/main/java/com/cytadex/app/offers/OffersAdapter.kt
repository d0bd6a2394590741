/*
 * Binds each Offer to an offer_item row: its icon, an optional name and label, a summary built
 * from HTML details and the expiry date, and buttons chosen by the offer's content type. Rows are
 * recycled, so each optional view is shown or hidden again on every bind. Each click logs a
 * button-click event through logButtonClick and then either copies a code, hands off to
 * OfferDeepLinkClickListener or OfferClickHandler, or asks OffersActivity to claim the offer. The
 * list passed in is read by position and its size is the item count, so later changes to it appear
 * only after RecyclerView is notified.
 */
package com.cytadex.app.offers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AttrIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.commons.utils.UiUtils
import app.analytics2.AnalyticsEvent
import app.image.glide2.ImageLoader
import ticketholder.SparseViewHolder
import app.util3.AttributeUtils
import app.util3.CompatUtils
import app.util3.StringUtils2

class OffersAdapter(val activity: OffersActivity, val offers: ArrayList<Offer>) :
    RecyclerView.Adapter<SparseViewHolder>() {

    /**
     * Every row uses the same layout and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder =
        SparseViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.offer_item, parent, false))

    override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
        val offer = offers[position]

        // Inside with(itemView), requireViewById looks up ids in this row and throws if offer_item
        // lacks one.
        with(holder.itemView) {
            val offerIconImageView: ImageView = requireViewById(ViewIds.icon)
            ImageLoader.setImage(offerIconImageView, offer.icon)

            val nameTextView: TextView = requireViewById(ViewIds.name)
            val name = offer.name
            if (name != null) {
                nameTextView.text = name
                nameTextView.visibility = View.VISIBLE
            } else {
                nameTextView.visibility = View.GONE
            }

            val labelTextView: TextView = requireViewById(ViewIds.label)
            val label = offer.label
            if (label != null) {
                labelTextView.text = label
                labelTextView.visibility = View.VISIBLE
            } else {
                labelTextView.visibility = View.GONE
            }

            val offerSummaryTextView: TextView = requireViewById(ViewIds.summary)
            // A null details string becomes empty HTML, so the summary then rests on the validity
            // text alone. Compact mode puts single newlines between block elements.
            val htmlDetails = Html.fromHtml(
                offer.details ?: "",
                Html.FROM_HTML_MODE_COMPACT,
            )
            val expirationDate = offer.expirationDate
            // expirationDate is given to DateUtils as epoch milliseconds, and the numeric date
            // with its year is filled into the offers_valid_message template.
            val validityText = if (expirationDate != null) {
                activity.getString(
                    StringResourceIds.offers_valid_message,
                    DateUtils.formatDateTime(
                        offerSummaryTextView.context,
                        expirationDate,
                        DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
                    ),
                ) ?: ""
            } else {
                ""
            }
            // The summary view is hidden only when both the details and the validity text are
            // empty.
            if (htmlDetails.isNotEmpty() || validityText.isNotEmpty()) {
                // The details use the theme's colorOnSurface and the validity text uses
                // colorOnSurfaceEmphasisMedium, both resolved from the summary view's context.
                val detailsColor =
                    ForegroundColorSpan(
                        AttributeUtils.resolveAttribute2(offerSummaryTextView.context, AttrIds.colorOnSurface).data,
                    )
                val expirationDateColor =
                    ForegroundColorSpan(
                        AttributeUtils.resolveAttribute2(
                            offerSummaryTextView.context,
                            AttrIds.colorOnSurfaceEmphasisMedium,
                        ).data,
                    )
                val offerDetails = SpannableStringBuilder()
                // Example: details of "Free ride" (9 chars) get the details color over 0 to 9. The
                // expiry color starts at 10, one character past the details, and runs to the end
                // of the joined text.
                if (htmlDetails.isNotEmpty() && validityText.isNotEmpty()) {
                    offerDetails.append(
                        StringUtils2.join(
                            activity.getString(StringResourceIds.string_list_delimiter_dot),
                            htmlDetails,
                            validityText,
                        ),
                    )
                    offerDetails.setSpan(
                        detailsColor,
                        0,
                        htmlDetails.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    offerDetails.setSpan(
                        expirationDateColor,
                        htmlDetails.length + 1,
                        offerDetails.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } else if (htmlDetails.isNotEmpty()) {
                    offerDetails.append(htmlDetails)
                    offerDetails.setSpan(
                        detailsColor,
                        0,
                        offerDetails.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } else if (validityText.isNotEmpty()) {
                    offerDetails.append(validityText)
                    offerDetails.setSpan(
                        expirationDateColor,
                        0,
                        offerDetails.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                offerSummaryTextView.text = offerDetails
                // LinkMovementMethod lets link spans carried in from the HTML details respond to
                // taps inside the summary.
                offerSummaryTextView.movementMethod = LinkMovementMethod.getInstance()
                offerSummaryTextView.visibility = View.VISIBLE
            } else {
                offerSummaryTextView.visibility = View.GONE
            }

            val codeButton: Button = requireViewById(ViewIds.code_button)
            val actionButton: Button = requireViewById(ViewIds.action_button)
            // Both buttons are hidden first, so a recycled row keeps no button left from another
            // content type, and content matching none of the branches below shows none.
            UiUtils.setVisibility(View.GONE, codeButton, actionButton)

            when (val content = offer.content) {
                is OfferCode -> {
                    val code = content.code
                    if (code != null) {
                        codeButton.text = code
                        codeButton.visibility = View.VISIBLE
                    } else {
                        codeButton.visibility = View.GONE
                    }
                    // The listener reads content.code when clicked and logs copy_clicked before
                    // copying. It is attached even when the code is null and the button is hidden.
                    codeButton.setOnClickListener {
                        logButtonClick("copy_clicked", offer.id)
                        copyToClipboard(codeButton.context, content.code)
                    }

                    val deepLink = content.deepLink
                    if (deepLink != null) {
                        actionButton.text = deepLink.ctaText
                        actionButton.visibility = View.VISIBLE
                    } else {
                        actionButton.visibility = View.GONE
                    }
                    // The action button gets this listener, along with both buttons and the offer,
                    // even when deepLink is null and the button is hidden.
                    actionButton.setOnClickListener(
                        OfferDeepLinkClickListener(
                            content,
                            this@OffersAdapter,
                            codeButton,
                            actionButton,
                            offer,
                        ),
                    )
                }
                is OfferContentWebLink -> {
                    val ctaText = content.ctaText
                    if (ctaText != null) {
                        actionButton.text = ctaText
                        actionButton.visibility = View.VISIBLE
                    } else {
                        actionButton.visibility = View.GONE
                    }
                    // Variant 0 selects the web-link branch of OfferClickHandler, which casts this
                    // adapter, the content and the offer back to their types.
                    actionButton.setOnClickListener(OfferClickHandler(this@OffersAdapter, actionButton, content, offer, 0))
                }
                is OfferContentClaim -> {
                    val ctaText = content.ctaText
                    if (ctaText != null) {
                        actionButton.text = ctaText
                        actionButton.visibility = View.VISIBLE
                    } else {
                        actionButton.visibility = View.GONE
                    }
                    // Claiming is handed to the activity after claim_offer is logged with the
                    // offer id.
                    actionButton.setOnClickListener {
                        logButtonClick("claim_offer", offer.id)
                        activity.claimOffer(offer)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    /**
     * Puts the code into the system clipboard as a plain-text clip labelled "code", replacing the
     * current primary clip.
     */
    fun copyToClipboard(
        context: Context,
        code: String,
    ) {
        val copiedToastMessage =
            activity.getString(StringResourceIds.subscription_coupons_referrer_refferal_code_copied)
        val clipData = ClipData.newPlainText("code", code)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)

        // The toast is only shown below Android 13.
        if (!CompatUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) && copiedToastMessage != null) {
            Toast.makeText(context, copiedToastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call records one BUTTON_CLICK event, with TYPE set to the action name and ID to the
     * offer id, through the activity's analyticsRecorder. OfferClickHandler also calls this for
     * web-link clicks.
     */
    fun logButtonClick(type: String, id: String) {
        val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.setAttribute(AnalyticsAttributeKey.TYPE, type)
        eventBuilder.setAttribute(AnalyticsAttributeKey.ID, id)
        activity.analyticsRecorder.addEvent(eventBuilder.build())
    }
}
