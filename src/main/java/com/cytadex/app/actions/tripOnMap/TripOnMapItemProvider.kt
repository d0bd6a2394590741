package com.cytadex.app.actions.tripOnMap

/**
 * Items come lazily from dataProvider; subclasses supply each item's title and map snapshot.
 */
abstract class TripOnMapItemProvider<T>(val dataProvider: () -> T) {

    abstract fun getTitle(item: T): String

    abstract fun toItem(item: T): TripOnMapSnapshot
}
