/*
 * Turns a click into one of two actions picked by variant, and reads its three untyped arguments
 * by casting them to what that variant expects. For variant 0, OffersAdapter passes itself, the
 * action button, the OfferContentWebLink and the Offer. For any other variant, the subject must be
 * a TextView and the arguments must be Drawables: the first is shown once the text is expanded,
 * the second once it is collapsed. An argument of the wrong type only fails, with a
 * ClassCastException, when the button is clicked.
 */
package com.cytadex.app.offers

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cytadex.app.StringResourceIds
import app.util3.ActivityLauncher
import app.util3.ButtonIconUtils

/**
 * Click listener shared by two buttons: variant 0 opens an offer's web link,
 * any other variant toggles a text view between one line and its full text.
 */
class OfferClickHandler(
    val subject: Any,
    val button: Button,
    val primaryArgument: Any,
    val secondaryArgument: Any,
    val variant: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val adapter = subject as OffersAdapter
                val link = primaryArgument as OfferContentWebLink
                val offer = secondaryArgument as Offer
                val context = button.context
                val url = link.url
                // The click is logged before the intent is resolved, so it is recorded even when
                // no installed app can open the link.
                adapter.logButtonClick("view_offer", offer.id)
                val uri = Uri.parse(url)
                val packageManager = context.packageManager
                // Only launch when some activity can handle the link
                val intent = ActivityLauncher.createViewIntent(uri).takeIf { it.resolveActivity(packageManager) != null }
                if (intent != null) {
                    ActivityLauncher.startActivity(context, intent)
                }
            }
            else -> {
                val textView = subject as TextView
                val collapseIcon = primaryArgument as Drawable
                val expandIcon = secondaryArgument as Drawable
                // Only a maxLines of exactly 1 counts as collapsed, so a view that starts with any
                // other value collapses on its first click.
                if (textView.maxLines == 1) {
                    textView.maxLines = Int.MAX_VALUE
                    button.setText(StringResourceIds.show_less)
                    ButtonIconUtils.setIcon(button, collapseIcon, 4)
                } else {
                    textView.maxLines = 1
                    button.setText(StringResourceIds.show_more)
                    ButtonIconUtils.setIcon(button, expandIcon, 4)
                }
            }
        }
    }
}
