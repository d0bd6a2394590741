/*
 * Holds a dashboard_section content card; BrazeContentCards builds one only when intent, image,
 * title, subtitle and cta are all present, while campaign and style may be null.
 */
package com.cytadex.braze.contentcards

import android.content.Intent
import com.cytadex.core.model.image.UriImage

data class DashboardSectionContentCard(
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
    val style: ContentCardStyle?,
) : ContentCard(id, type, priority, createdAt, campaign)
