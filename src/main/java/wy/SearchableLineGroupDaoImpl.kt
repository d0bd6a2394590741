/*
 * Implements the searchable line-group DAO on Room over two tables keyed by metro id, revision and
 * language: an info table holding only that key, and a line-groups table holding the searchable
 * rows. upsert writes both through INSERT OR REPLACE adapters in one write transaction, and the
 * deletes keep only the listed revisions of a metro through DeleteRevisionsStatement. Queries
 * build their SQL first, since placeholder counts depend on the arguments, then bind in the same
 * order and read columns by position. Icons and subtitle lists are stored as blobs encoded with
 * the BinaryCodec converter and BinarySerializer, and are decoded the same way on read.
 */
package wy

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import serialization.BinarySerializer
import serialization.ListCodec

import com.cytadex.core.model.image.PersistentImage

import app.styledtext.LineGroup
import app.styledtext.StyledTextTypes

import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity
import transit.metro.SearchableLineGroupItemEntity

import codec.BinaryCodec

/**
 * Every query and write goes through performSuspending on this database, which supplies the
 * connection; the two booleans passed there are read-only, then in-transaction.
 */
class SearchableLineGroupDaoImpl(val __db: RoomDatabase) : SearchableLineGroupDao {
    /**
     * Looked up on first use, not at construction; checkNotNull throws IllegalStateException when
     * no BinaryCodec converter is registered. Binding any line group then fails, because the
     * subtitle step always reads this value.
     */
    val __lambdaConverters: Lazy<BinaryCodec> = lazy { checkNotNull(__db.getTypeConverter(BinaryCodec::class)) }

    /**
     * Writes the key-only info row for upsert; the adapter holds no fields, so one instance serves
     * every call.
     */
    val __insertAdapterOfSearchableLineGroupInfoEntity: EntityInsertAdapter<SearchableLineGroupsInfoEntity> =
        SearchableLineGroupDaoImpl.SearchableLineGroupInfoInsertAdapter()

