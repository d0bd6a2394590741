/*
 * Holds a non-empty, ordered list of navigation geofences and serializes it through an
 * ObjectCodec. The nested coder reads the elements with the geofence coder and rebuilds the list
 * through the constructor, so decoded lists pass the same check.
 */
package com.cytadex.core.navigation.model

import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

public class NavigationGeofenceList(geofences: java.util.ArrayList<NavigationGeofence>) {

    /**
     * Exposes the constructor's list under the read-only List type; it is the same object, not a
     * copy.
     */
    public val geofences: List<NavigationGeofence> = geofences

    init {
        val stopGeofences = geofences.filter { it.metadata.isStopGeofence }
        val geofenceIndexById: SimpleArrayMap<Any, Int> = ArrayMap<Any, Int>(geofences.size)
        geofences.asSequence().forEachIndexed { index, geofence -> geofenceIndexById.put(geofence.geofenceId, index) }
        // An empty list throws IllegalArgumentException here; the filter and index map above run
        // harmlessly on it first.
        require(geofences.isNotEmpty()) { "geofences may not be null or empty" }
    }

    public class NavigationGeofenceListCoder(
            name: String,
            version: Int
    ) : ObjectCodec<Any>(name, version) {

        override fun isVersionSupported(version: Int): Boolean {
            return when (version) {
                0,
                -> true
                else -> false
            }
        }

        override fun read(source: ReadableSource, version: Int): Any {
            // Elements are decoded in stream order by NavigationGeofence.CODER, the same coder
            // writeBody uses.
            val geofences: ArrayList<NavigationGeofence> = source.readNonNullCollectionNonNull(NavigationGeofence.CODER)
            return NavigationGeofenceList(
                  geofences,
            )
        }

        override fun writeBody(o: Any, target: WritableTarget) {
            val caster = o as NavigationGeofenceList
            target.writeCollection(caster.geofences, NavigationGeofence.CODER)
        }

    }

    public companion object {

        public val CODER: NavigationGeofenceListCoder = NavigationGeofenceListCoder(
                NavigationGeofenceList::class.java.name,
                0,
        )

    }
}
