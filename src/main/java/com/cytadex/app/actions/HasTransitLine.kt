/*
 * Exposes a nullable transit line that implementing types may provide.
 */
package com.cytadex.app.actions

import com.cytadex.transit.TransitLine

interface HasTransitLine {
    val transitLine: TransitLine?
}
