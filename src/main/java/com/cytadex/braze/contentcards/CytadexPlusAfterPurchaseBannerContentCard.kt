/*
 * Immutable card holding an optional image, title, subtitle and call-to-action text plus the
 * Intent to launch. It extends ContentCard directly, so it carries no Context-based text provider
 * and sorts only by priority and createdAt.
 */
package com.cytadex.braze.contentcards

import android.content.Intent

import com.cytadex.core.model.image.Image

data class CytadexPlusAfterPurchaseBannerContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val image: Image?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val cta: CharSequence?,
    val intent: Intent,
) : ContentCard(id, type, priority, createdAt, campaign)
