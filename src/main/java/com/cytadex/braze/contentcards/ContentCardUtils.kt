/*
 * Extension functions read display fields and Braze extras off a Braze Card, returning null where
 * the card type or the extra doesn't supply the value. The text getters accept only text
 * announcement, captioned image and short news cards, while getImage accepts image-only, captioned
 * image and short news cards.
 */
package com.cytadex.braze.contentcards

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.util3.ActivityLauncher

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.cytadex.core.model.image.UriImage

fun Card.getCampaign(): String? {
    return extras["campaign"]
}

fun Card.getCardStyle(): CytadexContentCardStyle? {
    // The lookup uses the exact STYLES key, so "surface_shadow" gives the 4dp-elevation style,
    // while a missing extra or an unknown key such as "Surface" gives null.
    return extras["card_style"]?.let { cardStyle -> CytadexContentCardStyle.STYLES[cardStyle] }
}

fun Card.getDescription2(): String? {
    // Empty or blank descriptions become null, so "  " returns null; getDomain2 below returns
    // domain without this filtering.
    return when (this) {
        is TextAnnouncementCard ->
            description.takeIf { !it.isNullOrBlank() }

        is CaptionedImageCard ->
            description.takeIf { !it.isNullOrBlank() }

        is ShortNewsCard ->
            description.takeIf { !it.isNullOrBlank() }

        else -> null
    }
}

fun Card.getDomain2(): String? {
    return when (this) {
        is TextAnnouncementCard ->
            domain

        is CaptionedImageCard ->
            domain

        is ShortNewsCard ->
            domain

        else -> null
    }
}

fun Card.getImage(): UriImage? {
    return when (this) {
        is ImageOnlyCard ->
            UriImage(Uri.parse(imageUrl))

        is CaptionedImageCard ->
            UriImage(Uri.parse(imageUrl))

        is ShortNewsCard ->
            UriImage(Uri.parse(imageUrl))

        else -> null
    }
}

fun Card.createUrlIntent(context: Context): Intent? {
    // setPackage limits resolution to this app, so a URL that no activity in the app handles
    // returns null instead of opening elsewhere.
    url?.let { cardUrl ->
        val intent = ActivityLauncher.createViewIntent(Uri.parse(cardUrl))
            .setPackage(context.packageName)

        if (intent.resolveActivity(context.packageManager) != null) {
            return intent
        }
    }
    return null
}

fun Card.getPriority(): Int {
    // A missing extra gives 0 and "3" gives 3; a non-numeric value makes toInt throw
    // NumberFormatException.
    return extras["priority"]?.toInt() ?: 0
}

fun Card.getSubscriptionTag(): String? {
    return extras["android_subscription_tag"]
}

fun Card.getTitle2(): String? {
    return when (this) {
        is TextAnnouncementCard ->
            title.takeIf { !it.isNullOrBlank() }

        is CaptionedImageCard ->
            title.takeIf { !it.isNullOrBlank() }

        is ShortNewsCard ->
            title.takeIf { !it.isNullOrBlank() }

        else -> null
    }
}
