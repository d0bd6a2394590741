package transittypes

/**
 * The transit_types table of the GTFS database. Nothing reads or writes it through this DAO yet.
 */
interface TransitTypeDao
