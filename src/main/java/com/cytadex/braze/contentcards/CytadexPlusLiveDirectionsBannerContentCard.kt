/*
 * Holds one banner card as an immutable data class. The five shared card fields are overridden and
 * passed to TextProvidingContentCard, along with subtitle, which is the only extra field the
 * parent receives.
 */
package com.cytadex.braze.contentcards

import android.content.Intent
import androidx.compose.material3.z9
import com.cytadex.core.model.image.Image

/**
 * Callers may leave out isEnriched and offer, since they default to false and null; copy can set
 * them later.
 */
internal data class CytadexPlusLiveDirectionsBannerContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val subscriptionTag: String?,
    val isEnriched: Boolean = false,
    val image: Image?,
    val title: CharSequence?,
    val subtitle: z9,
    val cta: String?,
    val intent: Intent,
    val style: ContentCardStyle?,
    val offer: Offer? = null,
) : TextProvidingContentCard(id, type, priority, createdAt, campaign, subtitle)
