package com.cytadex.map

/**
 * Registers block as a map-ready callback.
 */
internal fun MapFragment.whenMapReady(block: () -> Unit) {
    runWhenReady { block() }
}
