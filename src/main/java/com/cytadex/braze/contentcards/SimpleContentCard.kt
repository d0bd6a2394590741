/*
 * Abstract ContentCard layer that adds no state and passes all five fields straight upward.
 */
package com.cytadex.braze.contentcards

abstract class SimpleContentCard(
    id: String,
    type: String,
    priority: Int,
    createdAt: Long,
    campaign: String?,
) : ContentCard(id, type, priority, createdAt, campaign)
