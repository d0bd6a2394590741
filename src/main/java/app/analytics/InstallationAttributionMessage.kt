/*
 * Turns referrer data and an optional carrier name into an installation-attribution record. The
 * createMessage override of this request task wraps that record in a server message.
 */
package app.analytics

import android.content.Context
import request.BaseRequestTask
import app.referrer2.ReferrerInfo
import com.telmezo.cytadex.protocol.kinesis.MVInstallationAttribution
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage
import org.apache.thrift.TBase

class InstallationAttributionMessage(
    context: Context,
    @JvmField val referrerInfo: ReferrerInfo,
    @JvmField val carrier: String?
) : BaseRequestTask(context) {
    @JvmField
    val version = "5.185.0.1756"

    override fun createMessage(): TBase<*, *> {
        val installationAttribution =
            MVInstallationAttribution(referrerInfo.attributionId, referrerInfo.clickTime, referrerInfo.installTime, version)
                .apply {
                    // A null deep link or carrier leaves that field untouched on the record
                    // instead of assigning null; click time, install time, attribution id and
                    // version are always passed to the constructor.
                    referrerInfo.deepLink?.let {
                        deeplink = it
                    }
                    this@InstallationAttributionMessage.carrier?.let {
                        this.carrier = it
                    }
                }

        return MVServerMessage.installationAttribution(installationAttribution)
    }
}
