/*
 * A metro's frequent line groups, each wrapping one transit line group.
 */
package com.cytadex.data.favorites.frequentlinegroups

import transit.metro.TransitLineGroup2 as TransitLineGroup

data class FrequentLineGroups(val metroId: String, val lineGroups: List<FrequentLineGroup>)

data class FrequentLineGroup(val lineGroup: TransitLineGroup)
