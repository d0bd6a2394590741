package com.cytadex.map

import com.cytadex.app.home.homepage2.BlockCallback

/**
 * Registers block, wrapped in a BlockCallback, as a map-ready listener.
 */
internal fun MapFragment.whenMapReady(block: () -> Unit) {
    runWhenReady(BlockCallback(block, 1))
}
