/*
 * Stores metro template records in the metro_templates table through Room. Writes go through an
 * insert-or-replace adapter that binds the three key columns as text and encodes the two list
 * fields as blobs. Reads are delegated to LanlaVexCallable. Each operation runs through
 * performSuspending on the supplied database: writes inside a transaction, and the read as
 * read-only.
 */
package app.lanlavex

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import com.cytadex.data.gtfs.templates.model.AgencyPresentationConfig
import com.cytadex.data.gtfs.templates.model.FrozenLineTemplate
import serialization.BinarySerializer
import serialization.ListCodec
import transit.metro.LanlaVex

class MetroTemplateDaoImpl(
    private val database: RoomDatabase
) : MetroTemplateDao {


    /**
     * Fetched from the database's registered type converters on first use; checkNotNull throws if
     * none of this class is registered.
     */
    private val converters: Lazy<BinaryCodec> = lazy { checkNotNull(database.getTypeConverter(BinaryCodec::class)) }

    /**
     * INSERT OR REPLACE makes a row that conflicts on an existing key overwrite it instead of
     * failing.
     */
    private val upsertAdapter = object : EntityInsertAdapter<LanlaVex>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `metro_templates` (`metro_id`,`metro_revision`,`metro_language`,`agency_presentation_configs`,`frozen_templates`) VALUES (?,?,?,?,?)"

        // Binds by 1-based index in the query's column order: id, revision, language, then the two
        // encoded lists.
        public override fun bind(statement: SQLiteStatement, value: LanlaVex) {
            statement.bindText(1, value.metroId)
            statement.bindText(2, value.metroRevision)
            statement.bindText(3, value.metroLanguage)
            val converter = converters.value
            val _tmp = BinarySerializer.toBytes(
                value.agencyPresentationConfigs,
                ListCodec(AgencyPresentationConfig.SERIALIZER),
                converter.buffer
            )
            statement.bindBlob(4, _tmp)
            val converter_1 = converters.value
            val _tmp_1 = BinarySerializer.toBytes(
                value.frozenTemplates,
                ListCodec(FrozenLineTemplate.SERIALIZER),
                converter_1.buffer
            )
            statement.bindBlob(5, _tmp_1)
        }
    }

    override suspend fun deleteOutdatedRevisions(
        metroId: String,
        outdatedRevisions: Collection<String>
    ) {
        val _stringBuilder = StringBuilder()
        // Removes this metro's rows whose revision is absent from the given collection, so the
        // listed revisions are the ones kept.
        _stringBuilder.append("DELETE FROM metro_templates WHERE metro_id = ? AND metro_revision NOT IN (")
        appendPlaceholders(_stringBuilder, outdatedRevisions.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performSuspending(database, false, true) { _connection ->
            val _stmtQuery = _connection.prepare(_sql)
            try {
                // Index 1 is the metro id, and the revisions fill the placeholders from 2 onward;
                // for example, three revisions bind at 2, 3 and 4.
                var _argIndex: Int = 1
                _stmtQuery.bindText(_argIndex, metroId)
                _argIndex = 2
                for (_item in outdatedRevisions) {
                    _stmtQuery.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmtQuery.step()
            } finally {
                // Closed in finally so the statement is released even when binding or stepping
                // throws.
                _stmtQuery.close()
            }
        }
    }

    override suspend fun getTemplates(
        metroId: String,
        revision: String,
        language: String
    ): LanlaVex? {
        // Runs read-only and outside a transaction; LanlaVexCallable receives this DAO and builds
        // the result.
        return performSuspending(
            database,
            true,
            false,
            LanlaVexCallable(
                metroId,
                revision,
                language,
                this
            )
        )
    }

    override suspend fun upsertTemplates(metroTemplate: LanlaVex) {
        performSuspending(database, false, true) { _connection ->
            upsertAdapter.insert(_connection, metroTemplate)
        }
    }
}
