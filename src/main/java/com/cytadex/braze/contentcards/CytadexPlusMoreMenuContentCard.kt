/*
 * Holds one menu card. Only the five shared fields go to AdsContentCard; the image, title,
 * subtitles and launch intent stay here.
 */
package com.cytadex.braze.contentcards

import android.content.Intent
import com.cytadex.core.model.image.Image

/**
 * Construction may leave out subtitlePrefix and isEnriched, which default to null and false.
 */
internal data class CytadexPlusMoreMenuContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val subscriptionTag: String?,
    val isEnriched: Boolean = false,
    val image: Image?,
    val title: String,
    val subtitlePrefix: CharSequence? = null,
    val subtitle: CharSequence?,
    val intent: Intent
) : AdsContentCard(id, type, priority, createdAt, campaign)
