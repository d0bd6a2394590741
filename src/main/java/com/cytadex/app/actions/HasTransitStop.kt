/*
 * Exposes a nullable transit stop that implementing types may provide.
 */
package com.cytadex.app.actions

import com.cytadex.transit.TransitStop

interface HasTransitStop {
    val transitStop: TransitStop?
}
