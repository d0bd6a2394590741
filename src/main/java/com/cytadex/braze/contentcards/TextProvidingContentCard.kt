/*
 * Adds a Context-to-CharSequence textProvider, so text is built only when the provider is called
 * with a Context.
 */
package com.cytadex.braze.contentcards

import android.content.Context

abstract class TextProvidingContentCard(
    id: String,
    type: String,
    priority: Int,
    createdAt: Long,
    campaign: String?,
    val textProvider: (Context) -> CharSequence,
) : SimpleContentCard(id, type, priority, createdAt, campaign)
