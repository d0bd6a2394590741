/*
 * Is a single function object whose integer field a picks one of three jobs, using fields b to e
 * as that job's captured values and the invoke argument as its input. With a equal to 0, each
 * frame time advances the animations of an InfiniteTransition. It scales elapsed time, restarts
 * animations when needed and records whether any animation is still running. With a equal to 1, it
 * adds one lazy-list item per metro area of a loaded search state. Any other value runs a query on
 * a database connection and returns the matching bicycle provider rows as entities.
 */
package androidx.compose.animation.core

import androidx.activity.compose.j_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.x_2
import androidx.compose.runtime.g3_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2
import androidx.room.util.h_2
import bicycle.provider.db.BicycleProviderDaoImpl
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.feature.settings.metro.LazyIndexedItemAdapter
import com.cytadex.feature.settings.metro.MetroAreaLazyItem
import com.cytadex.feature.settings.metro.MetroSearchState
import database.DatabaseConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import transit.metro.BicycleProviderEntity
import transit.metro.provider.db.__Converters_ImageKt

/**
 * Each branch casts b through e and the input to its own types, so a value of a paired with the
 * wrong captured values fails with ClassCastException inside invoke.
 */
class k0_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val timeOverride = b as k1_2<*>
                val transition = c as InfiniteTransition
                val durationScaleRef = d as Ref.FloatRef
                val scope = e as CoroutineScope
                val frameTimeNanos = input as Long
                // When timeOverride holds a non-null state, its numeric value replaces the frame
                // time as the current time. The start time set below still comes from the frame
                // time itself.
                val overrideState = timeOverride.value as n3_2<*>?
                val currentTimeNanos = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val animations = transition.a
                // Restart every animation when no start time is set yet or the duration scale changed
                if (transition.c == Long.MIN_VALUE || durationScaleRef.element != h1_2.f(scope.coroutineContext)) {
                    // Long.MIN_VALUE marks a start time that hasn't been set; the frame time
                    // becomes the origin from which play time is measured.
                    transition.c = frameTimeNanos
                    val content = animations.a
                    val size = animations.c
                    var index = 0
                    while (index < size) {
                        val animation = content[index] as InfiniteTransition.a_2<*, *>
                        index++
                        animation.g = true
                    }
                    // Storing the value read from the context keeps the check above false on later
                    // frames until that value changes again.
                    durationScaleRef.element = h1_2.f(scope.coroutineContext)
                }
                val durationScale = durationScaleRef.element
                if (durationScale == 0.0f) {
                    // Animations are disabled: snap each one and mark it to restart
                    val content = animations.a
                    val size = animations.c
                    var index = 0
                    while (index < size) {
                        val animation = content[index] as InfiniteTransition.a_2<*, *>
                        index++
                        val value = animation.e.c
                        (animation.c as g3_2<Any?>).value = value
                        // Setting g means that the next frame with a nonzero scale records a fresh
                        // start offset h for this animation.
                        animation.g = true
                    }
                } else {
                    // Time since transition.c is divided by the scale: 1,000,000 ns elapsed at
                    // scale 2.0 gives 500,000 ns of play time, so a larger scale slows the
                    // animations.
                    val playTimeNanos = ((currentTimeNanos - transition.c) / durationScale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    var index = 0
                    while (index < size) {
                        val animation = content[index] as InfiniteTransition.a_2<*, *>
                        index++
                        if (!animation.f) {
                            (transition.b as g3_2<Any?>).value = false
                            // A pending restart takes the current play time as this animation's
                            // own start, so its elapsed time counts from zero.
                            if (animation.g) {
                                animation.g = false
                                animation.h = playTimeNanos
                            }
                            // For example, a play time of 900 ns with h at 400 ns gives 500
                            // elapsed nanoseconds, which is passed to both calls below.
                            val elapsedNanos = playTimeNanos - animation.h
                            val value = animation.e.f(elapsedNanos)
                            (animation.c as g3_2<Any?>).value = value
                            animation.f = animation.e.c(elapsedNanos)
                        }
                        // Finished animations are skipped above but still checked here, so one
                        // unfinished animation keeps allFinished false, and true is then written
                        // into transition.d.
                        if (!animation.f) {
                            allFinished = false
                        }
                    }
                    (transition.d as g3_2<Any?>).value = !allFinished
                }
                Unit
            }
            1 -> {
                // Builds one lazy-list entry per metro area in the loaded state, passing the
                // search text, the click callback and the metro area to each item's content.
                val state = b as MetroSearchState.Content.Loaded
                val text = c as String
                val onClick = d as (Any?, Any?) -> Unit
                val metroArea = e as MetroArea
                val listScope = input as LazyListScope
                val metroAreas = state.items
                val keyLambda = j_2(28)
                val contentTypeLambda = j_2(29)
                val itemsSize = metroAreas.size
                // The key, content type and content wrappers all read from metroAreas, so the
                // count passed below matches the list they index into.
                val itemKey = LazyIndexedItemAdapter(keyLambda, metroAreas)
                val itemContentType = x_2(1, contentTypeLambda, metroAreas)
                val itemContent = MetroAreaLazyItem(metroAreas, text, onClick, metroArea)
                listScope.items(itemsSize, itemKey, itemContentType, ComposableLambdaImpl(true, 802480018, itemContent))
                Unit
            }
            else -> {
                // Loads all bicycle provider rows that match the three bound values and maps each
                // one to an entity. When no row matches, it returns an empty list.
                val metroId = b as String
                val metroRevision = c as String
                val metroLanguage = d as String
                val dao = e as BicycleProviderDaoImpl
                val connection = input as DatabaseConnection
                val statement = connection.prepareStatement("SELECT * FROM bicycle_providers WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?")
                val providers = ArrayList<BicycleProviderEntity>()
                try {
                    // Parameters are 1-based and are bound in the same order as the placeholders
                    // in the query.
                    statement.bindString(1, metroId)
                    statement.bindString(2, metroRevision)
                    statement.bindString(3, metroLanguage)
                    // Each column's index comes from h_2.c called with the column name. It is
                    // computed once before the loop and reused for every row.
                    val metroIdIndex = h_2.c(statement, "metro_id")
                    val metroRevisionIndex = h_2.c(statement, "metro_revision")
                    val metroLanguageIndex = h_2.c(statement, "metro_language")
                    val idIndex = h_2.c(statement, "id")
                    val nameIndex = h_2.c(statement, "name")
                    val iconIndex = h_2.c(statement, "icon")
                    val primaryColorIndex = h_2.c(statement, "primary_color")
                    val secondaryColorIndex = h_2.c(statement, "secondary_color")
                    val realTimeSupportedIndex = h_2.c(statement, "is_real_time_supported")
                    while (statement.step()) {
                        val rowMetroId = statement.getText(metroIdIndex)
                        val rowMetroRevision = statement.getText(metroRevisionIndex)
                        val rowMetroLanguage = statement.getText(metroLanguageIndex)
                        val id = statement.getText(idIndex)
                        val name = statement.getText(nameIndex)
                        // A SQL NULL icon gives a null image; otherwise the blob goes to
                        // deserializeImage.
                        val iconBytes = if (statement.isNull(iconIndex)) {
                            null
                        } else {
                            statement.getBlob(iconIndex)
                        }
                        val image: PersistentImage? = if (iconBytes == null) {
                            null
                        } else {
                            dao.converters.value
                            __Converters_ImageKt.deserializeImage(iconBytes)
                        }
                        // Long to Int keeps only the low 32 bits, so a stored 4294901760
                        // (0xFFFF0000) becomes -65536.
                        val primaryColor = statement.getLong(primaryColorIndex).toInt()
                        val secondaryColor = statement.getLong(secondaryColorIndex).toInt()
                        // Any nonzero stored value counts as true.
                        val isRealTimeSupported = statement.getLong(realTimeSupportedIndex).toInt() != 0
                        val provider = BicycleProviderEntity(rowMetroId, rowMetroRevision, rowMetroLanguage, id, name, image, primaryColor, secondaryColor, isRealTimeSupported)
                        providers.add(provider)
                    }
                } finally {
                    // The statement is closed even when binding or reading throws, and the
                    // exception still propagates to the caller.
                    statement.close()
                }
                providers
            }
        }
    }
}
