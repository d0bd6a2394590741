package wy

import androidx.compose.foundation.text.d0_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.material3.internal.u_2
import androidx.room.RoomDatabase
import androidx.room.i_2
import androidx.room.util.a_2
import androidx.room.util.j_2

import bw.BinarySerializer
import bw.ListSerializer

import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.transitline.local.TransitLineQueryLambda

import cz.ConverterLambda

import app.styledtext.SubtitleSerializers

import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity
import transit.metro.SearchableLineGroupItemEntity

import codec.BinaryCodec

import r6.d_2

class SearchableLineGroupDaoImpl(val __db: RoomDatabase) : SearchableLineGroupDao {
    /**
     * Created lazily; the line group adapter reads it for every row it binds, so the first bound
     * row creates it.
     */
    val __lambdaConverters: Lazy<BinaryCodec> = lazy(ConverterLambda(__db, 1))

    val __insertAdapterOfSearchableLineGroupInfoEntity: i_2<SearchableLineGroupsInfoEntity> =
        SearchableLineGroupDaoImpl.SearchableLineGroupInfoInsertAdapter()

    val __insertAdapterOfSearchableLineGroupEntity: i_2<SearchableLineGroupEntity> =
        object : i_2<SearchableLineGroupEntity>() {
            // Indices 1 to 20 follow the column list in b(); adding or moving a column means
            // renumbering here and in the SQL text together.
            override fun a(statement: d_2, entity: SearchableLineGroupEntity) {
                statement.L(1, entity.metroId)
                statement.L(2, entity.metroRevision)
                statement.L(3, entity.metroLanguage)
                statement.L(4, entity.id)
                statement.L(5, entity.transitTypeId)
                statement.L(6, entity.transitTypeName)
                val _tmpAgencyId: String? = entity.agencyId
                if (_tmpAgencyId == null) {
                    statement.bindNull(7)
                } else {
                    statement.L(7, _tmpAgencyId)
                }
                val _tmpAgencyName: String? = entity.agencyName
                if (_tmpAgencyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.L(8, _tmpAgencyName)
                }
                statement.bindLong(9, entity.sortingIndex.toLong())
                statement.bindLong(10, entity.orderIndex.toLong())
                // A null icon is stored as SQL NULL without calling the converter; otherwise the
                // image goes in as a byte blob.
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
                    statement.L(12, _tmpTitle)
                }
                val _tmpSubtitle = entity.subtitles
                val _converters: BinaryCodec = __lambdaConverters.value
                val _tmp_2: ByteArray? = if (_tmpSubtitle == null) {
                    null
                } else {
                    // The whole subtitle list is stored as one blob, each element written with
                    // SubtitleSerializers.ITEM; reading it back needs the same list serializer and
                    // context.
                    BinarySerializer.serialize(
                        _tmpSubtitle,
                        ListSerializer(SubtitleSerializers.ITEM),
                        _converters.serializationContext()
                    )
                }
                if (_tmp_2 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindBlob(13, _tmp_2)
                }
                val _tmpTextualSubtitle: String? = entity.textualSubtitle
                if (_tmpTextualSubtitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.L(14, _tmpTextualSubtitle)
                }
                val _tmpMetadata: String? = entity.metadata
                if (_tmpMetadata == null) {
                    statement.bindNull(15)
                } else {
                    statement.L(15, _tmpMetadata)
                }
                val _tmpLineNumber: String? = entity.lineNumber
                if (_tmpLineNumber == null) {
                    statement.bindNull(16)
                } else {
                    statement.L(16, _tmpLineNumber)
                }
                val _tmpShortName: String? = entity.shortName
                if (_tmpShortName == null) {
                    statement.bindNull(17)
                } else {
                    statement.L(17, _tmpShortName)
                }
                val _tmpLongName: String? = entity.longName
                if (_tmpLongName == null) {
                    statement.bindNull(18)
                } else {
                    statement.L(18, _tmpLongName)
                }
                val _tmpCity1: String? = entity.city1
                if (_tmpCity1 == null) {
                    statement.bindNull(19)
                } else {
                    statement.L(19, _tmpCity1)
                }
                val _tmpCity2: String? = entity.city2
                if (_tmpCity2 == null) {
                    statement.bindNull(20)
                } else {
                    statement.L(20, _tmpCity2)
                }
            }

