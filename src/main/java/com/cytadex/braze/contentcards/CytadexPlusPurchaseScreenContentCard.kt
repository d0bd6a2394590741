/*
 * Holds one purchase-screen card. Image and header are optional but footer text is required, and
 * the five shared fields go up to ContentCard.
 */
package com.cytadex.braze.contentcards

import com.cytadex.core.model.image.Image

internal data class CytadexPlusPurchaseScreenContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val subscriptionTag: String?,
    val image: Image?,
    val header: CharSequence?,
    val footer: String
) : ContentCard(id, type, priority, createdAt, campaign)
