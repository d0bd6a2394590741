package com.cytadex.app.actions

/**
 * Supplies a subtitle, with null allowed as a result.
 */
interface SubtitleProvider {
    fun getSubtitle(): String?
}
