/*
 * Implements GtfsDatabase by holding one lazily built DAO per accessor. The first call constructs
 * the DAO with this database, and later calls return the same object. Opening the schema is handed
 * to GtfsDatabaseOpenDelegate, which gets this instance and can start the invalidation tracker
 * through initInvalidationTracker. The invalidation tracker and clearAllTables name the same
 * nineteen tables in the same order, so a new table has to be added to both lists. No
 * auto-migrations or auto-migration specs are declared, and every DAO except GtfsRevisionDao and
 * BicycleStopDao is listed as needing BinaryCodec.
 */
package com.cytadex.data.gtfs.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import bicycle.provider.db.BicycleProviderDao
import bicycle.provider.db.BicycleProviderDaoImpl
import app.bicycle.stops.BicycleStopDao
import app.bicycle.stops.BicycleStopDaoImpl
import codec.BinaryCodec
import codec.GtfsDatabaseOpenDelegate
import com.cytadex.data.gtfs.transitline.local.FullTransitLineGroupEntityLocalDataSource
import com.cytadex.data.gtfs.transitline.local.TransitLineGroupDaoImpl
import app.metro.info.MetroInfoDao
import app.metro.info.MetroInfoDaoImpl
import metro.language.MetroLanguageDao
import metro.language.MetroLanguageDaoImpl
import gtfs.migration.MetroMigrationDao
import gtfs.migration.MetroMigrationDaoImpl
import metrorevisions.GtfsRevisionDao
import metrorevisions.GtfsRevisionDao_Impl
import app.lanlavex.MetroTemplateDao
import app.lanlavex.MetroTemplateDaoImpl
import wy.SearchableLineGroupDao
import wy.SearchableLineGroupDaoImpl
import app.gtfs.shapes.ShapeDao
import app.gtfs.shapes.ShapeDaoImpl
import app.shapes.db.ShapeSegmentDao
import app.shapes.db.ShapeSegmentDaoImpl
import transitagencies.TransitAgencyDao
import transitagencies.TransitAgencyDao_Impl
import transitfrequencies.TransitFrequencyDao
import transitfrequencies.TransitFrequencyDao_Impl
import app.transit.TransitPatternDao
import app.transit.TransitPatternDaoImpl
import app.transit.stops.TransitStopDao
import app.transit.stops.TransitStopDaoImpl
import transittypes.TransitTypeDao
import transittypes.TransitTypeDao_Impl
import kotlin.reflect.KClass

/**
 * Suppresses warnings for unchecked casts and for underscore-prefixed local names such as
 * _typeConvertersMap.
 */
