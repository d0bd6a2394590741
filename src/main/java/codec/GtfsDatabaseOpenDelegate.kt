/*
 * Builds, removes, opens and checks the schema of a Room database of metro, line, stop and search
 * tables, using raw SQL on the connection it is given. createAllTables() and dropAllTables() are
 * the two halves of a rebuild. onPreMigrate() and onPostMigrate() bracket a migration by removing
 * and then restoring the triggers that keep the full-text index in step with its content table.
 * onValidateSchema() describes, table by table, the shape that createAllTables() produces,
 * compares it with what the connection reports, and stops at the first difference. Most data
 * tables are keyed by metro id, revision and language, so one file can hold several revisions and
 * translations of the same metro side by side.
 */
package codec

import androidx.room.RoomOpenDelegate
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.cytadex.data.gtfs.database.GtfsDatabase_Impl

/**
 * Open hooks for the GTFS schema. The second constructor string must stay equal to the identity
 * hash that createAllTables() writes into room_master_table. The table SQL in createAllTables() and the descriptions that onValidateSchema()
 * checks must describe the same schema, so any column change is made in both places.
 */
class GtfsDatabaseOpenDelegate(@JvmField val database: GtfsDatabase_Impl) :
    RoomOpenDelegate(
        1,
        "de95642973a2c0af0e99a80d90bb37ec",
        "fab68f9eb3b7dff98f06d2888531e05d"
    ) {
    // Creates every table, index and FTS trigger, then records the identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        // Keyed by metro_id alone, so this table holds at most one row per metro. Recording a new
        // revision for a metro that already has a row needs an update or a replacing insert,
        // because a plain insert would fail on the key. prev_metro_revision is the only nullable
        // column here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro_revisions` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `prev_metro_revision` TEXT, PRIMARY KEY(`metro_id`))"
        )
        // The key covers both the source and the target revision, so several steps for one metro
        // (A to B, then B to C) can sit side by side. All four dirty id lists may be NULL.
        // from_Metro_Revision keeps its mixed case, and onValidateSchema() spells it the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro_migration` (`metro_id` TEXT NOT NULL, `from_Metro_Revision` TEXT NOT NULL, `to_metro_revision` TEXT NOT NULL, `dirty_stop_ids` BLOB, `dirty_line_group_ids` BLOB, `dirty_pattern_ids` BLOB, `dirty_shape_segment_ids` BLOB, PRIMARY KEY(`metro_id`, `from_Metro_Revision`, `to_metro_revision`))"
        )
        // Keyed by metro and revision but not by language, unlike the tables after it. Each
        // revision of a metro therefore has exactly one languages value, however many language
        // rows the other tables hold for that revision.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro_language_data` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `languages` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`))"
        )
        // From here on the key includes metro_language, so the same metro and revision can appear
        // once per language. For example, (m1, r2, en) and (m1, r2, fr) are separate rows, and a
        // new revision r3 adds its own rows without touching those of r2. All fourteen columns are
        // NOT NULL, so an insert must supply every one of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro_info` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `metro_name` TEXT NOT NULL, `metro_class` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `bounds` BLOB NOT NULL, `default_location` BLOB NOT NULL, `country_id` TEXT NOT NULL, `country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `local_day_change_time` INTEGER NOT NULL, `line_report_categories` BLOB NOT NULL, `stop_report_categories` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        // Same three-column key as metro_info, so there is at most one templates row per metro,
        // revision and language. Both payload columns are required BLOBs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `metro_templates` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `agency_presentation_configs` BLOB NOT NULL, `frozen_templates` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        // This table and most of the ones after it add id as a fourth key column, so an id only
        // has to be unique within one metro, revision and language. name is declared as a nullable
        // INTEGER, and onValidateSchema() expects exactly that type and nullability.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_types` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `order_index` INTEGER NOT NULL, `name` INTEGER, `icon` BLOB NOT NULL, `vehicle_type` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // transit_type_id carries no foreign key, so nothing in the schema checks that it matches
        // a row in transit_types. icon may be NULL while name may not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_agencies` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `transit_type_id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // The two colours and is_real_time_supported are stored as required INTEGER values. icon
        // is the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bicycle_providers` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, `primary_color` INTEGER NOT NULL, `secondary_color` INTEGER NOT NULL, `is_real_time_supported` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // latitude and longitude are required INTEGER columns here, as they are in transit_stops.
        // bicycle_provider_id is not tied to bicycle_providers by any constraint, so a stop can be
        // written before its provider.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bicycle_stops` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `bicycle_provider_id` TEXT NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // One required polyline BLOB per shape id within each metro, revision and language.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shapes` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `polyline` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // from_stop_id and to_stop_id are plain TEXT with no foreign key to transit_stops, so
        // segments can be inserted in any order relative to the stops they name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shape_segments` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `from_stop_id` TEXT NOT NULL, `to_stop_id` TEXT NOT NULL, `polyline` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // windows and intervals are both required BLOBs, and no constraint relates one to the
        // other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_frequencies` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `windows` BLOB NOT NULL, `intervals` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // This is the parent of the only foreign key in the schema. Its primary key is exactly the
        // four columns that transit_lines references, and SQLite requires a parent key to be a
        // primary key or unique index. Changing this key without changing the reference in
        // transit_lines would make writes to transit_lines fail with a foreign key mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_line_groups` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `agency_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `line_number` TEXT NOT NULL, `primary_caption` TEXT, `secondary_caption` TEXT, `color` INTEGER, `night_color` INTEGER, `image_ref_set` BLOB NOT NULL, `inner_image_ids` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // Each line must point at a line group with the same metro, revision and language. Because
        // the constraint is DEFERRABLE INITIALLY DEFERRED, it is checked only at commit, so lines
        // may be inserted before their group inside one transaction. Deleting a group deletes its
        // lines, and changing a group's key columns rewrites them in its lines. None of this is
        // enforced unless foreign keys are switched on, as onOpen() does.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_lines` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `line_group_id` TEXT NOT NULL, `line_group_order_index` INTEGER NOT NULL, `origin` TEXT, `destination` TEXT NOT NULL, `long_name` TEXT, `direction_name` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`), FOREIGN KEY(`metro_id`, `metro_revision`, `metro_language`, `line_group_id`) REFERENCES `transit_line_groups`(`metro_id`, `metro_revision`, `metro_language`, `id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
        )
        // The index covers the four child columns of the foreign key in the same order. Without
        // it, each delete or key change in transit_line_groups would have to scan transit_lines to
        // find the rows to cascade to, and a lookup of the lines of one group would scan as well.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_transit_lines_metro_id_metro_revision_metro_language_line_group_id` ON `transit_lines` (`metro_id`, `metro_revision`, `metro_language`, `line_group_id`)"
        )
        // stop_ids and stop_names are separate required BLOB columns. No constraint ties their
        // contents to each other or to transit_stops.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_patterns` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `stop_ids` BLOB NOT NULL, `stop_names` BLOB NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // Sixteen columns, of which only code and image are nullable. map_image, both id lists,
        // pathways and platforms are required BLOBs, and amenities is a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transit_stops` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `image` BLOB, `map_image` BLOB NOT NULL, `latitude` INTEGER NOT NULL, `longitude` INTEGER NOT NULL, `line_ids` BLOB NOT NULL, `nearby_line_ids` BLOB NOT NULL, `pathways` BLOB NOT NULL, `platforms` BLOB NOT NULL, `main_transit_type_id` TEXT NOT NULL, `amenities` INTEGER NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // Holds only its three key columns. A row can therefore only mark that a given metro,
        // revision and language combination is present, and inserting the same combination twice
        // fails on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `searchable_line_groups_info` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`))"
        )
        // Content table for searchable_line_groups_fts. Its primary key is four TEXT columns and
        // the table is an ordinary rowid table, so every row also has an implicit integer rowid.
        // The triggers copy that rowid into the FTS docid, and that shared number links a search
        // hit back to its row here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `searchable_line_groups` (`metro_id` TEXT NOT NULL, `metro_revision` TEXT NOT NULL, `metro_language` TEXT NOT NULL, `id` TEXT NOT NULL, `transit_type_id` TEXT NOT NULL, `transit_type_name` TEXT NOT NULL, `agency_id` TEXT, `agency_name` TEXT, `sorting_index` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `icon` BLOB, `title` TEXT, `subtitle` BLOB, `textual_subtitle` TEXT, `metadata` TEXT, `line_number` TEXT, `short_name` TEXT, `long_name` TEXT, `city1` TEXT, `city2` TEXT, PRIMARY KEY(`metro_id`, `metro_revision`, `metro_language`, `id`))"
        )
        // With content= this is an external content index: FTS4 keeps only the index and reads
        // column values from searchable_line_groups, so rows are indexed only as the triggers
        // insert them. The ten column names must exist in the content table. prefix=`2,3,4` builds
        // extra indexes for prefixes of two, three and four characters, so a query such as cen*
        // uses the three-character one.
        connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_line_groups_fts` USING FTS4(`transit_type_name` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `title` TEXT, `textual_subtitle` TEXT, `metadata` TEXT, `line_number` TEXT, `short_name` TEXT, `long_name` TEXT, `city1` TEXT, `city2` TEXT, content=`searchable_line_groups`, prefix=`2,3,4`)"
        )
        // An external content index finds the terms to remove by reading the content row, so the
        // old entry is deleted while the old values are still in place. Deleting it after the
        // update would read the new text and leave the old terms behind.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_UPDATE BEFORE UPDATE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        // Same delete before a row is removed, for the same reason: once the content row is gone,
        // the index could no longer read the terms it has to drop.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_DELETE BEFORE DELETE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        // After the update, the new values are indexed under the row's rowid. Together with the
        // BEFORE UPDATE trigger, every update becomes a delete then an insert in the index, even
        // when none of the ten indexed columns changed.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_UPDATE AFTER UPDATE ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        // Indexes each newly inserted row under its rowid. Rows that were already in the table
        // when this trigger was created are not indexed by it.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_INSERT AFTER INSERT ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        // Bookkeeping table whose only row holds the schema's identity hash. onValidateSchema()
        // does not check this table, and dropAllTables() leaves it in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The id is a fixed primary key and the statement uses INSERT OR REPLACE. Running createAllTables()
        // again therefore overwrites the single row instead of adding one. The hash literal must
        // match the second constructor argument.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de95642973a2c0af0e99a80d90bb37ec')"
        )
    }

    // Drops every table of the schema.
    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run when some or all tables were never created. room_master_table is
        // not dropped here, so its identity row stays until createAllTables() replaces it.
        connection.execSQL("DROP TABLE IF EXISTS `metro_revisions`")
        connection.execSQL("DROP TABLE IF EXISTS `metro_migration`")
        connection.execSQL("DROP TABLE IF EXISTS `metro_language_data`")
        connection.execSQL("DROP TABLE IF EXISTS `metro_info`")
        connection.execSQL("DROP TABLE IF EXISTS `metro_templates`")
        connection.execSQL("DROP TABLE IF EXISTS `transit_types`")
        connection.execSQL("DROP TABLE IF EXISTS `transit_agencies`")
        connection.execSQL("DROP TABLE IF EXISTS `bicycle_providers`")
        connection.execSQL("DROP TABLE IF EXISTS `bicycle_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `shapes`")
        connection.execSQL("DROP TABLE IF EXISTS `shape_segments`")
        connection.execSQL("DROP TABLE IF EXISTS `transit_frequencies`")
        // When foreign keys are on, dropping the parent table first deletes its rows, and that
        // cascades to transit_lines. The child table is dropped on the next step anyway, so the
        // result is the same.
        connection.execSQL("DROP TABLE IF EXISTS `transit_line_groups`")
        // Dropping transit_lines also drops its index, so the index needs no DROP statement of its
        // own.
        connection.execSQL("DROP TABLE IF EXISTS `transit_lines`")
        connection.execSQL("DROP TABLE IF EXISTS `transit_patterns`")
        connection.execSQL("DROP TABLE IF EXISTS `transit_stops`")
        connection.execSQL("DROP TABLE IF EXISTS `searchable_line_groups_info`")
        // Dropping the content table also drops the four sync triggers defined on it, which is why
        // no trigger is dropped by name here.
        connection.execSQL("DROP TABLE IF EXISTS `searchable_line_groups`")
        // The FTS table is a separate virtual table and is not removed with its content table, so
        // it needs its own drop.
        connection.execSQL("DROP TABLE IF EXISTS `searchable_line_groups_fts`")
    }

    /**
     * Nothing runs after the tables are first created. Table setup is done in createAllTables(),
     * and per-connection setup in onOpen().
     */
    override fun onCreate(connection: SQLiteConnection) {}

    // Enables foreign keys and hands the opened connection to the database.
    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    // Re-creates the FTS content sync triggers.
    override fun onPostMigrate(connection: SQLiteConnection) {
        // These four statements must stay identical to the trigger statements in createAllTables(). Thanks to IF
        // NOT EXISTS, each statement does nothing where its trigger is already present, so onPostMigrate() can
        // run on a database whose triggers exist.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_UPDATE BEFORE UPDATE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_BEFORE_DELETE BEFORE DELETE ON `searchable_line_groups` BEGIN DELETE FROM `searchable_line_groups_fts` WHERE `docid`=OLD.`rowid`; END"
        )
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_UPDATE AFTER UPDATE ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
        // Rows written to searchable_line_groups between onPreMigrate() and this point, while the
        // triggers were absent, are not indexed by these triggers.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_searchable_line_groups_fts_AFTER_INSERT AFTER INSERT ON `searchable_line_groups` BEGIN INSERT INTO `searchable_line_groups_fts`(`docid`, `transit_type_name`, `agency_name`, `title`, `textual_subtitle`, `metadata`, `line_number`, `short_name`, `long_name`, `city1`, `city2`) VALUES (NEW.`rowid`, NEW.`transit_type_name`, NEW.`agency_name`, NEW.`title`, NEW.`textual_subtitle`, NEW.`metadata`, NEW.`line_number`, NEW.`short_name`, NEW.`long_name`, NEW.`city1`, NEW.`city2`); END"
        )
    }

    /**
     * Runs before migrations. Removing the sync triggers first lets a migration change
     * searchable_line_groups or its FTS table without the old triggers firing on each row it
     * touches. onPostMigrate() then re-creates the triggers from the current definitions.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected schema of every table with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each table is checked the same way: a column map, a foreign key set and an index set
        // describe the expected table, TableInfo.read() builds the same description from the
        // connection, and equals() compares the two. The first difference ends the method with a
        // failed result, so later tables are not checked. LinkedHashMap keeps insertion order,
        // which matters only for how the expected side is printed.
        val _columnsMetroRevisions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are the name, the declared type, the NOT NULL flag, the position in
        // the primary key, the default value and a trailing 1 used for every column here. Position
        // 1 marks the first key column, and metro_id is the whole key of this table, matching
        // PRIMARY KEY(`metro_id`).
        _columnsMetroRevisions.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        // Position 0 means the column is not part of the primary key. metro_revision is therefore
        // an ordinary required column here, even though most other tables put it in their key.
        _columnsMetroRevisions.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 0, null, 1)
        )
        // notNull false matches the missing NOT NULL on prev_metro_revision. The null default
        // matches the lack of a DEFAULT clause, so adding a default in SQL would also need it set
        // here.
        _columnsMetroRevisions.put(
            "prev_metro_revision",
            TableInfo.Column("prev_metro_revision", "TEXT", false, 0, null, 1)
        )
        // Empty sets state that this table has no foreign keys and no indices. An index added to
        // the table in SQL but not here would make the comparison fail.
        val _foreignKeysMetroRevisions: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMetroRevisions: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMetroRevisions: TableInfo = TableInfo(
            "metro_revisions",
            _columnsMetroRevisions,
            _foreignKeysMetroRevisions,
            _indicesMetroRevisions
        )
        // Reads the live table's columns, foreign keys and indices from the connection. A table
        // that does not exist reads back with no columns, which differs from the expected
        // description, so a missing table fails here.
        val _existingMetroRevisions: TableInfo = TableInfo.read(connection, "metro_revisions")
        // equals() compares the table name, the column map, the foreign keys and the indices. A
        // difference in any one of them, such as a column that lost its NOT NULL, is enough to
        // fail.
        if (!_infoMetroRevisions.equals(_existingMetroRevisions)) {
            // The message names the table and, in parentheses, the entity class that belongs to
            // it. It then prints the expected and the found descriptions one after the other, so
            // the differing part can be read off directly.
            return RoomOpenDelegate.ValidationResult(
                false,
                "metro_revisions(com.cytadex.data.gtfs.MetroRevisionInfoEntity).\n Expected:\n" +
                        _infoMetroRevisions + "\n" +
                        " Found:\n" + _existingMetroRevisions
            )
        }
        // metro_migration's key has three parts, numbered 1, 2 and 3 in the order of its PRIMARY
        // KEY clause. Swapping two of these numbers without swapping the clause would fail
        // validation.
        val _columnsMetroMigration: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMetroMigration.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        // Both the map key and the column name keep the capital letters of the CREATE statement.
        // The names read back from the database carry that same spelling, and the map comparison
        // matches keys exactly.
        _columnsMetroMigration.put(
            "from_Metro_Revision",
            TableInfo.Column("from_Metro_Revision", "TEXT", true, 2, null, 1)
        )
        _columnsMetroMigration.put(
            "to_metro_revision",
            TableInfo.Column("to_metro_revision", "TEXT", true, 3, null, 1)
        )
        // The four dirty id columns are nullable BLOBs outside the key, so each is described with
        // notNull false and position 0.
        _columnsMetroMigration.put(
            "dirty_stop_ids",
            TableInfo.Column("dirty_stop_ids", "BLOB", false, 0, null, 1)
        )
        _columnsMetroMigration.put(
            "dirty_line_group_ids",
            TableInfo.Column("dirty_line_group_ids", "BLOB", false, 0, null, 1)
        )
        _columnsMetroMigration.put(
            "dirty_pattern_ids",
            TableInfo.Column("dirty_pattern_ids", "BLOB", false, 0, null, 1)
        )
        _columnsMetroMigration.put(
            "dirty_shape_segment_ids",
            TableInfo.Column("dirty_shape_segment_ids", "BLOB", false, 0, null, 1)
        )
        val _foreignKeysMetroMigration: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMetroMigration: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMetroMigration: TableInfo = TableInfo(
            "metro_migration",
            _columnsMetroMigration,
            _foreignKeysMetroMigration,
            _indicesMetroMigration
        )
        val _existingMetroMigration: TableInfo = TableInfo.read(connection, "metro_migration")
        if (!_infoMetroMigration.equals(_existingMetroMigration)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "metro_migration(com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity).\n Expected:\n" +
                        _infoMetroMigration + "\n" +
                        " Found:\n" + _existingMetroMigration
            )
        }
        // metro_language_data has a two-part key, so only metro_id and metro_revision get
        // positions, 1 and 2. languages is required and outside the key.
        val _columnsMetroLanguageData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMetroLanguageData.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsMetroLanguageData.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsMetroLanguageData.put(
            "languages",
            TableInfo.Column("languages", "BLOB", true, 0, null, 1)
        )
        val _foreignKeysMetroLanguageData: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMetroLanguageData: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMetroLanguageData: TableInfo = TableInfo(
            "metro_language_data",
            _columnsMetroLanguageData,
            _foreignKeysMetroLanguageData,
            _indicesMetroLanguageData
        )
        val _existingMetroLanguageData: TableInfo =
            TableInfo.read(connection, "metro_language_data")
        if (!_infoMetroLanguageData.equals(_existingMetroLanguageData)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "metro_language_data(com.cytadex.data.gtfs.MetroLanguageDataEntity).\n Expected:\n" +
                        _infoMetroLanguageData + "\n" +
                        " Found:\n" + _existingMetroLanguageData
            )
        }
        // metro_info begins the three-part key used by the tables after it: metro_id at position
        // 1, metro_revision at 2 and metro_language at 3.
        val _columnsMetroInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMetroInfo.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsMetroInfo.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsMetroInfo.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        // Every non-key column of metro_info is NOT NULL, so each is described with notNull true
        // and position 0.
        _columnsMetroInfo.put("metro_name", TableInfo.Column("metro_name", "TEXT", true, 0, null, 1))
        _columnsMetroInfo.put("metro_class", TableInfo.Column("metro_class", "TEXT", true, 0, null, 1))
        _columnsMetroInfo.put("time_zone", TableInfo.Column("time_zone", "TEXT", true, 0, null, 1))
        _columnsMetroInfo.put("bounds", TableInfo.Column("bounds", "BLOB", true, 0, null, 1))
        _columnsMetroInfo.put(
            "default_location",
            TableInfo.Column("default_location", "BLOB", true, 0, null, 1)
        )
        _columnsMetroInfo.put("country_id", TableInfo.Column("country_id", "TEXT", true, 0, null, 1))
        _columnsMetroInfo.put("country_name", TableInfo.Column("country_name", "TEXT", true, 0, null, 1))
        _columnsMetroInfo.put("country_code", TableInfo.Column("country_code", "TEXT", true, 0, null, 1))
        // local_day_change_time is the only INTEGER column of metro_info. A change to its declared
        // type in SQL has to be made here as well.
        _columnsMetroInfo.put(
            "local_day_change_time",
            TableInfo.Column("local_day_change_time", "INTEGER", true, 0, null, 1)
        )
        _columnsMetroInfo.put(
            "line_report_categories",
            TableInfo.Column("line_report_categories", "BLOB", true, 0, null, 1)
        )
        _columnsMetroInfo.put(
            "stop_report_categories",
            TableInfo.Column("stop_report_categories", "BLOB", true, 0, null, 1)
        )
        val _foreignKeysMetroInfo: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesMetroInfo: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMetroInfo: TableInfo = TableInfo(
            "metro_info",
            _columnsMetroInfo,
            _foreignKeysMetroInfo,
            _indicesMetroInfo
        )
        val _existingMetroInfo: TableInfo = TableInfo.read(connection, "metro_info")
        if (!_infoMetroInfo.equals(_existingMetroInfo)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "metro_info(com.cytadex.data.gtfs.MetroInfoEntity).\n Expected:\n" + _infoMetroInfo + "\n" +
                        " Found:\n" + _existingMetroInfo
            )
        }
        // metro_templates is described under the _columnsLanlaVex names. Only the table name
        // string is compared, not these variable names.
        val _columnsLanlaVex: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLanlaVex.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsLanlaVex.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsLanlaVex.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsLanlaVex.put(
            "agency_presentation_configs",
            TableInfo.Column("agency_presentation_configs", "BLOB", true, 0, null, 1)
        )
        _columnsLanlaVex.put(
            "frozen_templates",
            TableInfo.Column("frozen_templates", "BLOB", true, 0, null, 1)
        )
        val _foreignKeysLanlaVex: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesLanlaVex: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoLanlaVex: TableInfo = TableInfo(
            "metro_templates",
            _columnsLanlaVex,
            _foreignKeysLanlaVex,
            _indicesLanlaVex
        )
        val _existingLanlaVex: TableInfo =
            TableInfo.read(connection, "metro_templates")
        if (!_infoLanlaVex.equals(_existingLanlaVex)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "metro_templates(com.cytadex.data.gtfs.LanlaVexEntity).\n Expected:\n" +
                        _infoLanlaVex + "\n" +
                        " Found:\n" + _existingLanlaVex
            )
        }
        // transit_types starts the four-part key pattern: positions 1 to 4 go to metro_id,
        // metro_revision, metro_language and id, in that order, matching the PRIMARY KEY clause.
        val _columnsTransitTypes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitTypes.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitTypes.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitTypes.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitTypes.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitTypes.put(
            "order_index",
            TableInfo.Column("order_index", "INTEGER", true, 0, null, 1)
        )
        // name is expected as a nullable INTEGER, the same type and nullability as its declaration
        // in createAllTables().
        _columnsTransitTypes.put("name", TableInfo.Column("name", "INTEGER", false, 0, null, 1))
        _columnsTransitTypes.put("icon", TableInfo.Column("icon", "BLOB", true, 0, null, 1))
        _columnsTransitTypes.put(
            "vehicle_type",
            TableInfo.Column("vehicle_type", "INTEGER", true, 0, null, 1)
        )
        _columnsTransitTypes.put(
            "view_type",
            TableInfo.Column("view_type", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeysTransitTypes: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitTypes: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitTypes: TableInfo = TableInfo(
            "transit_types",
            _columnsTransitTypes,
            _foreignKeysTransitTypes,
            _indicesTransitTypes
        )
        val _existingTransitTypes: TableInfo =
            TableInfo.read(connection, "transit_types")
        if (!_infoTransitTypes.equals(_existingTransitTypes)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_types(com.cytadex.data.gtfs.TransitTypeEntity).\n Expected:\n" +
                        _infoTransitTypes + "\n" +
                        " Found:\n" + _existingTransitTypes
            )
        }
        // transit_agencies uses the same four-part key. Only icon is described as nullable.
        val _columnsTransitAgencies: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitAgencies.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitAgencies.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitAgencies.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitAgencies.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitAgencies.put(
            "transit_type_id",
            TableInfo.Column("transit_type_id", "TEXT", true, 0, null, 1)
        )
        _columnsTransitAgencies.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsTransitAgencies.put("icon", TableInfo.Column("icon", "BLOB", false, 0, null, 1))
        val _foreignKeysTransitAgencies: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitAgencies: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitAgencies: TableInfo = TableInfo(
            "transit_agencies",
            _columnsTransitAgencies,
            _foreignKeysTransitAgencies,
            _indicesTransitAgencies
        )
        val _existingTransitAgencies: TableInfo =
            TableInfo.read(connection, "transit_agencies")
        if (!_infoTransitAgencies.equals(_existingTransitAgencies)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_agencies(com.cytadex.data.gtfs.TransitAgencyEntity).\n Expected:\n" +
                        _infoTransitAgencies + "\n" +
                        " Found:\n" + _existingTransitAgencies
            )
        }
        // bicycle_providers: four-part key, required INTEGER colours and flag, and a nullable
        // icon.
        val _columnsBicycleProviders: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBicycleProviders.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsBicycleProviders.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsBicycleProviders.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsBicycleProviders.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsBicycleProviders.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBicycleProviders.put("icon", TableInfo.Column("icon", "BLOB", false, 0, null, 1))
        _columnsBicycleProviders.put(
            "primary_color",
            TableInfo.Column("primary_color", "INTEGER", true, 0, null, 1)
        )
        _columnsBicycleProviders.put(
            "secondary_color",
            TableInfo.Column("secondary_color", "INTEGER", true, 0, null, 1)
        )
        _columnsBicycleProviders.put(
            "is_real_time_supported",
            TableInfo.Column("is_real_time_supported", "INTEGER", true, 0, null, 1)
        )
        val _foreignKeysBicycleProviders: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBicycleProviders: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoBicycleProviders: TableInfo = TableInfo(
            "bicycle_providers",
            _columnsBicycleProviders,
            _foreignKeysBicycleProviders,
            _indicesBicycleProviders
        )
        val _existingBicycleProviders: TableInfo =
            TableInfo.read(connection, "bicycle_providers")
        if (!_infoBicycleProviders.equals(_existingBicycleProviders)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "bicycle_providers(com.cytadex.data.gtfs.BicycleProviderEntity).\n Expected:\n" +
                        _infoBicycleProviders + "\n" +
                        " Found:\n" + _existingBicycleProviders
            )
        }
        // bicycle_stops uses the four-part key, and address is its only nullable column.
        val _columnsBicycleStops: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBicycleStops.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsBicycleStops.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsBicycleStops.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsBicycleStops.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsBicycleStops.put(
            "bicycle_provider_id",
            TableInfo.Column("bicycle_provider_id", "TEXT", true, 0, null, 1)
        )
        _columnsBicycleStops.put(
            "latitude",
            TableInfo.Column("latitude", "INTEGER", true, 0, null, 1)
        )
        _columnsBicycleStops.put(
            "longitude",
            TableInfo.Column("longitude", "INTEGER", true, 0, null, 1)
        )
        _columnsBicycleStops.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBicycleStops.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
        val _foreignKeysBicycleStops: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBicycleStops: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoBicycleStops: TableInfo = TableInfo(
            "bicycle_stops",
            _columnsBicycleStops,
            _foreignKeysBicycleStops,
            _indicesBicycleStops
        )
        val _existingBicycleStops: TableInfo = TableInfo.read(connection, "bicycle_stops")
        if (!_infoBicycleStops.equals(_existingBicycleStops)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "bicycle_stops(com.cytadex.data.gtfs.BicycleStopEntity).\n Expected:\n" +
                        _infoBicycleStops + "\n" +
                        " Found:\n" + _existingBicycleStops
            )
        }
        // shapes has just the key and one required BLOB.
        val _columnsShapes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsShapes.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsShapes.put("metro_revision", TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1))
        _columnsShapes.put("metro_language", TableInfo.Column("metro_language", "TEXT", true, 3, null, 1))
        _columnsShapes.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsShapes.put("polyline", TableInfo.Column("polyline", "BLOB", true, 0, null, 1))
        val _foreignKeysShapes: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesShapes: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoShapes: TableInfo =
            TableInfo("shapes", _columnsShapes, _foreignKeysShapes, _indicesShapes)
        val _existingShapes: TableInfo = TableInfo.read(connection, "shapes")
        if (!_infoShapes.equals(_existingShapes)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "shapes(com.cytadex.data.gtfs.ShapeEntity).\n Expected:\n" + _infoShapes + "\n" +
                        " Found:\n" + _existingShapes
            )
        }
        // shape_segments adds two required TEXT stop ids. No foreign keys are declared in SQL, so
        // its foreign key set stays empty.
        val _columnsShapeSegments: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsShapeSegments.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsShapeSegments.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsShapeSegments.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsShapeSegments.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsShapeSegments.put(
            "from_stop_id",
            TableInfo.Column("from_stop_id", "TEXT", true, 0, null, 1)
        )
        _columnsShapeSegments.put(
            "to_stop_id",
            TableInfo.Column("to_stop_id", "TEXT", true, 0, null, 1)
        )
        _columnsShapeSegments.put("polyline", TableInfo.Column("polyline", "BLOB", true, 0, null, 1))
        val _foreignKeysShapeSegments: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesShapeSegments: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoShapeSegments: TableInfo = TableInfo(
            "shape_segments",
            _columnsShapeSegments,
            _foreignKeysShapeSegments,
            _indicesShapeSegments
        )
        val _existingShapeSegments: TableInfo = TableInfo.read(connection, "shape_segments")
        if (!_infoShapeSegments.equals(_existingShapeSegments)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "shape_segments(com.cytadex.data.gtfs.ShapeSegmentEntity).\n Expected:\n" +
                        _infoShapeSegments + "\n" +
                        " Found:\n" + _existingShapeSegments
            )
        }
        // transit_frequencies: four-part key plus two required BLOBs.
        val _columnsTransitFrequencies: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitFrequencies.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitFrequencies.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitFrequencies.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitFrequencies.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitFrequencies.put("windows", TableInfo.Column("windows", "BLOB", true, 0, null, 1))
        _columnsTransitFrequencies.put("intervals", TableInfo.Column("intervals", "BLOB", true, 0, null, 1))
        val _foreignKeysTransitFrequencies: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitFrequencies: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitFrequencies: TableInfo = TableInfo(
            "transit_frequencies",
            _columnsTransitFrequencies,
            _foreignKeysTransitFrequencies,
            _indicesTransitFrequencies
        )
        val _existingTransitFrequencies: TableInfo =
            TableInfo.read(connection, "transit_frequencies")
        if (!_infoTransitFrequencies.equals(_existingTransitFrequencies)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_frequencies(com.cytadex.data.gtfs.TransitFrequencyEntity).\n Expected:\n" +
                        _infoTransitFrequencies + "\n" +
                        " Found:\n" + _existingTransitFrequencies
            )
        }
        // transit_line_groups is the parent of the transit_lines foreign key, yet its own foreign
        // key and index sets are empty. A reference is recorded only on the child side.
        val _columnsTransitLineGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitLineGroups.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitLineGroups.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitLineGroups.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitLineGroups.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitLineGroups.put("agency_id", TableInfo.Column("agency_id", "TEXT", true, 0, null, 1))
        _columnsTransitLineGroups.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsTransitLineGroups.put("line_number", TableInfo.Column("line_number", "TEXT", true, 0, null, 1))
        _columnsTransitLineGroups.put(
            "primary_caption",
            TableInfo.Column("primary_caption", "TEXT", false, 0, null, 1)
        )
        _columnsTransitLineGroups.put(
            "secondary_caption",
            TableInfo.Column("secondary_caption", "TEXT", false, 0, null, 1)
        )
        // color and night_color are nullable INTEGER columns, unlike the required colours of
        // bicycle_providers.
        _columnsTransitLineGroups.put("color", TableInfo.Column("color", "INTEGER", false, 0, null, 1))
        _columnsTransitLineGroups.put(
            "night_color",
            TableInfo.Column("night_color", "INTEGER", false, 0, null, 1)
        )
        _columnsTransitLineGroups.put(
            "image_ref_set",
            TableInfo.Column("image_ref_set", "BLOB", true, 0, null, 1)
        )
        _columnsTransitLineGroups.put(
            "inner_image_ids",
            TableInfo.Column("inner_image_ids", "BLOB", true, 0, null, 1)
        )
        val _foreignKeysTransitLineGroups: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitLineGroups: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitLineGroups: TableInfo = TableInfo(
            "transit_line_groups",
            _columnsTransitLineGroups,
            _foreignKeysTransitLineGroups,
            _indicesTransitLineGroups
        )
        val _existingTransitLineGroups: TableInfo =
            TableInfo.read(connection, "transit_line_groups")
        if (!_infoTransitLineGroups.equals(_existingTransitLineGroups)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_line_groups(com.cytadex.data.gtfs.TransitLineGroupEntity).\n Expected:\n" +
                        _infoTransitLineGroups + "\n" +
                        " Found:\n" + _existingTransitLineGroups
            )
        }
        // transit_lines is the only table whose foreign key set and index set are not empty.
        val _columnsTransitLines: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitLines.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitLines.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitLines.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitLines.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitLines.put(
            "line_group_id",
            TableInfo.Column("line_group_id", "TEXT", true, 0, null, 1)
        )
        _columnsTransitLines.put(
            "line_group_order_index",
            TableInfo.Column("line_group_order_index", "INTEGER", true, 0, null, 1)
        )
        _columnsTransitLines.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, 1))
        _columnsTransitLines.put(
            "destination",
            TableInfo.Column("destination", "TEXT", true, 0, null, 1)
        )
        _columnsTransitLines.put("long_name", TableInfo.Column("long_name", "TEXT", false, 0, null, 1))
        _columnsTransitLines.put(
            "direction_name",
            TableInfo.Column("direction_name", "TEXT", false, 0, null, 1)
        )
        val _foreignKeysTransitLines: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // The arguments are the parent table, the two actions, the child columns and the parent
        // columns, paired by position, so line_group_id is matched with id. Both actions are
        // CASCADE, as in the SQL. No argument carries DEFERRABLE INITIALLY DEFERRED, so this check
        // does not cover that part of the constraint.
        _foreignKeysTransitLines.add(TableInfo.ForeignKey("transit_line_groups", "CASCADE", "CASCADE", listOf<String>(
                "metro_id", "metro_revision", "metro_language",
                "line_group_id"
            ), listOf<String>("metro_id", "metro_revision", "metro_language", "id")))
        val _indicesTransitLines: MutableSet<TableInfo.Index> = LinkedHashSet()
        // This entry mirrors the CREATE INDEX statement in createAllTables(). The false matches that the index
        // is not UNIQUE, and each of the four columns is ascending.
        _indicesTransitLines.add(TableInfo.Index(
            "index_transit_lines_metro_id_metro_revision_metro_language_line_group_id",
            false,
            listOf<String>(
                "metro_id", "metro_revision", "metro_language",
                "line_group_id"
            ),
            listOf<String>("ASC", "ASC", "ASC", "ASC")
        ))
        val _infoTransitLines: TableInfo = TableInfo(
            "transit_lines",
            _columnsTransitLines,
            _foreignKeysTransitLines,
            _indicesTransitLines
        )
        val _existingTransitLines: TableInfo =
            TableInfo.read(connection, "transit_lines")
        // A failure here can come from any of three parts: the columns, the foreign key or the
        // index.
        if (!_infoTransitLines.equals(_existingTransitLines)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_lines(com.cytadex.data.gtfs.TransitLineEntity).\n Expected:\n" +
                        _infoTransitLines + "\n" +
                        " Found:\n" + _existingTransitLines
            )
        }
        // transit_patterns: four-part key and two required BLOBs.
        val _columnsTransitPatterns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitPatterns.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitPatterns.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitPatterns.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitPatterns.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitPatterns.put("stop_ids", TableInfo.Column("stop_ids", "BLOB", true, 0, null, 1))
        _columnsTransitPatterns.put("stop_names", TableInfo.Column("stop_names", "BLOB", true, 0, null, 1))
        val _foreignKeysTransitPatterns: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitPatterns: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitPatterns: TableInfo = TableInfo(
            "transit_patterns",
            _columnsTransitPatterns,
            _foreignKeysTransitPatterns,
            _indicesTransitPatterns
        )
        val _existingTransitPatterns: TableInfo =
            TableInfo.read(connection, "transit_patterns")
        if (!_infoTransitPatterns.equals(_existingTransitPatterns)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_patterns(com.cytadex.data.gtfs.TransitPatternEntity).\n Expected:\n" +
                        _infoTransitPatterns + "\n" +
                        " Found:\n" + _existingTransitPatterns
            )
        }
        // transit_stops has sixteen column entries, and code and image are the only ones with
        // notNull false.
        val _columnsTransitStops: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTransitStops.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsTransitStops.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsTransitStops.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsTransitStops.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsTransitStops.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsTransitStops.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        _columnsTransitStops.put("image", TableInfo.Column("image", "BLOB", false, 0, null, 1))
        _columnsTransitStops.put("map_image", TableInfo.Column("map_image", "BLOB", true, 0, null, 1))
        _columnsTransitStops.put("latitude", TableInfo.Column("latitude", "INTEGER", true, 0, null, 1))
        _columnsTransitStops.put("longitude", TableInfo.Column("longitude", "INTEGER", true, 0, null, 1))
        _columnsTransitStops.put("line_ids", TableInfo.Column("line_ids", "BLOB", true, 0, null, 1))
        _columnsTransitStops.put(
            "nearby_line_ids",
            TableInfo.Column("nearby_line_ids", "BLOB", true, 0, null, 1)
        )
        _columnsTransitStops.put("pathways", TableInfo.Column("pathways", "BLOB", true, 0, null, 1))
        _columnsTransitStops.put("platforms", TableInfo.Column("platforms", "BLOB", true, 0, null, 1))
        _columnsTransitStops.put(
            "main_transit_type_id",
            TableInfo.Column("main_transit_type_id", "TEXT", true, 0, null, 1)
        )
        _columnsTransitStops.put("amenities", TableInfo.Column("amenities", "INTEGER", true, 0, null, 1))
        val _foreignKeysTransitStops: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesTransitStops: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoTransitStops: TableInfo = TableInfo(
            "transit_stops",
            _columnsTransitStops,
            _foreignKeysTransitStops,
            _indicesTransitStops
        )
        val _existingTransitStops: TableInfo =
            TableInfo.read(connection, "transit_stops")
        if (!_infoTransitStops.equals(_existingTransitStops)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "transit_stops(com.cytadex.data.gtfs.TransitStopEntity).\n Expected:\n" +
                        _infoTransitStops + "\n" +
                        " Found:\n" + _existingTransitStops
            )
        }
        // searchable_line_groups_info has only key columns, each at its key position, and nothing
        // else to compare.
        val _columnsSearchableLineGroupsInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSearchableLineGroupsInfo.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsSearchableLineGroupsInfo.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsSearchableLineGroupsInfo.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        val _foreignKeysSearchableLineGroupsInfo: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSearchableLineGroupsInfo: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSearchableLineGroupsInfo: TableInfo = TableInfo(
            "searchable_line_groups_info",
            _columnsSearchableLineGroupsInfo,
            _foreignKeysSearchableLineGroupsInfo,
            _indicesSearchableLineGroupsInfo
        )
        val _existingSearchableLineGroupsInfo: TableInfo =
            TableInfo.read(connection, "searchable_line_groups_info")
        if (!_infoSearchableLineGroupsInfo.equals(_existingSearchableLineGroupsInfo)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "searchable_line_groups_info(com.cytadex.data.gtfs.SearchableLineGroupsInfoEntity).\n Expected:\n" +
                        _infoSearchableLineGroupsInfo + "\n" +
                        " Found:\n" + _existingSearchableLineGroupsInfo
            )
        }
        // searchable_line_groups is the content table behind the FTS check. Its implicit rowid is
        // not a declared column, so it does not appear in this map.
        val _columnsSearchableLineGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSearchableLineGroups.put("metro_id", TableInfo.Column("metro_id", "TEXT", true, 1, null, 1))
        _columnsSearchableLineGroups.put(
            "metro_revision",
            TableInfo.Column("metro_revision", "TEXT", true, 2, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "metro_language",
            TableInfo.Column("metro_language", "TEXT", true, 3, null, 1)
        )
        _columnsSearchableLineGroups.put("id", TableInfo.Column("id", "TEXT", true, 4, null, 1))
        _columnsSearchableLineGroups.put(
            "transit_type_id",
            TableInfo.Column("transit_type_id", "TEXT", true, 0, null, 1)
        )
        // transit_type_name is required, while most of the descriptive columns after it are
        // nullable.
        _columnsSearchableLineGroups.put(
            "transit_type_name",
            TableInfo.Column("transit_type_name", "TEXT", true, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "agency_id",
            TableInfo.Column("agency_id", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "agency_name",
            TableInfo.Column("agency_name", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "sorting_index",
            TableInfo.Column("sorting_index", "INTEGER", true, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "order_index",
            TableInfo.Column("order_index", "INTEGER", true, 0, null, 1)
        )
        // subtitle is a BLOB and textual_subtitle is TEXT. Only textual_subtitle is among the
        // indexed FTS columns.
        _columnsSearchableLineGroups.put("icon", TableInfo.Column("icon", "BLOB", false, 0, null, 1))
        _columnsSearchableLineGroups.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsSearchableLineGroups.put("subtitle", TableInfo.Column("subtitle", "BLOB", false, 0, null, 1))
        _columnsSearchableLineGroups.put(
            "textual_subtitle",
            TableInfo.Column("textual_subtitle", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "metadata",
            TableInfo.Column("metadata", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "line_number",
            TableInfo.Column("line_number", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "short_name",
            TableInfo.Column("short_name", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put(
            "long_name",
            TableInfo.Column("long_name", "TEXT", false, 0, null, 1)
        )
        _columnsSearchableLineGroups.put("city1", TableInfo.Column("city1", "TEXT", false, 0, null, 1))
        _columnsSearchableLineGroups.put("city2", TableInfo.Column("city2", "TEXT", false, 0, null, 1))
        val _foreignKeysSearchableLineGroups: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesSearchableLineGroups: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoSearchableLineGroups: TableInfo = TableInfo(
            "searchable_line_groups", _columnsSearchableLineGroups,
            _foreignKeysSearchableLineGroups, _indicesSearchableLineGroups
        )
        val _existingSearchableLineGroups: TableInfo =
            TableInfo.read(connection, "searchable_line_groups")
        if (!_infoSearchableLineGroups.equals(_existingSearchableLineGroups)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "searchable_line_groups(com.cytadex.data.gtfs.SearchableLineGroupEntity).\n Expected:\n" +
                        _infoSearchableLineGroups + "\n" +
                        " Found:\n" + _existingSearchableLineGroups
            )
        }
        // This set must list the same ten columns as the CREATE VIRTUAL TABLE statement and both
        // inserting triggers in createAllTables() and onPostMigrate(). Adding an indexed column means changing all of these,
        // plus the content table and its entry above.
        val _columnsSearchableLineGroupsFts: MutableSet<String> = LinkedHashSet()
        // The set comparison ignores order, so the insertion order here affects only the printed
        // message.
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
        // The FTS options, such as content= and prefix=, are taken from this statement text for
        // the comparison. The string should therefore match the CREATE VIRTUAL TABLE statement in
        // createAllTables().
        val _infoSearchableLineGroupsFts = FtsTableInfo("searchable_line_groups_fts", _columnsSearchableLineGroupsFts,
            "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_line_groups_fts` USING FTS4(`transit_type_name` TEXT NOT NULL, `agency_name` TEXT NOT NULL, `title` TEXT, `textual_subtitle` TEXT, `metadata` TEXT, `line_number` TEXT, `short_name` TEXT, `long_name` TEXT, `city1` TEXT, `city2` TEXT, content=`searchable_line_groups`, prefix=`2,3,4`)")
        // FtsTableInfo is used instead of TableInfo, so this check covers the column names and the
        // FTS options rather than per-column types and NOT NULL flags.
        val _existingSearchableLineGroupsFts = FtsTableInfo.read(connection, "searchable_line_groups_fts")
        if (!_infoSearchableLineGroupsFts.equals(_existingSearchableLineGroupsFts)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "searchable_line_groups_fts(com.cytadex.data.gtfs.SearchableLineGroupFts).\n Expected:\n" +
                        _infoSearchableLineGroupsFts + "\n" +
                        " Found:\n" + _existingSearchableLineGroupsFts
            )
        }
        // Reached only when all nineteen descriptions matched, and success carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
