package app.search.locations

import android.content.Context
import app.callbacks4.SearchRequest
import app.callbacks4.SearchResultFactory
import app.callbacks4.SearchResultSection
import com.cytadex.app.R
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.search.SearchProvider
import com.cytadex.transit.LocationDescriptor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import geocoding.GeocodingAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Finds addresses for the query in the user's metro through the app's geocoding repository (the
 * device geocoder, bounded by the metro). It stands where the search server's places provider
 * ([LocationSearchProvider]) waits for its request and answer structs, which no source holds.
 * With no user metro stored nothing is found.
 */
class GeocodingSearchProvider(
    context: Context,
    private val geocodingRepository: GeocodingRepository,
    private val userRepository: UserRepository,
) : SearchProvider<List<Pair<LocationDescriptor, Int>>>(context, NAME) {

    /** Each row's location by the row's id; a row is picked through it. */
    private val descriptorsById = ConcurrentHashMap<String, LocationDescriptor>()

    override fun isAvailable(): Boolean = true

    /** The answer depends on the query and on centerQuery, from which distances are measured (the metro bounds the search), so both make the cache key. */
    override fun adjustQuery(centerQuery: LatLonE6?, query: String): String = query.trim() + KEY_SEPARATOR + centerQuery

    /** The addresses found, each with its distance in meters from centerQuery (-1 when unknown). */
    override fun requestSuggestions(executor: ThreadPoolExecutor, query: String, centerQuery: LatLonE6?): Task<List<Pair<LocationDescriptor, Int>>> {
        val address = query.trim()
        if (address.isEmpty()) return Tasks.forResult(emptyList())
        return Tasks.call(executor) {
            runBlocking {
                val metroId = userRepository.user.first()?.metroId ?: return@runBlocking emptyList()
                geocodingRepository.getForwardGeocodingResult(metroId, address).addresses.map { found ->
                    val distance = centerQuery?.distanceTo(found.coordinates)?.roundToInt() ?: -1
                    toDescriptor(found) to distance
                }
            }
        }
    }

    override fun requestResults(executor: ThreadPoolExecutor, request: SearchRequest): Task<LocationDescriptor> {
        val descriptor = descriptorsById[request.id]
            ?: return Tasks.forException(ApplicationBugException("Unknown location id: " + request.id))
        return Tasks.forResult(descriptor)
    }

    /** One titled section of the found addresses; none when nothing was found. */
    override fun createLoader(context: Context, providerName: String, query: String, searchResult: List<Pair<LocationDescriptor, Int>>): SearchResultSection? {
        if (searchResult.isEmpty()) return null
        val rows = searchResult.map { (descriptor, distance) ->
            SearchResultFactory.create(name, query, descriptor, null, distance).also { descriptorsById[it.id] = descriptor }
        }
        return SearchResultSection(name, context.getString(R.string.search_locations_section_title), rows, null, null)
    }

    private fun toDescriptor(address: GeocodingAddress): LocationDescriptor =
        LocationDescriptor(
            LocationDescriptor.LocationType.COORDINATE, null, null, address.address, address.addressTitle,
            null, address.coordinates, address.addressSubtitle, null, null,
        )

    companion object {
        const val NAME = "geocoding"
        private const val KEY_SEPARATOR = '\u0000'
    }
}
