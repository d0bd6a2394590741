/*
 * Abstract base that pairs a nullable data supplier with per-item key and snapshot builders.
 */
package com.cytadex.app.actions.tripOnMap

abstract class TripOnMapItemProvider<T>(val dataProvider: () -> T?) {

    abstract fun buildKey(item: T): String

    abstract fun buildSnapshot(item: T): TripOnMapSnapshot
}
