/*
 * Builds Play Services tasks that resolve location descriptors for on-demand rides and
 * subscriptions. Each descriptor is loaded on the IO executor, mapped on the computation executor,
 * and reported to a LocationTaskListener. A missing descriptor yields a task that is already
 * complete with a null result. The list builders add tasks in a fixed order per item, so a caller
 * can match each result to its point by index.
 */
package com.cytadex.app.tod

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodSubscription
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription
import com.cytadex.transit.LocationDescriptor
import listeners.LocationTaskListener
import locations.LocationResultMapper
import locations.LocationTask
import app.resources4.MetroContext

object TodLocationTasks {

    /**
     * Both branches return Task<*> so they share one type. The listener is registered on the
     * mapped task, and that same task is the one returned.
     */
    fun createLocationTask(context: Context, metroContext: MetroContext, locationDescriptor: LocationDescriptor?): Task<*> =
        if (locationDescriptor != null) {
            Tasks.call(CytadexExecutors.IO, LocationTask(context, metroContext, locationDescriptor, true))
                .continueWith(CytadexExecutors.COMPUTATION, LocationResultMapper())
                .addOnCompleteListener(LocationTaskListener(locationDescriptor, 14))
        } else {
            // Keeps one task per slot even when a point is absent, so list positions stay fixed.
            Tasks.forResult(null)
        }

    fun createRideLocationTasks(appContext: Context, metroContext: MetroContext, rides: List<TodRide>): ArrayList<Task<*>> {
        // Four tasks are added per ride, in the order origin, pickup, drop-off, destination. For
        // example, 3 rides give 12 tasks, and ride i occupies indexes 4i to 4i+3.
        val locationTasks = ArrayList<Task<*>>(rides.count() * 4)
        rides.forEach { ride ->
            val journey = ride.journey
            locationTasks.add(createLocationTask(appContext, metroContext, journey.origin))
            locationTasks.add(createLocationTask(appContext, metroContext, journey.pickup))
            locationTasks.add(createLocationTask(appContext, metroContext, journey.dropOff))
            locationTasks.add(createLocationTask(appContext, metroContext, journey.destination))
        }
        return locationTasks
    }

    fun createSubscriptionLocationTasks(
        appContext: Context,
        metroContext: MetroContext,
        subscriptions: List<TodSubscription>,
    ): ArrayList<Task<*>> {
        // Only weekly shuttle subscriptions add tasks, origin then destination, and other kinds
        // are skipped. Index 2k therefore maps to the k-th shuttle subscription, not to the k-th
        // subscription.
        val locationTasks = ArrayList<Task<*>>(subscriptions.count() * 2)
        subscriptions.forEach { subscription ->
            when (subscription) {
                is TodWeeklyShuttleSubscription -> {
                    val shuttleJourney = subscription.shuttleInfo.shuttleJourney
                    val originPoi = shuttleJourney.origin
                    val destinationPoi = shuttleJourney.destination
                    locationTasks.add(createLocationTask(appContext, metroContext, originPoi))
                    locationTasks.add(createLocationTask(appContext, metroContext, destinationPoi))
                }
            }
        }
        return locationTasks
    }
}
