/*
 * Packs unrelated one-argument functions into one class and picks the behaviour from the kind
 * fixed at construction. Each branch casts its argument to the type it expects, so an argument of
 * the wrong type throws a ClassCastException. Kinds 2 and 5 ignore the input, kind 3 only sets a
 * semantics property, and any kind outside 0 to 5 reads a Chip's enabled state.
 */
package util.time

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.h_2
import com.google.android.material.chip.Chip
import database.DatabaseConnection
import registry.Registry
import registry.RegistryEntry
import transit.metro.MetroRevisionInfo

public class ConfigurableFunction(@JvmField public val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val charValue = value as Char
                // Only 'T' or 't' gives true; every other character gives false.
                charValue == 'T' || charValue == 't'
            }
            1 -> {
                val entry = value as RegistryEntry
                Registry.Companion.from(entry.value)
            }
            2 -> Unit
            3 -> {
                (value as SemanticsPropertyReceiver).set(SemanticsProperties.e, Unit)
                Unit
            }
            4 -> {
                val connection = value as DatabaseConnection
                // Reads every row of the revisions table. Column indexes are resolved once by name
                // before stepping, and the statement is closed in finally even when a read throws.
                val query = connection.prepare("SELECT * FROM metro_revisions")
                try {
                    val _stmtId1MetroId: Int = h_2.c(query, "metro_id")
                    val _stmtId1MetroRevision: Int = h_2.c(query, "metro_revision")
                    val _stmtId1PrevMetroRevision: Int = h_2.c(query, "prev_metro_revision")
                    val _result: MutableList<MetroRevisionInfo> = ArrayList()
                    while (query.step()) {
                        val _item1: MetroRevisionInfo
                        val _tmpMetroId: String
                        _tmpMetroId = query.getText(_stmtId1MetroId)
                        val _tmpMetroRevision: String
                        _tmpMetroRevision = query.getText(_stmtId1MetroRevision)
                        val _tmpPrevMetroRevision: String?
                        if (query.isNull(_stmtId1PrevMetroRevision)) {
                            _tmpPrevMetroRevision = null
                        } else {
                            _tmpPrevMetroRevision = query.getText(_stmtId1PrevMetroRevision)
                        }
                        _item1 = MetroRevisionInfo(_tmpMetroId, _tmpMetroRevision, _tmpPrevMetroRevision)
                        _result.add(_item1)
                    }
                    _result
                } finally {
                    query.close()
                }
            }
            5 -> null
            else -> (value as Chip).isEnabled
        }
    }
}
