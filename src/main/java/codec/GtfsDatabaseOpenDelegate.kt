package codec

import androidx.room.util.c_2
import androidx.room.util.k_2
import androidx.room.w_2
import com.cytadex.data.gtfs.database.GtfsDatabase_Impl
import db.DatabaseConnection
import db.SqlExecutor

/**
 * Open hooks for the GTFS schema. The second constructor string must stay equal to the identity
 * hash that a() writes into room_master_table. The table SQL in a() and the descriptions that g()
 * checks must describe the same schema, so any column change is made in both places.
 */
class GtfsDatabaseOpenDelegate(@JvmField val database: GtfsDatabase_Impl) :
    w_2(
        1,
        "de95642973a2c0af0e99a80d90bb37ec",
        "fab68f9eb3b7dff98f06d2888531e05d"
    ) {
    // Creates every table, index and FTS trigger, then records the identity hash.
    override fun a(connection: DatabaseConnection) {
        // metro_id alone is the key, so this table holds one row per metro. prev_metro_revision is
        // the only nullable column, so a metro can be recorded with no earlier revision.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `metro_revisions` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `prev_metro_revision` TEXT, PRIMARY KEY(`metro_id`))"
        )
        // The key covers both the source and the target revision, so several steps for one metro
        // (A to B, then B to C) can sit side by side. All four dirty id lists may be NULL.
        // from_Metro_Revision keeps its mixed case, and g() spells it the same way.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `metro_migration` (`metro_id` TEXT NOT NULL, `from_Metro_Revision` TEXT NOT NULL, `to_metro_revision` TEXT NOT NULL, `dirty_stop_ids` BLOB, `dirty_line_group_ids` BLOB, `dirty_pattern_ids` BLOB, `dirty_shape_segment_ids` BLOB, PRIMARY KEY(`metro_id`, `from_Metro_Revision`, `to_metro_revision`))"
        )
        // This table is keyed by metro and revision only, without a language, unlike the
        // per-language tables below.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `metro_language_data` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `languages` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `metro_info` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `metro_name` TEXT NOT NULL, `metro_class` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `bounds` BLOB NOT NULL, `default_location` BLOB NOT NULL, `country_id` TEXT NOT NULL, `country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `local_day_change_time` INTEGER NOT NULL, `line_report_categories` BLOB NOT NULL, `stop_report_categories` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `metro_templates` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `agency_presentation_configs` BLOB NOT NULL, `frozen_templates` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        // From here on most tables key on metro_id, metro_revision, metro_language and id. The
        // same id can therefore exist for several revisions and languages at once, and rows for a
        // new revision never collide with rows of an older one.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_types` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `name` INTEGER, `icon` BLOB NOT NULL, `vehicle_type` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_agencies` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `transit_type_id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `bicycle_providers` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, `primary_color` INTEGER NOT NULL, `secondary_color` INTEGER NOT NULL, `is_real_time_supported` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `bicycle_stops` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `bicycle_provider_id` TEXT NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `shapes` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `polyline` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `shape_segments` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `from_stop_id` TEXT NOT NULL, `to_stop_id` TEXT NOT NULL, `polyline` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_frequencies` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `windows` BLOB NOT NULL, `intervals` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_line_groups` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `agency_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `line_number` TEXT NOT NULL, `primary_caption` TEXT, `secondary_caption` TEXT, `color` INTEGER, `night_color` INTEGER, `image_ref_set` BLOB NOT NULL, `inner_image_ids` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // Each line must point at a line group with the same metro, revision and language. Because
        // the constraint is DEFERRABLE INITIALLY DEFERRED, it is checked only at commit, so lines
        // may be inserted before their group inside one transaction. Deleting a group deletes its
        // lines, and changing a group's key columns rewrites them in its lines. None of this is
        // enforced unless foreign keys are switched on, as d() does.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_lines` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `line_group_id` TEXT NOT NULL, `line_group_order_index` INTEGER NOT NULL, `origin` TEXT, `destination` TEXT NOT NULL, `long_name` TEXT, `direction_name` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`), FOREIGN KEY(`metro_id`, `metro_revision`, `metro_language`, `line_group_id`) REFERENCES `transit_line_groups`(`metro_id`, `metro_revision`, `metro_language`, `id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )
        // This index matches the child columns of the foreign key above. A cascade from
        // transit_line_groups can then find the affected lines without scanning the whole table.
        // The index must be created after transit_lines exists.
        SqlExecutor.execSql(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_transit_lines_metro_id_metro_revision_metro_language_line_group_id` ON `transit_lines` (`metro_id`, `metro_revision`, `metro_language`, `line_group_id`)"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_patterns` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `stop_ids` BLOB NOT NULL, `stop_names` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `transit_stops` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `image` BLOB, `map_image` BLOB NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, `line_ids` BLOB NOT NULL, `nearby_line_ids` BLOB NOT NULL, `pathways` BLOB NOT NULL, `platforms` BLOB NOT NULL, `main_transit_type_id` TEXT NOT NULL, `amenities` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // This table holds nothing beyond its key, so the only information it carries is whether a
        // row exists for a given metro, revision and language.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `searchable_line_groups_info` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        // Only the ten text columns listed in the FTS table below are indexed for search. id,
        // transit_type_id, agency_id, sorting_index, order_index, icon and the BLOB subtitle are
        // not.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS `searchable_line_groups` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `transit_type_id` TEXT NOT NULL, `transit_type_name` TEXT NOT NULL, `agency_id` TEXT, `agency_name` TEXT, `sorting_index` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `icon` BLOB, `title` TEXT, `subtitle` BLOB, `textual_subtitle` TEXT, `metadata` TEXT, `line_number` TEXT, `short_name` TEXT, `long_name` TEXT, `city1` TEXT, `city2` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // content=`searchable_line_groups` makes this an external-content FTS4 table. It keeps
        // only the index, reads text from the content table, and uses the content row's rowid as
        // its docid. Nothing updates the index automatically, which is why the four triggers
        // follow. prefix=`2,3,4` builds extra indexes for 2-, 3- and 4-character prefixes, so
        // prefix queries of those lengths avoid a full term scan at the cost of a larger index.
        SqlExecutor.execSql(
            connection,
            "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_line_groups_fts` USING FTS4(`transit_type_name` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `title` TEXT, `textual_subtitle` TEXT, `metadata` TEXT, `line_number` TEXT, `short_name` TEXT, `long_name` TEXT, `city1` TEXT, `city2` TEXT, content=`searchable_line_groups`, prefix=`2,3,4`)"
        )
        // The old index entry must be removed before the row changes. For an external-content
        // table FTS4 looks up the terms to remove in the content table, so after the update it
        // would find the new text and leave the old terms behind.
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_UPDATE BEFORE UPDATE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        // As with updates, the delete runs before the row is gone so that FTS4 can still read the
        // old text it has to unindex.
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_DELETE BEFORE DELETE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        // This re-adds the row under the same docid with the new values. Together with the BEFORE
        // UPDATE trigger it forms a remove-then-insert pair. The column list must match the FTS
        // table declaration one for one.
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_UPDATE AFTER UPDATE ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        // Every new content row is indexed under its rowid. Rows inserted before this trigger
        // existed are not indexed by it.
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_INSERT AFTER INSERT ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        // room_master_table is created last, after every table the identity row describes.
        SqlExecutor.execSql(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The id is a fixed primary key and the statement uses INSERT OR REPLACE. Running a()
        // again therefore overwrites the single row instead of adding one. The hash literal must
        // match the second constructor argument.
        SqlExecutor.execSql(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de95642973a2c0af0e99a80d90bb37ec')"
        )
    }

    // Drops every table of the schema.
    override fun b(connection: DatabaseConnection) {
        // IF EXISTS lets this run when some or all tables were never created. room_master_table is
        // not dropped here, so its identity row stays until a() replaces it.
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metro_revisions`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metro_migration`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metro_language_data`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metro_info`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metro_templates`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_types`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_agencies`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `bicycle_providers`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `bicycle_stops`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `shapes`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `shape_segments`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_frequencies`")
        // transit_line_groups is dropped before transit_lines. With foreign keys on, SQLite
        // empties a table before dropping it, and ON DELETE CASCADE then also removes the
        // dependent transit_lines rows.
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_line_groups`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_lines`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_patterns`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `transit_stops`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `searchable_line_groups_info`")
        // Dropping the content table also drops the four FTS sync triggers defined on it, so they
        // need no separate DROP TRIGGER.
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `searchable_line_groups`")
        // The FTS table is separate from its content table, so it needs its own drop.
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `searchable_line_groups_fts`")
    }

    override fun c(connection: DatabaseConnection) {}

    // Enables foreign keys and hands the opened connection to the database.
    override fun d(connection: DatabaseConnection) {
        SqlExecutor.execSql(connection, "PRAGMA foreign_keys = ON")
        database.n(connection)
    }

    // Re-creates the FTS content sync triggers.
    override fun e(connection: DatabaseConnection) {
        // These four statements must stay identical to the trigger statements in a(). Thanks to IF
        // NOT EXISTS, each statement does nothing where its trigger is already present, so e() can
        // run on a database whose triggers exist.
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_UPDATE BEFORE UPDATE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_DELETE BEFORE DELETE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_UPDATE AFTER UPDATE ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        SqlExecutor.execSql(
            connection,
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_INSERT AFTER INSERT ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
    }

    override fun f(connection: DatabaseConnection) {
        androidx.room.util.a_2.a(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    override fun g(connection: DatabaseConnection): w_2.a_2 {
        // For each column, the first argument equals the column's 1-based place in the table's
        // PRIMARY KEY clause, or 0 when the column is not part of the key. The boolean equals the
        // column's NOT NULL. Here metro_id is 1 because the key is only PRIMARY KEY(`metro_id`).
        val _columnsMetroRevisions: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsMetroRevisions.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsMetroRevisions.put(
            "metro_revision",
            k_2.a_2(0, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsMetroRevisions.put(
            "prev_metro_revision",
            k_2.a_2(0, "prev_metro_revision", "TEXT", 1, false, null)
        )
        val _foreignKeysMetroRevisions: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesMetroRevisions: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoMetroRevisions: k_2 = k_2(
            "metro_revisions",
            _columnsMetroRevisions,
            _foreignKeysMetroRevisions,
            _indicesMetroRevisions
        )
        // The expected description is built from the maps above and compared with the value
        // obtained from the connection for the same table name.
        val _existingMetroRevisions: k_2 = k_2.b_2.a(connection, "metro_revisions")
        // Each table check returns on the first mismatch. A database with several differing tables
        // therefore reports only the first one in this order, and the message puts the expected
        // and found text side by side.
        if (!_infoMetroRevisions.equals(_existingMetroRevisions)) {
            return w_2.a_2(
                false,
                "metro_revisions(com.cytadex.data.gtfs.MetroRevisionInfoEntity).\n Expected:\n" +
                        _infoMetroRevisions + "\n" +
                        " Found:\n" + _existingMetroRevisions
            )
        }
        // The key here spans three columns, so metro_id, from_Metro_Revision and to_metro_revision
        // get positions 1, 2 and 3. The map key and the name keep the exact mixed-case spelling
        // used in the CREATE TABLE statement.
        val _columnsMetroMigration: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsMetroMigration.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsMetroMigration.put(
            "from_Metro_Revision",
            k_2.a_2(2, "from_Metro_Revision", "TEXT", 1, true, null)
        )
        _columnsMetroMigration.put(
            "to_metro_revision",
            k_2.a_2(3, "to_metro_revision", "TEXT", 1, true, null)
        )
        _columnsMetroMigration.put(
            "dirty_stop_ids",
            k_2.a_2(0, "dirty_stop_ids", "BLOB", 1, false, null)
        )
        _columnsMetroMigration.put(
            "dirty_line_group_ids",
            k_2.a_2(0, "dirty_line_group_ids", "BLOB", 1, false, null)
        )
        _columnsMetroMigration.put(
            "dirty_pattern_ids",
            k_2.a_2(0, "dirty_pattern_ids", "BLOB", 1, false, null)
        )
        _columnsMetroMigration.put(
            "dirty_shape_segment_ids",
            k_2.a_2(0, "dirty_shape_segment_ids", "BLOB", 1, false, null)
        )
        val _foreignKeysMetroMigration: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesMetroMigration: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoMetroMigration: k_2 = k_2(
            "metro_migration",
            _columnsMetroMigration,
            _foreignKeysMetroMigration,
            _indicesMetroMigration
        )
        val _existingMetroMigration: k_2 = k_2.b_2.a(connection, "metro_migration")
        if (!_infoMetroMigration.equals(_existingMetroMigration)) {
            return w_2.a_2(
                false,
                "metro_migration(com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity).\n Expected:\n" +
                        _infoMetroMigration + "\n" +
                        " Found:\n" + _existingMetroMigration
            )
        }
        val _columnsMetroLanguageData: MutableMap<String, k_2.a_2> = LinkedHashMap()
        // In metro_language_data the key is metro_id then metro_revision, so they get positions 1
        // and 2 and languages gets 0.
        _columnsMetroLanguageData.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsMetroLanguageData.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsMetroLanguageData.put(
            "languages",
            k_2.a_2(0, "languages", "BLOB", 1, true, null)
        )
        val _foreignKeysMetroLanguageData: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesMetroLanguageData: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoMetroLanguageData: k_2 = k_2(
            "metro_language_data",
            _columnsMetroLanguageData,
            _foreignKeysMetroLanguageData,
            _indicesMetroLanguageData
        )
        val _existingMetroLanguageData: k_2 =
            k_2.b_2.a(connection, "metro_language_data")
        if (!_infoMetroLanguageData.equals(_existingMetroLanguageData)) {
            return w_2.a_2(
                false,
                "metro_language_data(com.cytadex.data.gtfs.MetroLanguageDataEntity).\n Expected:\n" +
                        _infoMetroLanguageData + "\n" +
                        " Found:\n" + _existingMetroLanguageData
            )
        }
        val _columnsMetroInfo: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsMetroInfo.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsMetroInfo.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsMetroInfo.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsMetroInfo.put("metro_name", k_2.a_2(0, "metro_name", "TEXT", 1, true, null))
        _columnsMetroInfo.put("metro_class", k_2.a_2(0, "metro_class", "TEXT", 1, true, null))
        _columnsMetroInfo.put("time_zone", k_2.a_2(0, "time_zone", "TEXT", 1, true, null))
        _columnsMetroInfo.put("bounds", k_2.a_2(0, "bounds", "BLOB", 1, true, null))
        _columnsMetroInfo.put(
            "default_location",
            k_2.a_2(0, "default_location", "BLOB", 1, true, null)
        )
        _columnsMetroInfo.put("country_id", k_2.a_2(0, "country_id", "TEXT", 1, true, null))
        _columnsMetroInfo.put("country_name", k_2.a_2(0, "country_name", "TEXT", 1, true, null))
        _columnsMetroInfo.put("country_code", k_2.a_2(0, "country_code", "TEXT", 1, true, null))
        _columnsMetroInfo.put(
            "local_day_change_time",
            k_2.a_2(0, "local_day_change_time", "INTEGER", 1, true, null)
        )
        _columnsMetroInfo.put(
            "line_report_categories",
            k_2.a_2(0, "line_report_categories", "BLOB", 1, true, null)
        )
        _columnsMetroInfo.put(
            "stop_report_categories",
            k_2.a_2(0, "stop_report_categories", "BLOB", 1, true, null)
        )
        val _foreignKeysMetroInfo: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesMetroInfo: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoMetroInfo: k_2 = k_2(
            "metro_info",
            _columnsMetroInfo,
            _foreignKeysMetroInfo,
            _indicesMetroInfo
        )
        val _existingMetroInfo: k_2 = k_2.b_2.a(connection, "metro_info")
        if (!_infoMetroInfo.equals(_existingMetroInfo)) {
            return w_2.a_2(
                false,
                "metro_info(com.cytadex.data.gtfs.MetroInfoEntity).\n Expected:\n" + _infoMetroInfo + "\n" +
                        " Found:\n" + _existingMetroInfo
            )
        }
        val _columnsLanlaVex: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsLanlaVex.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsLanlaVex.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsLanlaVex.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsLanlaVex.put(
            "agency_presentation_configs",
            k_2.a_2(0, "agency_presentation_configs", "BLOB", 1, true, null)
        )
        _columnsLanlaVex.put(
            "frozen_templates",
            k_2.a_2(0, "frozen_templates", "BLOB", 1, true, null)
        )
        val _foreignKeysLanlaVex: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesLanlaVex: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoLanlaVex: k_2 = k_2(
            "metro_templates",
            _columnsLanlaVex,
            _foreignKeysLanlaVex,
            _indicesLanlaVex
        )
        val _existingLanlaVex: k_2 =
            k_2.b_2.a(connection, "metro_templates")
        if (!_infoLanlaVex.equals(_existingLanlaVex)) {
            return w_2.a_2(
                false,
                "metro_templates(com.cytadex.data.gtfs.LanlaVexEntity).\n Expected:\n" +
                        _infoLanlaVex + "\n" +
                        " Found:\n" + _existingLanlaVex
            )
        }
        val _columnsTransitTypes: MutableMap<String, k_2.a_2> = LinkedHashMap()
        // For the four-column keys, metro_id, metro_revision, metro_language and id get positions
        // 1 to 4 in that order.
        _columnsTransitTypes.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitTypes.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitTypes.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitTypes.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitTypes.put(
            "order_index",
            k_2.a_2(0, "order_index", "INTEGER", 1, true, null)
        )
        _columnsTransitTypes.put("name", k_2.a_2(0, "name", "INTEGER", 1, false, null))
        _columnsTransitTypes.put("icon", k_2.a_2(0, "icon", "BLOB", 1, true, null))
        _columnsTransitTypes.put(
            "vehicle_type",
            k_2.a_2(0, "vehicle_type", "INTEGER", 1, true, null)
        )
        _columnsTransitTypes.put(
            "view_type",
            k_2.a_2(0, "view_type", "INTEGER", 1, true, null)
        )
        val _foreignKeysTransitTypes: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitTypes: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitTypes: k_2 = k_2(
            "transit_types",
            _columnsTransitTypes,
            _foreignKeysTransitTypes,
            _indicesTransitTypes
        )
        val _existingTransitTypes: k_2 =
            k_2.b_2.a(connection, "transit_types")
        if (!_infoTransitTypes.equals(_existingTransitTypes)) {
            return w_2.a_2(
                false,
                "transit_types(com.cytadex.data.gtfs.TransitTypeEntity).\n Expected:\n" +
                        _infoTransitTypes + "\n" +
                        " Found:\n" + _existingTransitTypes
            )
        }
        val _columnsTransitAgencies: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitAgencies.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitAgencies.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitAgencies.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitAgencies.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitAgencies.put(
            "transit_type_id",
            k_2.a_2(0, "transit_type_id", "TEXT", 1, true, null)
        )
        _columnsTransitAgencies.put("name", k_2.a_2(0, "name", "TEXT", 1, true, null))
        _columnsTransitAgencies.put("icon", k_2.a_2(0, "icon", "BLOB", 1, false, null))
        val _foreignKeysTransitAgencies: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitAgencies: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitAgencies: k_2 = k_2(
            "transit_agencies",
            _columnsTransitAgencies,
            _foreignKeysTransitAgencies,
            _indicesTransitAgencies
        )
        val _existingTransitAgencies: k_2 =
            k_2.b_2.a(connection, "transit_agencies")
        if (!_infoTransitAgencies.equals(_existingTransitAgencies)) {
            return w_2.a_2(
                false,
                "transit_agencies(com.cytadex.data.gtfs.TransitAgencyEntity).\n Expected:\n" +
                        _infoTransitAgencies + "\n" +
                        " Found:\n" + _existingTransitAgencies
            )
        }
        val _columnsBicycleProviders: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsBicycleProviders.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsBicycleProviders.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsBicycleProviders.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsBicycleProviders.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsBicycleProviders.put("name", k_2.a_2(0, "name", "TEXT", 1, true, null))
        _columnsBicycleProviders.put("icon", k_2.a_2(0, "icon", "BLOB", 1, false, null))
        _columnsBicycleProviders.put(
            "primary_color",
            k_2.a_2(0, "primary_color", "INTEGER", 1, true, null)
        )
        _columnsBicycleProviders.put(
            "secondary_color",
            k_2.a_2(0, "secondary_color", "INTEGER", 1, true, null)
        )
        _columnsBicycleProviders.put(
            "is_real_time_supported",
            k_2.a_2(0, "is_real_time_supported", "INTEGER", 1, true, null)
        )
        val _foreignKeysBicycleProviders: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesBicycleProviders: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoBicycleProviders: k_2 = k_2(
            "bicycle_providers",
            _columnsBicycleProviders,
            _foreignKeysBicycleProviders,
            _indicesBicycleProviders
        )
        val _existingBicycleProviders: k_2 =
            k_2.b_2.a(connection, "bicycle_providers")
        if (!_infoBicycleProviders.equals(_existingBicycleProviders)) {
            return w_2.a_2(
                false,
                "bicycle_providers(com.cytadex.data.gtfs.BicycleProviderEntity).\n Expected:\n" +
                        _infoBicycleProviders + "\n" +
                        " Found:\n" + _existingBicycleProviders
            )
        }
        val _columnsBicycleStops: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsBicycleStops.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsBicycleStops.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsBicycleStops.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsBicycleStops.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsBicycleStops.put(
            "bicycle_provider_id",
            k_2.a_2(0, "bicycle_provider_id", "TEXT", 1, true, null)
        )
        _columnsBicycleStops.put(
            "latitude",
            k_2.a_2(0, "latitude", "INTEGER", 1, true, null)
        )
        _columnsBicycleStops.put(
            "longitude",
            k_2.a_2(0, "longitude", "INTEGER", 1, true, null)
        )
        _columnsBicycleStops.put("name", k_2.a_2(0, "name", "TEXT", 1, true, null))
        _columnsBicycleStops.put("address", k_2.a_2(0, "address", "TEXT", 1, false, null))
        val _foreignKeysBicycleStops: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesBicycleStops: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoBicycleStops: k_2 = k_2(
            "bicycle_stops",
            _columnsBicycleStops,
            _foreignKeysBicycleStops,
            _indicesBicycleStops
        )
        val _existingBicycleStops: k_2 = k_2.b_2.a(connection, "bicycle_stops")
        if (!_infoBicycleStops.equals(_existingBicycleStops)) {
            return w_2.a_2(
                false,
                "bicycle_stops(com.cytadex.data.gtfs.BicycleStopEntity).\n Expected:\n" +
                        _infoBicycleStops + "\n" +
                        " Found:\n" + _existingBicycleStops
            )
        }
        val _columnsShapes: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsShapes.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsShapes.put("metro_revision", k_2.a_2(2, "metro_revision", "TEXT", 1, true, null))
        _columnsShapes.put("metro_language", k_2.a_2(3, "metro_language", "TEXT", 1, true, null))
        _columnsShapes.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsShapes.put("polyline", k_2.a_2(0, "polyline", "BLOB", 1, true, null))
        val _foreignKeysShapes: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesShapes: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoShapes: k_2 =
            k_2("shapes", _columnsShapes, _foreignKeysShapes, _indicesShapes)
        val _existingShapes: k_2 = k_2.b_2.a(connection, "shapes")
        if (!_infoShapes.equals(_existingShapes)) {
            return w_2.a_2(
                false,
                "shapes(com.cytadex.data.gtfs.ShapeEntity).\n Expected:\n" + _infoShapes + "\n" +
                        " Found:\n" + _existingShapes
            )
        }
        val _columnsShapeSegments: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsShapeSegments.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsShapeSegments.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsShapeSegments.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsShapeSegments.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsShapeSegments.put(
            "from_stop_id",
            k_2.a_2(0, "from_stop_id", "TEXT", 1, true, null)
        )
        _columnsShapeSegments.put(
            "to_stop_id",
            k_2.a_2(0, "to_stop_id", "TEXT", 1, true, null)
        )
        _columnsShapeSegments.put("polyline", k_2.a_2(0, "polyline", "BLOB", 1, true, null))
        val _foreignKeysShapeSegments: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesShapeSegments: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoShapeSegments: k_2 = k_2(
            "shape_segments",
            _columnsShapeSegments,
            _foreignKeysShapeSegments,
            _indicesShapeSegments
        )
        val _existingShapeSegments: k_2 = k_2.b_2.a(connection, "shape_segments")
        if (!_infoShapeSegments.equals(_existingShapeSegments)) {
            return w_2.a_2(
                false,
                "shape_segments(com.cytadex.data.gtfs.ShapeSegmentEntity).\n Expected:\n" +
                        _infoShapeSegments + "\n" +
                        " Found:\n" + _existingShapeSegments
            )
        }
        val _columnsTransitFrequencies: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitFrequencies.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitFrequencies.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitFrequencies.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitFrequencies.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitFrequencies.put("windows", k_2.a_2(0, "windows", "BLOB", 1, true, null))
        _columnsTransitFrequencies.put("intervals", k_2.a_2(0, "intervals", "BLOB", 1, true, null))
        val _foreignKeysTransitFrequencies: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitFrequencies: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitFrequencies: k_2 = k_2(
            "transit_frequencies",
            _columnsTransitFrequencies,
            _foreignKeysTransitFrequencies,
            _indicesTransitFrequencies
        )
        val _existingTransitFrequencies: k_2 =
            k_2.b_2.a(connection, "transit_frequencies")
        if (!_infoTransitFrequencies.equals(_existingTransitFrequencies)) {
            return w_2.a_2(
                false,
                "transit_frequencies(com.cytadex.data.gtfs.TransitFrequencyEntity).\n Expected:\n" +
                        _infoTransitFrequencies + "\n" +
                        " Found:\n" + _existingTransitFrequencies
            )
        }
        val _columnsTransitLineGroups: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitLineGroups.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitLineGroups.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitLineGroups.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitLineGroups.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitLineGroups.put("agency_id", k_2.a_2(0, "agency_id", "TEXT", 1, true, null))
        _columnsTransitLineGroups.put("type", k_2.a_2(0, "type", "INTEGER", 1, true, null))
        _columnsTransitLineGroups.put("line_number", k_2.a_2(0, "line_number", "TEXT", 1, true, null))
        _columnsTransitLineGroups.put(
            "primary_caption",
            k_2.a_2(0, "primary_caption", "TEXT", 1, false, null)
        )
        _columnsTransitLineGroups.put(
            "secondary_caption",
            k_2.a_2(0, "secondary_caption", "TEXT", 1, false, null)
        )
        _columnsTransitLineGroups.put("color", k_2.a_2(0, "color", "INTEGER", 1, false, null))
        _columnsTransitLineGroups.put(
            "night_color",
            k_2.a_2(0, "night_color", "INTEGER", 1, false, null)
        )
        _columnsTransitLineGroups.put(
            "image_ref_set",
            k_2.a_2(0, "image_ref_set", "BLOB", 1, true, null)
        )
        _columnsTransitLineGroups.put(
            "inner_image_ids",
            k_2.a_2(0, "inner_image_ids", "BLOB", 1, true, null)
        )
        val _foreignKeysTransitLineGroups: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitLineGroups: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitLineGroups: k_2 = k_2(
            "transit_line_groups",
            _columnsTransitLineGroups,
            _foreignKeysTransitLineGroups,
            _indicesTransitLineGroups
        )
        val _existingTransitLineGroups: k_2 =
            k_2.b_2.a(connection, "transit_line_groups")
        if (!_infoTransitLineGroups.equals(_existingTransitLineGroups)) {
            return w_2.a_2(
                false,
                "transit_line_groups(com.cytadex.data.gtfs.TransitLineGroupEntity).\n Expected:\n" +
                        _infoTransitLineGroups + "\n" +
                        " Found:\n" + _existingTransitLineGroups
            )
        }
        val _columnsTransitLines: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitLines.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitLines.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitLines.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitLines.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitLines.put(
            "line_group_id",
            k_2.a_2(0, "line_group_id", "TEXT", 1, true, null)
        )
        _columnsTransitLines.put(
            "line_group_order_index",
            k_2.a_2(0, "line_group_order_index", "INTEGER", 1, true, null)
        )
        _columnsTransitLines.put("origin", k_2.a_2(0, "origin", "TEXT", 1, false, null))
        _columnsTransitLines.put(
            "destination",
            k_2.a_2(0, "destination", "TEXT", 1, true, null)
        )
        _columnsTransitLines.put("long_name", k_2.a_2(0, "long_name", "TEXT", 1, false, null))
        _columnsTransitLines.put(
            "direction_name",
            k_2.a_2(0, "direction_name", "TEXT", 1, false, null)
        )
        val _foreignKeysTransitLines: MutableSet<k_2.c_2> = LinkedHashSet()
        // This entry mirrors the FOREIGN KEY clause of transit_lines: the parent table, CASCADE
        // for both actions, the four child columns, and the four parent key columns they match in
        // the same order.
        _foreignKeysTransitLines.add(k_2.c_2(
            "transit_line_groups",
            "CASCADE",
            listOf<String?>(
                "metro_id", "metro_revision", "metro_language",
                "line_group_id"
            ),
            "CASCADE",
            listOf<String?>("metro_id", "metro_revision", "metro_language", "id")
        ))
        val _indicesTransitLines: MutableSet<k_2.d_2> = LinkedHashSet()
        // This entry mirrors the CREATE INDEX statement in a(). The false matches that the index
        // is not UNIQUE, and each of the four columns is ascending.
        _indicesTransitLines.add(k_2.d_2(
            "index_transit_lines_metro_id_metro_revision_metro_language_line_group_id",
            false,
            listOf<String?>(
                "metro_id", "metro_revision", "metro_language",
                "line_group_id"
            ),
            listOf<String?>("ASC", "ASC", "ASC", "ASC")
        ))
        val _infoTransitLines: k_2 = k_2(
            "transit_lines",
            _columnsTransitLines,
            _foreignKeysTransitLines,
            _indicesTransitLines
        )
        val _existingTransitLines: k_2 =
            k_2.b_2.a(connection, "transit_lines")
        if (!_infoTransitLines.equals(_existingTransitLines)) {
            return w_2.a_2(
                false,
                "transit_lines(com.cytadex.data.gtfs.TransitLineEntity).\n Expected:\n" +
                        _infoTransitLines + "\n" +
                        " Found:\n" + _existingTransitLines
            )
        }
        val _columnsTransitPatterns: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitPatterns.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitPatterns.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitPatterns.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitPatterns.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitPatterns.put("stop_ids", k_2.a_2(0, "stop_ids", "BLOB", 1, true, null))
        _columnsTransitPatterns.put("stop_names", k_2.a_2(0, "stop_names", "BLOB", 1, true, null))
        val _foreignKeysTransitPatterns: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitPatterns: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitPatterns: k_2 = k_2(
            "transit_patterns",
            _columnsTransitPatterns,
            _foreignKeysTransitPatterns,
            _indicesTransitPatterns
        )
        val _existingTransitPatterns: k_2 =
            k_2.b_2.a(connection, "transit_patterns")
        if (!_infoTransitPatterns.equals(_existingTransitPatterns)) {
            return w_2.a_2(
                false,
                "transit_patterns(com.cytadex.data.gtfs.TransitPatternEntity).\n Expected:\n" +
                        _infoTransitPatterns + "\n" +
                        " Found:\n" + _existingTransitPatterns
            )
        }
        val _columnsTransitStops: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsTransitStops.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsTransitStops.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsTransitStops.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsTransitStops.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsTransitStops.put("name", k_2.a_2(0, "name", "TEXT", 1, true, null))
        _columnsTransitStops.put("code", k_2.a_2(0, "code", "TEXT", 1, false, null))
        _columnsTransitStops.put("image", k_2.a_2(0, "image", "BLOB", 1, false, null))
        _columnsTransitStops.put("map_image", k_2.a_2(0, "map_image", "BLOB", 1, true, null))
        _columnsTransitStops.put("latitude", k_2.a_2(0, "latitude", "INTEGER", 1, true, null))
        _columnsTransitStops.put("longitude", k_2.a_2(0, "longitude", "INTEGER", 1, true, null))
        _columnsTransitStops.put("line_ids", k_2.a_2(0, "line_ids", "BLOB", 1, true, null))
        _columnsTransitStops.put(
            "nearby_line_ids",
            k_2.a_2(0, "nearby_line_ids", "BLOB", 1, true, null)
        )
        _columnsTransitStops.put("pathways", k_2.a_2(0, "pathways", "BLOB", 1, true, null))
        _columnsTransitStops.put("platforms", k_2.a_2(0, "platforms", "BLOB", 1, true, null))
        _columnsTransitStops.put(
            "main_transit_type_id",
            k_2.a_2(0, "main_transit_type_id", "TEXT", 1, true, null)
        )
        _columnsTransitStops.put("amenities", k_2.a_2(0, "amenities", "INTEGER", 1, true, null))
        val _foreignKeysTransitStops: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesTransitStops: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoTransitStops: k_2 = k_2(
            "transit_stops",
            _columnsTransitStops,
            _foreignKeysTransitStops,
            _indicesTransitStops
        )
        val _existingTransitStops: k_2 =
            k_2.b_2.a(connection, "transit_stops")
        if (!_infoTransitStops.equals(_existingTransitStops)) {
            return w_2.a_2(
                false,
                "transit_stops(com.cytadex.data.gtfs.TransitStopEntity).\n Expected:\n" +
                        _infoTransitStops + "\n" +
                        " Found:\n" + _existingTransitStops
            )
        }
        val _columnsSearchableLineGroupsInfo: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsSearchableLineGroupsInfo.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsSearchableLineGroupsInfo.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsSearchableLineGroupsInfo.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        val _foreignKeysSearchableLineGroupsInfo: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesSearchableLineGroupsInfo: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoSearchableLineGroupsInfo: k_2 = k_2(
            "searchable_line_groups_info",
            _columnsSearchableLineGroupsInfo,
            _foreignKeysSearchableLineGroupsInfo,
            _indicesSearchableLineGroupsInfo
        )
        val _existingSearchableLineGroupsInfo: k_2 =
            k_2.b_2.a(connection, "searchable_line_groups_info")
        if (!_infoSearchableLineGroupsInfo.equals(_existingSearchableLineGroupsInfo)) {
            return w_2.a_2(
                false,
                "searchable_line_groups_info(com.cytadex.data.gtfs.SearchableLineGroupsInfoEntity).\n Expected:\n" +
                        _infoSearchableLineGroupsInfo + "\n" +
                        " Found:\n" + _existingSearchableLineGroupsInfo
            )
        }
        val _columnsSearchableLineGroups: MutableMap<String, k_2.a_2> = LinkedHashMap()
        _columnsSearchableLineGroups.put("metro_id", k_2.a_2(1, "metro_id", "TEXT", 1, true, null))
        _columnsSearchableLineGroups.put(
            "metro_revision",
            k_2.a_2(2, "metro_revision", "TEXT", 1, true, null)
        )
        _columnsSearchableLineGroups.put(
            "metro_language",
            k_2.a_2(3, "metro_language", "TEXT", 1, true, null)
        )
        _columnsSearchableLineGroups.put("id", k_2.a_2(4, "id", "TEXT", 1, true, null))
        _columnsSearchableLineGroups.put(
            "transit_type_id",
            k_2.a_2(0, "transit_type_id", "TEXT", 1, true, null)
        )
        _columnsSearchableLineGroups.put(
            "transit_type_name",
            k_2.a_2(0, "transit_type_name", "TEXT", 1, true, null)
        )
        _columnsSearchableLineGroups.put(
            "agency_id",
            k_2.a_2(0, "agency_id", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "agency_name",
            k_2.a_2(0, "agency_name", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "sorting_index",
            k_2.a_2(0, "sorting_index", "INTEGER", 1, true, null)
        )
        _columnsSearchableLineGroups.put(
            "order_index",
            k_2.a_2(0, "order_index", "INTEGER", 1, true, null)
        )
        _columnsSearchableLineGroups.put("icon", k_2.a_2(0, "icon", "BLOB", 1, false, null))
        _columnsSearchableLineGroups.put("title", k_2.a_2(0, "title", "TEXT", 1, false, null))
        _columnsSearchableLineGroups.put("subtitle", k_2.a_2(0, "subtitle", "BLOB", 1, false, null))
        _columnsSearchableLineGroups.put(
            "textual_subtitle",
            k_2.a_2(0, "textual_subtitle", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "metadata",
            k_2.a_2(0, "metadata", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "line_number",
            k_2.a_2(0, "line_number", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "short_name",
            k_2.a_2(0, "short_name", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put(
            "long_name",
            k_2.a_2(0, "long_name", "TEXT", 1, false, null)
        )
        _columnsSearchableLineGroups.put("city1", k_2.a_2(0, "city1", "TEXT", 1, false, null))
        _columnsSearchableLineGroups.put("city2", k_2.a_2(0, "city2", "TEXT", 1, false, null))
        val _foreignKeysSearchableLineGroups: MutableSet<k_2.c_2> = LinkedHashSet()
        val _indicesSearchableLineGroups: MutableSet<k_2.d_2> = LinkedHashSet()
        val _infoSearchableLineGroups: k_2 = k_2(
            "searchable_line_groups", _columnsSearchableLineGroups,
            _foreignKeysSearchableLineGroups, _indicesSearchableLineGroups
        )
        val _existingSearchableLineGroups: k_2 =
            k_2.b_2.a(connection, "searchable_line_groups")
        if (!_infoSearchableLineGroups.equals(_existingSearchableLineGroups)) {
            return w_2.a_2(
                false,
                "searchable_line_groups(com.cytadex.data.gtfs.SearchableLineGroupEntity).\n Expected:\n" +
                        _infoSearchableLineGroups + "\n" +
                        " Found:\n" + _existingSearchableLineGroups
            )
        }
        // This set must list the same ten columns as the CREATE VIRTUAL TABLE statement and both
        // inserting triggers in a() and e(). Adding an indexed column means changing all of these,
        // plus the content table and its entry above.
        val _columnsSearchableLineGroupsFts: MutableSet<String?> = LinkedHashSet()
        _columnsSearchableLineGroupsFts.add("transit_type_name")
        _columnsSearchableLineGroupsFts.add("agency_name")
        _columnsSearchableLineGroupsFts.add("title")
        _columnsSearchableLineGroupsFts.add("textual_subtitle")
        _columnsSearchableLineGroupsFts.add("metadata")
        _columnsSearchableLineGroupsFts.add("line_number")
        _columnsSearchableLineGroupsFts.add("short_name")
        _columnsSearchableLineGroupsFts.add("long_name")
        _columnsSearchableLineGroupsFts.add("city1")
        _columnsSearchableLineGroupsFts.add("city2")
        val _infoSearchableLineGroupsFts: c_2 =
            c_2(_columnsSearchableLineGroupsFts)
        val _existingSearchableLineGroupsFts: c_2 =
            c_2.a_2.a(connection)
        if (!_infoSearchableLineGroupsFts.equals(_existingSearchableLineGroupsFts)) {
            return w_2.a_2(
                false,
                "searchable_line_groups_fts(com.cytadex.data.gtfs.SearchableLineGroupFts).\n Expected:\n" +
                        _infoSearchableLineGroupsFts + "\n" +
                        " Found:\n" + _existingSearchableLineGroupsFts
            )
        }
        // Reached only when every table, including the FTS table, matched its expected
        // description.
        return w_2.a_2(true, null)
    }
}
