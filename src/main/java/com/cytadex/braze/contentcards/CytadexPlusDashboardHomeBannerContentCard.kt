/*
 * Immutable card whose subtitle is a function of Context. The same lambda is passed up as
 * TextProvidingContentCard.textProvider, so subtitle and textProvider always hold one function. It
 * also carries an enrichment flag, an optional style, an optional GooglePlayInAppOffer and an
 * optional subscription tag.
 */
package com.cytadex.braze.contentcards

import android.content.Context
import android.content.Intent

import com.cytadex.core.model.image.Image

data class CytadexPlusDashboardHomeBannerContentCard(
    override val id: String,
    override val type: String,
    override val priority: Int,
    override val createdAt: Long,
    override val campaign: String?,
    val subscriptionTag: String?,
    val isEnriched: Boolean,
    val image: Image?,
    val title: String,
    val subtitle: (Context) -> CharSequence,
    val cta: String?,
    val intent: Intent,
    val style: CytadexContentCardStyle?,
    val offer: GooglePlayInAppOffer?,
) : TextProvidingContentCard(id, type, priority, createdAt, campaign, subtitle)
