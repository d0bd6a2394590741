/*
 * Turns Google Play install referrer results into analytics events, crash reports and a pending
 * deep link. On success, handleReferrerDetails parses the referrer string and reports it. When an
 * attribution id is present, it also keeps the parsed data in lastReferrerInfo and may hand a deep
 * link to DynamicLinkManager. On failure, reportReferrerError reports the response code and
 * records the exception.
 */
package app.referrer2

import android.net.Uri
import com.android.installreferrer.api.ReferrerDetails
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.referrer.ReferrerException
import com.cytadex.app.tracking.TrackingCondition
import crash.CrashReporter
import app.dynamiclink.DynamicLink
import app.dynamiclink.DynamicLinkManager
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import logging.Logger

object ReferrerManager {

    private const val TAG = "ReferrerManager"

    /**
     * Stays null until a referrer with an attribution id is handled, and each later such referrer
     * replaces it.
     */
    @JvmField
    var lastReferrerInfo: ReferrerInfo? = null

    @JvmStatic
    fun reportReferrerError(app: CytadexAppApplication, responseCode: Int, exception: ReferrerException) {
        // Report the install referrer event with the failure response code:
        val event =
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.INSTALL_REFERRER)
                .apply {
                    // handleReferrerDetails puts 0 under the same key, so failure and success
                    // share one event type and differ by this attribute.
                    addInt(AnalyticsAttributeKey.REQUEST_RESPONSE_CODE, responseCode)
                }.build()
        AnalyticsRecorder.sendFlowEvents(app, AnalyticsFlowKey.APP, true, event)

        // Report the exception
        CrashReporter.getInstance().recordException(exception)
    }

    @JvmStatic
    fun handleReferrerDetails(app: CytadexAppApplication, details: ReferrerDetails) {
        // Log the installation referrer parameters.
        val referrerParams = details.installReferrer
        Logger.log(TAG, "Extracting referrer information from installReferrer=%s", referrerParams)
        // Split the "key=value&key=value" referrer; parameters without '=' map "" to "".
        val values =
            referrerParams.split('&').associate { param ->
                val index = param.indexOf('=')
                // associate keeps the last pair for a repeated key, so "utm_source=a&utm_source=b"
                // yields "b".
                if (index == -1) "" to "" else param.substring(0, index) to param.substring(index + 1)
            }
        val attributionId = values.get("m_attribution_id")
        val metroId = values.get("m_metro_id")
        // Decoded twice, so a doubly escaped value such as "%252F" becomes "%2F" and then "/".
        val deepLink: String? = Uri.decode(Uri.decode(values.get("m_deeplink")))
        val source = values.get("utm_source")
        val referrerInfo =
            ReferrerInfo(
                attributionId,
                metroId,
                deepLink,
                source,
                details.referrerClickTimestampSeconds,
                details.installBeginTimestampSeconds
            )

        // Report the install referrer event:
        val event =
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.INSTALL_REFERRER)
                .apply {
                    addInt(AnalyticsAttributeKey.REQUEST_RESPONSE_CODE, 0)
                    addString(AnalyticsAttributeKey.SOURCE, source)
                    addString(AnalyticsAttributeKey.ID, attributionId)
                    addString(AnalyticsAttributeKey.METRO_ID, metroId)
                    addString(AnalyticsAttributeKey.URI, deepLink)
                }.build()
        // The event goes out before the attribution check, so referrers without an
        // m_attribution_id are still reported.
        AnalyticsRecorder.sendFlowEvents(app, AnalyticsFlowKey.APP, true, event)

        // Without an attribution id, the referrer is neither stored in lastReferrerInfo nor used
        // for a deep link, and only the INSTALL_REFERRER tracking condition is marked.
        if (attributionId == null) {
            Logger.log(TAG, "Couldn't extract attribution id from the referrer information")
            TrackingCondition.INSTALL_REFERRER.mark(app)
            return
        }

        lastReferrerInfo = referrerInfo

        // The deep link is used only when its tracking condition holds and m_deeplink was present.
        if (TrackingCondition.INSTALL_REFERRER_DEEPLINK.isValid(app) && deepLink != null) {
            val extras =
                when (metroId) {
                    null -> emptyMap<String, String>()
                    else -> mapOf("imi" to metroId)
                }
            val linkData = DynamicLink(true, Uri.parse(deepLink), extras)
            Logger.log(TAG, "Setting dynamic link from referrer dynamicLink=%s", linkData)
            // The link is stored before linkReady is opened, so it is already in place when
            // linkReady opens.
            DynamicLinkManager.INSTANCE.pendingLink.set(linkData)
            DynamicLinkManager.INSTANCE.linkReady.open()
        }
    }
}
