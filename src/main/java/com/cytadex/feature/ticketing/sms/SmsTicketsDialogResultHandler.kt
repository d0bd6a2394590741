/*
 * Called with the dialog's result. It saves a non-null do-not-show-again choice on the view model,
 * then opens an SMS compose intent to the number from resources, with the second string resource
 * as the message body.
 */
package com.cytadex.feature.ticketing.sms

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cytadex.core.common.extension.launchIntent
import resources.R

class SmsTicketsDialogResultHandler(
    @JvmField val viewModel: SmsTicketsViewModel,
    @JvmField val context: Context,
) : (Boolean?) -> Unit {

    override fun invoke(doNotShowAgain: Boolean?) {
        // A null result leaves the setting untouched, and the SMS intent still opens.
        doNotShowAgain?.let(viewModel::setDoNotShowDialogAgain)

        val smsNumber = context.getString(R.string.ataf_phone_number)
        val autoReplyText = context.getString(R.string.ataf)

        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$smsNumber"))
            .apply {
                autoReplyText?.let { text ->
                    putExtra("sms_body", text)
                }
            }
        context.launchIntent(smsIntent)
    }
}
