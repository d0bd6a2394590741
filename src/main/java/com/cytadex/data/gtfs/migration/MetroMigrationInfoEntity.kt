/*
 * Migration info for one metro between two revisions, with optional dirty-id sets for stops, line
 * groups, patterns and shape segments.
 */
package com.cytadex.data.gtfs.migration

data class MetroMigrationInfoEntity(
    val metroId: String,
    val fromMetroRevision: String,
    val toMetroRevision: String,
    val dirtyStopIds: MetroMigrationDirtyIds?,
    val dirtyLineGroupIds: MetroMigrationDirtyIds?,
    val dirtyPatternIds: MetroMigrationDirtyIds?,
    val dirtyShapeSegmentIds: MetroMigrationDirtyIds?,
)