    /**
     * Writes each searchable line group for upsert; with INSERT OR REPLACE, a row that conflicts
     * with an existing one on a unique key replaces it instead of failing.
     */
    val __insertAdapterOfSearchableLineGroupEntity: EntityInsertAdapter<SearchableLineGroupEntity> =
        object : EntityInsertAdapter<SearchableLineGroupEntity>() {
            // Indices 1 to 20 follow the column list in createQuery(); adding or moving a column means
            // renumbering here and in the SQL text together.
            override fun bind(statement: SQLiteStatement, entity: SearchableLineGroupEntity) {
                // The first six columns are non-null in the entity and are bound directly, with no
                // NULL branch.
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                statement.bindText(5, entity.transitTypeId)
                statement.bindText(6, entity.transitTypeName)
                // Each nullable text column follows this shape: SQL NULL when absent, so a missing
                // value is stored apart from an empty string.
                val _tmpAgencyId: String? = entity.agencyId
                if (_tmpAgencyId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpAgencyId)
                }
                val _tmpAgencyName: String? = entity.agencyName
                if (_tmpAgencyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpAgencyName)
                }
                // The Int indices are widened to Long for binding and narrowed back with toInt()
                // when searchLineGroups reads them; they drive its ORDER BY.
                statement.bindLong(9, entity.sortingIndex.toLong())
                statement.bindLong(10, entity.orderIndex.toLong())
                // No icon binds NULL; otherwise the image is turned into bytes by the converter
                // instance that is fetched lazily above.
                val _tmp: PersistentImage? = entity.icon
                val _tmp_1: ByteArray? = if (_tmp == null) {
                    null
                } else {
                    __lambdaConverters.value.serializeImage(_tmp)
                }
                if (_tmp_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindBlob(11, _tmp_1)
                }
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpTitle)
                }
                val _tmpSubtitle = entity.subtitles
                // Fetched before the null check, so every bound line group forces the converter
                // lookup even when its subtitles are null.
                val _converters: BinaryCodec = __lambdaConverters.value
                val _tmp_2: ByteArray? = if (_tmpSubtitle == null) {
                    null
                } else {
                    // The whole subtitle list is stored as one blob, each element written with
                    // StyledTextTypes.serializers; reading it back needs the same list serializer and
                    // context.
                    BinarySerializer.toBytes(
                        _tmpSubtitle,
                        ListCodec(StyledTextTypes.serializers),
                        _converters.buffer
                    )
                }
                // A missing subtitle list binds NULL, which the readers map back to a null list
                // rather than an empty one.
                if (_tmp_2 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindBlob(13, _tmp_2)
                }
                val _tmpTextualSubtitle: String? = entity.textualSubtitle
                if (_tmpTextualSubtitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpTextualSubtitle)
                }
                val _tmpMetadata: String? = entity.metadata
                if (_tmpMetadata == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpMetadata)
                }
                val _tmpLineNumber: String? = entity.lineNumber
                if (_tmpLineNumber == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpLineNumber)
                }
                val _tmpShortName: String? = entity.shortName
                if (_tmpShortName == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpShortName)
                }
                val _tmpLongName: String? = entity.longName
                if (_tmpLongName == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpLongName)
                }
                // city1 and city2 are the last two columns, at indices 19 and 20, matching the end
                // of both the column list and the placeholder list.
                val _tmpCity1: String? = entity.city1
                if (_tmpCity1 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpCity1)
                }
                val _tmpCity2: String? = entity.city2
                if (_tmpCity2 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpCity2)
                }
            }

            // Twenty named columns against twenty placeholders; Room prepares this text and calls
            // bind() once per entity.
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `searchable_line_groups` (`metro_id`,`metro_revision`,`metro_language`,`id`,`transit_type_id`,`transit_type_name`,`agency_id`,`agency_name`,`sorting_index`,`order_index`,`icon`,`title`,`subtitle`,`textual_subtitle`,`metadata`,`line_number`,`short_name`,`long_name`,`city1`,`city2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
        }

    /**
     * Returns the info row for the exact metro, revision and language triple, or null when none
     * was stored.
     */
    override suspend fun getLineGroupInfo(
        metroId: String,
        metroRevision: String,
        language: String
    ): SearchableLineGroupsInfoEntity? {
        // Read-only and outside a transaction.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM searchable_line_groups_info WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? LIMIT 1"
            )
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.bindText(3, language)
                // step() returns false when no row matches, which yields null; because of LIMIT 1,
                // at most one row is read.
                if (statement.step()) {
                    // SELECT * is read by position, so this relies on the table's first three
                    // columns being metro id, revision and language in that order.
                    SearchableLineGroupsInfoEntity(statement.getText(0), statement.getText(1), statement.getText(2))
                } else {
                    null
                }
            } finally {
                // Closed in finally so that a failed bind or step still releases the prepared
                // statement.
                statement.close()
            }
        }
    }

    /**
     * Deletes every info row of the metro whose revision is not listed. For example, metroId m and
     * revisions [a, b] give NOT IN (?,?), binding m at 1, a at 2 and b at 3. An empty collection
     * yields NOT IN (), which SQLite treats as true for every row, so all of that metro's info
     * rows are deleted.
     */
    override suspend fun deleteInfoExcept(metroId: String, exceptRevisions: Collection<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM searchable_line_groups_info WHERE metro_id = ? AND metro_revision NOT IN (")
        // One placeholder per revision, separated by commas.
        appendPlaceholders(_stringBuilder, exceptRevisions.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // A write inside a transaction; DeleteRevisionsStatement binds the values in the order
        // this SQL expects.
        return performSuspending(__db, false, true, DeleteRevisionsStatement(_sql, metroId, exceptRevisions))
    }

    /**
     * Same shape as deleteInfoExcept but against the line-groups table; the two are separate
     * calls, so each runs in its own transaction.
     */
    override suspend fun deleteLineGroupsExcept(metroId: String, exceptRevisions: Collection<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM searchable_line_groups WHERE metro_id = ? AND metro_revision NOT IN (")
        appendPlaceholders(_stringBuilder, exceptRevisions.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true, DeleteRevisionsStatement(_sql, metroId, exceptRevisions))
    }

    /**
     * If any insert throws, the transaction is not committed, so the info row and its line groups
     * are stored together or not at all; an empty list writes only the info row.
     */
    override suspend fun upsert(info: SearchableLineGroupsInfoEntity, lineGroups: List<SearchableLineGroupEntity>) {
        // Both tables are written in one transaction.
        return performSuspending(__db, false, true) { connection ->
            __insertAdapterOfSearchableLineGroupInfoEntity.insert(connection, info)
            // The list overload binds and executes the same insert once per line group, in list
            // order.
            __insertAdapterOfSearchableLineGroupEntity.insert(connection, lineGroups)
        }
    }

    /**
     * Builds the WHERE clause from the optional filters, so placeholder positions depend on which
     * filters are present.
     */
    override suspend fun searchLineGroups(
        metroId: String,
        metroRevision: String,
        language: String,
        transitTypeId: String?,
        match: String?
    ): List<SearchableLineGroupEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT metro_id, metro_revision, metro_language, id, transit_type_id, transit_type_name, agency_id, agency_name, sorting_index, order_index, icon, title, subtitle, textual_subtitle, metadata, line_number, short_name, long_name, city1, city2 FROM searchable_line_groups WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?")
        // The optional filters are appended in a fixed order, transit type before match, and the
        // binding below must follow that order.
        if (transitTypeId != null) {
            _stringBuilder.append(" AND transit_type_id = ?")
        }
        if (match != null) {
            // The full-text table indexes the content rows under their rowid.
            _stringBuilder.append(" AND rowid IN (SELECT docid FROM searchable_line_groups_fts WHERE searchable_line_groups_fts MATCH ?)")
        }
        // sorting_index sorts first and order_index breaks ties.
        _stringBuilder.append(" ORDER BY sorting_index, order_index")
        val _sql: String = _stringBuilder.toString()
        // Read-only, with no transaction.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(_sql)
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.bindText(3, language)
                // With both filters, the transit type binds at 4 and match at 5; with only match,
                // match binds at 4. The post-increment advances index only when a transit type was
                // bound.
                var index = 4
                if (transitTypeId != null) {
                    statement.bindText(index++, transitTypeId)
                }
                if (match != null) {
                    statement.bindText(index, match)
                }
                // Reads the nullable text columns; the non-null ones use getText directly.
                fun text(i: Int): String? = if (statement.isNull(i)) null else statement.getText(i)
                val result = ArrayList<SearchableLineGroupEntity>()
                // Columns are read by position, in the order of the SELECT list above.
                while (statement.step()) {
                    // Column 10 is the icon; NULL stays null, and otherwise the blob is decoded
                    // with BinaryCodec.deserializeImage.
                    val icon: PersistentImage? =
                        if (statement.isNull(10)) null else BinaryCodec.deserializeImage(statement.getBlob(10))
                    // Column 12 holds the subtitle blob, decoded with the same list codec and
                    // element serializers that were used when writing it.
                    val subtitle: List<LineGroup>? = if (statement.isNull(12)) null else
                        BinarySerializer.fromBytes(statement.getBlob(12), ListCodec(StyledTextTypes.serializers))
                    // Argument order mirrors the SELECT list; columns 8 and 9 are read as Long and
                    // narrowed to Int.
                    result.add(
                        SearchableLineGroupEntity(
                            statement.getText(0), statement.getText(1), statement.getText(2), statement.getText(3),
                            statement.getText(4), statement.getText(5), text(6), text(7),
                            statement.getLong(8).toInt(), statement.getLong(9).toInt(), icon, text(11), subtitle,
                            text(13), text(14), text(15), text(16), text(17), text(18), text(19),
                        )
                    )
                }
                // An empty list when nothing matches, never null.
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Returns a subset of columns for the given ids only. There is no ORDER BY, so rows come in
     * whatever order SQLite yields, and ids without a row are simply absent. An empty set gives IN
     * (), which matches nothing, so the result is empty.
     */
    override suspend fun getLineGroupSummaries(
        metroId: String,
        metroRevision: String,
        language: String,
        lineGroupIds: Set<String>
    ): List<SearchableLineGroupItemEntity> {
        val _stringBuilder = StringBuilder()
        // Nine columns, read by position 0 to 8 below.
        _stringBuilder.append("SELECT metro_id, metro_revision, metro_language, id, transit_type_id, agency_id, icon, title, subtitle FROM searchable_line_groups WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        appendPlaceholders(_stringBuilder, lineGroupIds.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(_sql)
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.bindText(3, language)
                // Ids bind from index 4 in the set's iteration order; for example, {x, y} binds x
                // at 4 and y at 5.
                var index = 4
                for (lineGroupId in lineGroupIds) {
                    statement.bindText(index, lineGroupId)
                    index++
                }
                val result = ArrayList<SearchableLineGroupItemEntity>()
                // Columns are read by position, in the order of the SELECT list above.
                while (statement.step()) {
                    // Column 6 is the icon and column 8 the subtitle blob, decoded as in
                    // searchLineGroups.
                    val icon: PersistentImage? =
                        if (statement.isNull(6)) null else BinaryCodec.deserializeImage(statement.getBlob(6))
                    val subtitle: List<LineGroup>? = if (statement.isNull(8)) null else
                        BinarySerializer.fromBytes(statement.getBlob(8), ListCodec(StyledTextTypes.serializers))
                    // agency_id and title may be NULL and map to null; the first five columns are
                    // read as non-null text.
                    result.add(
                        SearchableLineGroupItemEntity(
                            statement.getText(0), statement.getText(1), statement.getText(2), statement.getText(3),
                            statement.getText(4), if (statement.isNull(5)) null else statement.getText(5),
                            icon, if (statement.isNull(7)) null else statement.getText(7), subtitle,
                        )
                    )
                }
                // An empty list when no id matched.
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Binds the key-only info row used by upsert; its createQuery uses INSERT OR REPLACE, so a row
     * that conflicts on a unique key is replaced rather than causing a failure.
     */
    class SearchableLineGroupInfoInsertAdapter : EntityInsertAdapter<SearchableLineGroupsInfoEntity>() {
        /**
         * The info table holds only the three key columns, bound in the order named in createQuery().
         */
        override fun bind(statement: SQLiteStatement, entity: SearchableLineGroupsInfoEntity) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
        }

        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `searchable_line_groups_info` (`metro_id`,`metro_revision`,`metro_language`) VALUES (?,?,?)"
        }
    }
}
