package transitfrequencies

/**
 * The transit_frequencies table of the GTFS database. Nothing reads or writes it through this DAO yet.
 */
interface TransitFrequencyDao
