/*
 * Replaces current-location placeholders in a trip planner route with concrete locations. then
 * runs as a Task continuation: it takes the finished route and passes the origin, the destination
 * and each intermediate location of type CURRENT through resolveCurrentLocation. That method
 * blocks on a lookup run on the IO executor and mapped on the computation executor. Other steps
 * are copied unchanged into a new route with the same id.
 */
package app.tripplanner

import android.content.Context
import app.location.LocationResult
import app.location.LocationResultMapper
import app.location.LocationTask
import app.resources4.MetroContext
import app.resources4.StringResources
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.tripplanner.TripPlannerRouteSequence
import com.cytadex.tripplanner.TripPlannerRouteSequenceStep
import java.util.concurrent.ExecutionException

class CurrentLocationResolver(val context: Context) : Continuation<TripPlannerRoute, TripPlannerRoute> {

    /**
     * Tasks.await blocks the calling thread and throws if called on the main thread. Lookup
     * failures surface as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun resolveCurrentLocation(location: LocationDescriptor): LocationDescriptor {
        if (location.type === LocationDescriptor.LocationType.CURRENT) {
            val currentLocation = LocationDescriptor.fromCoordinates(
                location.coordinates
            )
            val task = Tasks
                .call(CytadexExecutors.IO, LocationTask(context, MetroContext.get(context), currentLocation, true))
                .continueWith(CytadexExecutors.COMPUTATION,
                    LocationResultMapper()
                )
            val result = Tasks.await(task) as LocationResult
            val data = result.location
            // When the lookup finds nothing, the caller's own descriptor is retitled in place as a
            // tapped location and returned.
            if (data == null) {
                location.title = context.getString(StringResources.map_tapped_location)
            }
            return data ?: location
        }
        return location
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun then(task: Task<TripPlannerRoute?>): TripPlannerRoute? {
        // A route task that yields null produces null rather than an exception.
        val route = task.result ?: return null
        val origin: LocationDescriptor = resolveCurrentLocation(route.origin)
        val destination: LocationDescriptor = resolveCurrentLocation(route.destination)
        val parts = route.sequence.steps
        val resolvedParts = ArrayList<TripPlannerRouteSequenceStep>(parts.size)
        for (part in parts) {
            val location = part as? TripPlannerIntermediateLocation
            resolvedParts.add(if (location != null && location.locationDescriptor.type === LocationDescriptor.LocationType.CURRENT)
                TripPlannerIntermediateLocation(resolveCurrentLocation(location.locationDescriptor), location.locationType) else part)
        }
        return TripPlannerRoute(route.id, origin, destination, TripPlannerRouteSequence(resolvedParts))
    }
}
