/*
 * Declares the Room database for the GTFS model as an abstract RoomDatabase with one abstract
 * accessor per DAO. GtfsDatabase_Impl supplies each accessor, and callers get DAOs from a database
 * instance rather than building them.
 */
package com.cytadex.data.gtfs.database

import androidx.room.RoomDatabase
import bicycle.provider.db.BicycleProviderDao
import app.bicycle.stops.BicycleStopDao
import com.cytadex.data.gtfs.transitline.local.FullTransitLineGroupEntityLocalDataSource
import app.metro.info.MetroInfoDao
import metro.language.MetroLanguageDao
import gtfs.migration.MetroMigrationDao
import metrorevisions.GtfsRevisionDao
import app.lanlavex.MetroTemplateDao
import wy.SearchableLineGroupDao
import app.gtfs.shapes.ShapeDao
import app.shapes.db.ShapeSegmentDao
import transitagencies.TransitAgencyDao
import transitfrequencies.TransitFrequencyDao
import app.transit.TransitPatternDao
import app.transit.stops.TransitStopDao
import transittypes.TransitTypeDao

abstract class GtfsDatabase : RoomDatabase() {

    //GTFS MODEL
    abstract fun gtfsRevisionDao(): GtfsRevisionDao
    abstract fun metroMigrationDao(): MetroMigrationDao
    abstract fun metroLanguageDao(): MetroLanguageDao
    abstract fun metroInfoDao(): MetroInfoDao
    abstract fun metroTemplateDao(): MetroTemplateDao
    /**
     * Each accessor here needs a matching override and a converter entry in GtfsDatabase_Impl,
     * which returns one shared instance per database.
     */
    abstract fun transitTypeDao(): TransitTypeDao
    abstract fun transitFrequencyDao(): TransitFrequencyDao
    abstract fun bicycleProviderDao(): BicycleProviderDao
    abstract fun bicycleStopDao(): BicycleStopDao
    abstract fun shapeDao(): ShapeDao
    abstract fun shapeSegmentDao(): ShapeSegmentDao
    abstract fun transitAgencyDao(): TransitAgencyDao
    /**
     * Returns a local data source type rather than a Dao-named interface. GtfsDatabase_Impl backs
     * it with TransitLineGroupDaoImpl.
     */
    abstract fun fullTransitLineGroupEntityLocalDataSource(): FullTransitLineGroupEntityLocalDataSource
    abstract fun transitPatternDao(): TransitPatternDao
    abstract fun transitStopDao(): TransitStopDao
    abstract fun searchableLineGroupDao(): SearchableLineGroupDao
}
