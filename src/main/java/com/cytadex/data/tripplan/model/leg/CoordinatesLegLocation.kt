/*
 * Describes a leg endpoint given by raw coordinates, with an optional description, two optional
 * icons and an optional Type.
 */
package com.cytadex.data.tripplan.model.leg

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.image.PersistentImage

data class CoordinatesLegLocation(
    override val description: String?,
    override val location: LatLonE6,
    val icon: PersistentImage?,
    val mapIcon: PersistentImage?,
    val type: LegLocation.Type?,
) : LegLocation
