/*
 * Shows a reserved voucher passed in the launching intent as a parcelable extra named "voucher":
 * its title, its HTML description or a fallback text, its code and its expiration date. The code
 * and the date are each placed into a localized sentence, and only that part of the sentence gets
 * an emphasized text appearance. A nested analytics recorder reads the same extra and reports
 * whether the description and the date were shown, using the same tests the screen uses.
 */
package com.cytadex.ticketing.vouchers

import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.commons.extension.getParcelableExtraCompat
import com.cytadex.extension.createAnalyticsRecorder
import app.resources9.AttributeIds
import app.resources9.Layouts
import app.resources9.StringIds
import resources.ViewIds
import app.util3.StringUtils2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.LazyThreadSafetyMode

class VoucherDetailsActivity : CytadexActivity2(), AnalyticsRecordable {

    override val analyticsRecorder =
        createAnalyticsRecorder(VoucherDetailsAnalyticsRecorder(this) { AnalyticsFlowKey.VOUCHER_DETAILS_ACTIVITY })

    companion object {
        // Threshold for expirationTime: values below it mean no expiration, and zero counts as a
        // real date.
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Read from the intent only on first use; a missing extra throws an IllegalStateException when
     * the views are filled in.
     */
    private val voucher by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getParcelableExtraCompat("voucher", ReservedVoucher::class.java)
            ?: error("Have you used VoucherDetailsActivity.createStartIntent(...)?")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithWindowInsets(Layouts.voucher_details_activity)
        initializeDefaultActionBar()

        requireViewById<TextView>(ViewIds.title).apply {
            text = voucher.title
        }

        requireViewById<TextView>(ViewIds.description).apply {
            val descriptionHtml = voucher.descriptionHtml

            if (descriptionHtml.isNullOrBlank()) {
                text = getString(StringIds.my_vouchers_voucher_details_no_details)
            } else {
                // Compact mode keeps block elements close together, and LinkMovementMethod makes
                // any links in the HTML tappable.
                text = Html.fromHtml(descriptionHtml, Html.FROM_HTML_MODE_COMPACT)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        val voucherCode = voucher.code

        requireViewById<TextView>(ViewIds.voucher_code).apply {
            val text = getString(StringIds.my_vouchers_voucher_details_voucher_code, voucherCode)
            // Finds where the code sits in the formatted sentence so that only that range is
            // emphasized.
            val substringStartIndex = text.indexOf(voucherCode)

            this.text = SpannableString(text)
                .apply {
                    setSpan(
                        StringUtils2.createThemeTextAppearanceSpan(
                            context,
                            AttributeIds.textAppearanceCaptionStrong,
                            AttributeIds.colorOnSurfaceEmphasisHigh,
                        ),
                        substringStartIndex,
                        substringStartIndex + voucherCode.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
        }

        requireViewById<TextView>(ViewIds.publication_date).apply {
            // For example, -1 gives the "no expiration date" text, while 0 is formatted as
            // 01/01/1970.
            val expirationDate = if (voucher.expirationTime < DEFAULT_VALUE) {
                getString(StringIds.my_vouchers_voucher_details_no_expiration_date)
            } else {
                // The Long is read as epoch milliseconds and formatted in UTC with a fixed English
                // locale, so 86400000 shows as 02/01/1970 in every timezone.
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(voucher.expirationTime)
            }

            val text = getString(StringIds.my_vouchers_voucher_details_expiration_date, expirationDate)
            // Same approach as the code line, but with a medium-emphasis color instead of high.
            val substringStartIndex = text.indexOf(expirationDate)

            this.text = SpannableString(text).apply {
                val textAppearanceSpan = StringUtils2.createThemeTextAppearanceSpan(
                    context,
                    AttributeIds.textAppearanceCaptionStrong,
                    AttributeIds.colorOnSurfaceEmphasisMedium,
                )

                setSpan(
                    textAppearanceSpan,
                    substringStartIndex,
                    substringStartIndex + expirationDate.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    class VoucherDetailsAnalyticsRecorder(activity: Activity, screenFlavorSupplier: () -> Any?) :
        ActivityAnalyticsModel(activity, screenFlavorSupplier) {

        /**
         * Adds two attributes to each event built for this screen, derived from the intent extra
         * rather than from the displayed views.
         */
        override fun createEventBuilder(context: Context): AnalyticsEvent.Builder {
            val eventBuilder = super.createEventBuilder(context)

            // If the activity is no longer available or has no intent, the base builder is
            // returned without the extra attributes.
            val intent = activityRef.get()?.intent ?: return eventBuilder
            val voucher = IntentCompat.getParcelableExtra(intent, "voucher", ReservedVoucher::class.java)

            val descriptionShown: Boolean
            val dateShown: Boolean

            // A missing voucher reports both items as not shown.
            if (voucher == null) {
                descriptionShown = false
                dateShown = false
            } else {
                // Matches the display rule: null or blank HTML means the fallback text was shown
                // instead.
                descriptionShown = voucher.descriptionHtml?.isNotBlank() ?: false
                // Mirrors the activity's DEFAULT_VALUE check, so an expiration time of zero counts
                // as shown.
                dateShown = voucher.expirationTime >= 0
            }

            eventBuilder.with(AnalyticsAttributeKey.DESCRIPTION_SHOWN, descriptionShown)
            eventBuilder.with(AnalyticsAttributeKey.DATE_SHOWN, dateShown)

            return eventBuilder
        }
    }
}
