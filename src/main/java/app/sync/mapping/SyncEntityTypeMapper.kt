/*
 * Translates each metro entity type to its sync protocol counterpart, one to one.
 */
package app.sync.mapping

import com.cytadex.metroentities.MetroEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType

/** Maps metro Type to Sync Type. */
object SyncEntityTypeMapper {
  @JvmStatic
  fun toSyncEntityType(type: MetroEntityType) = when (type) {
    MetroEntityType.TRANSIT_LINE_GROUP -> MVSyncEntityType.LineGroup
    MetroEntityType.TRANSIT_LINE -> MVSyncEntityType.LineSummaries
    MetroEntityType.TRANSIT_STOP -> MVSyncEntityType.StopGeographicObjects
    MetroEntityType.TRANSIT_PATTERN -> MVSyncEntityType.TripPattern
    MetroEntityType.BICYCLE_STOP -> MVSyncEntityType.BicycleStop
    MetroEntityType.SHAPE -> MVSyncEntityType.TripShape
    MetroEntityType.SHAPE_SEGMENT -> MVSyncEntityType.LineShapeSegment
    MetroEntityType.TRANSIT_FREQUENCIES -> MVSyncEntityType.TripFrequency
  }
}