@Suppress("unchecked_cast", "LocalVariableName")
public class GtfsDatabase_Impl : GtfsDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to gtfsRevisionDao() still
   * build only one GtfsRevisionDao_Impl. The same holds for every lazy field below.
   */
  private val _gtfsRevisionDao: Lazy<GtfsRevisionDao> = lazy {
    GtfsRevisionDao_Impl(this)
  }

  private val _metroMigrationDao: Lazy<MetroMigrationDao> = lazy {
    MetroMigrationDaoImpl(this)
  }

  private val _metroLanguageDao: Lazy<MetroLanguageDao> = lazy {
    MetroLanguageDaoImpl(this)
  }

  private val _metroInfoDao: Lazy<MetroInfoDao> = lazy {
    MetroInfoDaoImpl(this)
  }

  private val _metroTemplateDao: Lazy<MetroTemplateDao> = lazy {
    MetroTemplateDaoImpl(this)
  }

  private val _transitTypeDao: Lazy<TransitTypeDao> = lazy {
    TransitTypeDao_Impl(this)
  }

  private val _transitFrequencyDao: Lazy<TransitFrequencyDao> = lazy {
    TransitFrequencyDao_Impl(this)
  }

  private val _bicycleProviderDao: Lazy<BicycleProviderDao> = lazy {
    BicycleProviderDaoImpl(this)
  }

  private val _bicycleStopDao: Lazy<BicycleStopDao> = lazy {
    BicycleStopDaoImpl(this)
  }

  private val _shapeDao: Lazy<ShapeDao> = lazy {
    ShapeDaoImpl(this)
  }

  private val _shapeSegmentDao: Lazy<ShapeSegmentDao> = lazy {
    ShapeSegmentDaoImpl(this)
  }

  private val _transitAgencyDao: Lazy<TransitAgencyDao> = lazy {
    TransitAgencyDao_Impl(this)
  }

  /**
   * Declared as FullTransitLineGroupEntityLocalDataSource but filled with TransitLineGroupDaoImpl,
   * so that class must be a subtype of the interface.
   */
  private val _fullTransitLineGroupEntityLocalDataSource: Lazy<FullTransitLineGroupEntityLocalDataSource>
      = lazy {
    TransitLineGroupDaoImpl(this)
  }

  private val _transitPatternDao: Lazy<TransitPatternDao> = lazy {
    TransitPatternDaoImpl(this)
  }

  private val _transitStopDao: Lazy<TransitStopDao> = lazy {
    TransitStopDaoImpl(this)
  }

  private val _searchableLineGroupDao: Lazy<SearchableLineGroupDao> = lazy {
    SearchableLineGroupDaoImpl(this)
  }

  /**
   * Room obtains this delegate to open the schema. The delegate receives this database so it can
   * reach initInvalidationTracker.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = GtfsDatabaseOpenDelegate(this)

  /** Lets the open delegate start the invalidation tracker on the opened connection. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    // Internal visibility keeps this bridge to Room's tracker setup within the module.
    internalInitInvalidationTracker(connection)
  }

  /**
   * Returns an empty list whatever specs are passed, matching the empty set from
   * getRequiredAutoMigrationSpecClasses.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Maps the FTS table to its content table, so observers of searchable_line_groups_fts are
    // tracked through changes to searchable_line_groups.
    val shadowTablesMap = LinkedHashMap<String, String>()
    shadowTablesMap["searchable_line_groups_fts"] = "searchable_line_groups"
    // There are no database views, so the view-to-tables map stays empty.
    val viewTablesMap = LinkedHashMap<String, Set<String>>()
    // Only tables named here can be observed, and the list matches the one in clearAllTables.
    return InvalidationTracker(this, shadowTablesMap, viewTablesMap, "metro_revisions", "metro_migration",
        "metro_language_data", "metro_info", "metro_templates", "transit_types",
        "transit_agencies", "bicycle_providers", "bicycle_stops", "shapes", "shape_segments",
        "transit_frequencies", "transit_line_groups", "transit_lines", "transit_patterns",
        "transit_stops", "searchable_line_groups_info", "searchable_line_groups",
        "searchable_line_groups_fts")
  }

  public override fun clearAllTables() {
    // The true argument tells Room the schema has foreign keys. All nineteen tables, the FTS table
    // included, are emptied.
    super.performClear(true, "metro_revisions","metro_migration","metro_language_data","metro_info","metro_templates","transit_types","transit_agencies","bicycle_providers","bicycle_stops","shapes","shape_segments","transit_frequencies","transit_line_groups","transit_lines","transit_patterns","transit_stops","searchable_line_groups_info","searchable_line_groups","searchable_line_groups_fts")
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    // For each DAO, lists the converter classes it depends on: BinaryCodec for all of them except
    // GtfsRevisionDao and BicycleStopDao.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // An empty list means this DAO depends on no converter.
    _typeConvertersMap.put(GtfsRevisionDao::class, emptyList())
    _typeConvertersMap.put(MetroMigrationDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(MetroLanguageDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(MetroInfoDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(MetroTemplateDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(TransitTypeDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(TransitFrequencyDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(BicycleProviderDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(BicycleStopDao::class, emptyList())
    _typeConvertersMap.put(ShapeDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(ShapeSegmentDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(TransitAgencyDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(FullTransitLineGroupEntityLocalDataSource::class,
        listOf(BinaryCodec::class))
    _typeConvertersMap.put(TransitPatternDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(TransitStopDao::class, listOf(BinaryCodec::class))
    _typeConvertersMap.put(SearchableLineGroupDao::class, listOf(BinaryCodec::class))
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each accessor returns the lazy field's value, so the DAO is built on first use.
   */
  public override fun gtfsRevisionDao(): GtfsRevisionDao = _gtfsRevisionDao.value

  public override fun metroMigrationDao(): MetroMigrationDao = _metroMigrationDao.value

  public override fun metroLanguageDao(): MetroLanguageDao = _metroLanguageDao.value

  public override fun metroInfoDao(): MetroInfoDao = _metroInfoDao.value

  public override fun metroTemplateDao(): MetroTemplateDao = _metroTemplateDao.value

  public override fun transitTypeDao(): TransitTypeDao = _transitTypeDao.value

  public override fun transitFrequencyDao(): TransitFrequencyDao = _transitFrequencyDao.value

  public override fun bicycleProviderDao(): BicycleProviderDao = _bicycleProviderDao.value

  public override fun bicycleStopDao(): BicycleStopDao = _bicycleStopDao.value

  public override fun shapeDao(): ShapeDao = _shapeDao.value

  public override fun shapeSegmentDao(): ShapeSegmentDao = _shapeSegmentDao.value

  public override fun transitAgencyDao(): TransitAgencyDao = _transitAgencyDao.value

  public override
      /**
       * Returns the TransitLineGroupDaoImpl held in the lazy field.
       */
      fun fullTransitLineGroupEntityLocalDataSource(): FullTransitLineGroupEntityLocalDataSource =
      _fullTransitLineGroupEntityLocalDataSource.value

  public override fun transitPatternDao(): TransitPatternDao = _transitPatternDao.value

  public override fun transitStopDao(): TransitStopDao = _transitStopDao.value

  public override fun searchableLineGroupDao(): SearchableLineGroupDao = _searchableLineGroupDao.value
}
