/*
 * Holds one wallet tab card. Unlike the other cards here, image, title, subtitle, cta and intent
 * are non-null, so only campaign and style may be absent.
 */
package com.cytadex.braze.contentcards

import android.content.Intent
import com.cytadex.core.model.image.UriImage

internal data class WalletTabContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val image: UriImage,
    val title: String,
    val subtitle: String,
    val cta: String,
    val intent: Intent,
    val style: ContentCardStyle?) : ContentCard(id, type, priority, createdAt, campaign)