            override fun b(): String {
                // On a primary key or unique conflict SQLite deletes the old row and inserts this
                // one, so every column is overwritten, nulls included.
                return "INSERT OR REPLACE INTO `searchable_line_groups` (`metro_id`,`metro_revision`,`metro_language`,`id`,`transit_type_id`,`transit_type_name`,`agency_id`,`agency_name`,`sorting_index`,`order_index`,`icon`,`title`,`subtitle`,`textual_subtitle`,`metadata`,`line_number`,`short_name`,`long_name`,`city1`,`city2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
        }

    override suspend fun getLineGroupInfo(
        metroId: String,
        metroRevision: String,
        language: String
    ): SearchableLineGroupsInfoEntity? {
        return a_2.d(this.__db,
            z_2(metroId,metroRevision,language,5), true, false)
    }

    /**
     * The SQL is rebuilt on each call because the placeholder count depends on
     * exceptRevisions.size.
     */
    override suspend fun deleteInfoExcept(metroId: String, exceptRevisions: Collection<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM searchable_line_groups_info WHERE metro_id = ? AND metro_revision NOT IN (")
        // The placeholder count must equal the number of revisions DeleteRevisionsStatement binds
        // from index 2; for 3 revisions the list is (?,?,?).
        j_2.a(exceptRevisions.size, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return a_2.d(
            __db,
            DeleteRevisionsStatement(_sql,metroId,exceptRevisions),
            false, true)
    }

    /**
     * Only line group rows are removed here; the info table is cleaned by deleteInfoExcept.
     */
    override suspend fun deleteLineGroupsExcept(metroId: String, exceptRevisions: Collection<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM searchable_line_groups WHERE metro_id = ? AND metro_revision NOT IN (")
        // Same placeholder rule as deleteInfoExcept: one per excluded revision.
        j_2.a(exceptRevisions.size, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return  a_2.d(
            __db,
            d0_2(_sql,metroId,exceptRevisions,5),
            false, true
        )
    }

    override suspend fun upsert(info: SearchableLineGroupsInfoEntity, lineGroups: List<SearchableLineGroupEntity>) {
        return a_2.d(__db, u_2(this ,info ,lineGroups ,2), false, true)
    }

    override suspend fun getLineGroupSummaries(
        metroId: String,
        metroRevision: String,
        language: String,
        lineGroupIds: Set<String>
    ): List<SearchableLineGroupItemEntity> {
        val _stringBuilder = StringBuilder()
        // Only nine columns are read; names, ordering indices, metadata and city fields are not
        // part of a summary.
        _stringBuilder.append("SELECT metro_id, metro_revision, metro_language, id, transit_type_id, agency_id, icon, title, subtitle FROM searchable_line_groups WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        // One placeholder per id; lineGroupIds is a Set, so no id is bound twice.
        j_2.a(lineGroupIds.size, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return  a_2.d(
            __db ,
            TransitLineQueryLambda(_sql,metroId,metroRevision,language
                ,lineGroupIds,this ,2),
            true ,false)
    }

    class SearchableLineGroupInfoInsertAdapter : i_2<SearchableLineGroupsInfoEntity>() {
        /**
         * The info table holds only the three key columns, bound in the order named in b().
         */
        override fun a(statement: d_2, entity: SearchableLineGroupsInfoEntity) {
            statement.L(1, entity.metroId)
            statement.L(2, entity.metroRevision)
            statement.L(3, entity.metroLanguage)
        }

        override fun b(): String {
            return "INSERT OR REPLACE INTO `searchable_line_groups_info` (`metro_id`,`metro_revision`,`metro_language`) VALUES (?,?,?)"
        }
    }
}
