/*
 * Runs against a SQLite connection: it prepares one query on metro_templates and binds the three
 * keys. It reads at most one row and builds a LanlaVex from that row's columns, decoding the two
 * blob columns into lists. The finally block closes the statement on every path, including the
 * early null return and any exception thrown while reading.
 */
package app.lanlavex

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.cytadex.data.gtfs.templates.model.AgencyPresentationConfig
import com.cytadex.data.gtfs.templates.model.FrozenLineTemplate
import serialization.BinarySerializer
import serialization.ListCodec
import transit.metro.LanlaVex

/**
 * Reads the templates row of one metro revision and language, or null when there is none; both
 * lists read back with the serializers the DAO's upsert writes them with.
 */
class LanlaVexCallable(
    val metroId: String,
    val revision: String,
    val language: String,
    val owner: MetroTemplateDaoImpl,
) : (SQLiteConnection) -> LanlaVex? {
    override fun invoke(connection: SQLiteConnection): LanlaVex? {
        // The keys are bound as parameters rather than spliced into the SQL, so ids or languages
        // containing quotes are matched literally.
        val statement = connection.prepare(
            "SELECT * FROM metro_templates WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? LIMIT 1"
        )
        try {
            statement.bindText(1, metroId)
            statement.bindText(2, revision)
            statement.bindText(3, language)
            // step() returns false when no row matches, so null means there are no templates for
            // that metro, revision and language.
            if (!statement.step()) return null
            // Columns are located by name, so their order in the table does not matter;
            // getColumnIndexOrThrow throws if one is absent.
            return LanlaVex(
                statement.getText(getColumnIndexOrThrow(statement, "metro_id")),
                statement.getText(getColumnIndexOrThrow(statement, "metro_revision")),
                BinarySerializer.fromBytes(
                    statement.getBlob(getColumnIndexOrThrow(statement, "agency_presentation_configs")),
                    ListCodec(AgencyPresentationConfig.SERIALIZER)
                ),
                statement.getText(getColumnIndexOrThrow(statement, "metro_language")),
                BinarySerializer.fromBytes(
                    statement.getBlob(getColumnIndexOrThrow(statement, "frozen_templates")),
                    ListCodec(FrozenLineTemplate.SERIALIZER)
                ),
            )
        } finally {
            statement.close()
        }
    }
}
