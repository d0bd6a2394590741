package transitagencies

/**
 * The transit_agencies table of the GTFS database. Nothing reads or writes it through this DAO yet.
 */
interface TransitAgencyDao
