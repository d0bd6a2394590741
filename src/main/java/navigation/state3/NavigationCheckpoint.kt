/*
 * Mutable base checkpoint holding an index, a timestamp and an optional geofence.
 */
package navigation.state3

import com.cytadex.core.navigation.model.NavigationGeofence

open class NavigationCheckpoint {
    var index: Int = 0
    var timestamp: Long = 0
    var location: NavigationGeofence? = null
}
