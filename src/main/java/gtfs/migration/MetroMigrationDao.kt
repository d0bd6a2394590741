package gtfs.migration

/**
 * The metro_migration table of the GTFS database. Nothing reads or writes it through this DAO yet.
 */
interface MetroMigrationDao
