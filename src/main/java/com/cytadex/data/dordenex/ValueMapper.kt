/*
 * Maps one untyped input to an output through a branch fixed at construction. Each branch casts
 * the input to the type it expects, so a mismatched input throws ClassCastException. The branches
 * build search text, unwrap wrapper objects, configure an HTTP client builder, copy Compose state
 * and count database rows.
 */
package com.cytadex.data.dordenex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.text.input.f0_2
import androidx.datastore.core.CorruptionException
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry
import com.cytadex.domain.favorites.locations.FavoriteLocations
import com.cytadex.gallery.EmbeddedGalleryFragment
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import kotlin.text.StringsKt
import kotlin.text.n_2
import mapper.toFavoriteLocation
import okhttp3.OkHttpClient
import sqlite.DatabaseConnection
import tokens.TextToken

/**
 * Function that applies one of several value transformations, chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ValueMapper(private val kind: Int) : (Any?) -> Any? {

    /**
     * Creates the mapper of kind 11; [tag] is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") tag: String) : this(11)

    /**
     * The kind is fixed per instance, so one instance always takes the same branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Only checks the type; the exception itself is discarded and null is returned.
            0 -> {
                input as CorruptionException
                null
            }
            1 -> {
                // Search text: metro area name and aliases, then country name and aliases
                val item = input as Pair<*, *>
                // Words are joined by single spaces: name "Oslo", aliases ["Kristiania"], country
                // "Norway" with no aliases gives "Oslo Kristiania Norway".
                val builder = StringBuilder()
                val metroArea = item.first as MetroArea
                builder.append(metroArea.name)
                for (alias in metroArea.keywords) {
                    builder.append(' ')
                    builder.append(alias)
                }
                val country = item.second as MetroAreaCountry
                builder.append(' ')
                builder.append(country.name)
                for (alias in country.keywords) {
                    builder.append(' ')
                    builder.append(alias)
                }
                builder.toString()
            }
            2 -> (input as FavoriteLocations.Entry).location.toFavoriteLocation()
            3 -> {
                // Strips the surrounding quotes of a quoted cookie value
                val cookie = input as Pair<Any?, String>
                // Both checks use the quote character on the second element; when either fails the
                // same pair is returned, otherwise a copy with only the second element replaced.
                if (n_2.s(cookie.second, "\"", false) && n_2.l(cookie.second, "\"", false)) {
                    cookie.copy(second = StringsKt.U(cookie.second))
                } else {
                    cookie
                }
            }
            // Mutates the builder passed in and returns Unit rather than the builder.
            4 -> {
                val builder = input as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }
            5 -> (input as TextToken).text.length
            6 -> (input as Sequence<*>).iterator()
            7 -> (input as Char) == '-'
            8 -> {
                val state = input as MutableState<*>
                // Throws IllegalArgumentException for any other MutableState implementation.
                require(state is SnapshotMutableState<*>)
                var saved: Any? = null
                // A null value skips the conversion, so the new state holds null.
                if (state.value != null) {
                    val stateValue = state.value!!
                    saved = (f0_2.d.b as (Any) -> Any?).invoke(stateValue)
                }
                // The result is a new state object that keeps the original mutation policy.
                mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
            }
            9 -> (input as TripPlannerIntermediateLocation).location
            10 -> {
                val connection = input as DatabaseConnection
                val statement = connection.prepare(
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                )
                val count: Int
                try {
                    // An empty result yields 0; the Long count is narrowed with toInt.
                    count = if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    // Runs even when reading throws, so the statement is closed on every path.
                    statement.close()
                }
                count
            }
            else -> {
                (input as EmbeddedGalleryFragment.Listener).onDismiss()
                // Reached for every kind outside 0 to 10, including 11 from the String
                // constructor; returns false after the listener call.
                false
            }
        }
    }
}
