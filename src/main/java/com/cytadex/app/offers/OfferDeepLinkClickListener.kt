/*
 * Handles the view-offer button. When the offer code has a deep link, it copies the code to the
 * clipboard and logs a "view_offer" click. It then opens the link's URL only if some activity
 * resolves the view intent.
 */
package com.cytadex.app.offers

import android.net.Uri
import android.view.View
import android.widget.Button
import app.util3.ActivityLauncher

/**
 * handle view QR code button clicks
 */
class OfferDeepLinkClickListener(
    private val offerCode: OfferCode,
    private val handler: OffersAdapter,
    private val copyButton: Button,
    private val viewButton: Button,
    private val offer: Offer
) : View.OnClickListener {

    override fun onClick(view : View?) {
        // Without a deep link the click does nothing, not even the copy or the log.
        val deepLink = offerCode.deepLink ?: return

        val context = copyButton.context
        handler.copyToClipboard(context, offerCode.code)

        val viewButtonContext = viewButton.context
        val url = deepLink.url
        handler.logButtonClick("view_offer", offer.id)
        val uri = Uri.parse(url)
        val packageManager = viewButtonContext.packageManager
        val intent = ActivityLauncher.createViewIntent(uri)
        // Only launch when some activity can handle the deep link
        if (intent.resolveActivity(packageManager) != null) {
            ActivityLauncher.startActivity(viewButtonContext, intent)
        }
    }
}
