/*
 * Holds four untyped constructor values that each entry point casts to its own expected types, so
 * one class serves four unrelated callbacks and a given instance only works for the callback
 * matching what it was built with; any other call throws ClassCastException. recordClick logs a
 * click event through the adapter's analytics session, then forwards the click to the provider's
 * reader. create builds a BackgroundComponent from a dependency container, using the four values
 * as executor keys. g reacts to a fragment result bundle, and onComplete resolves a picked stop
 * for the map location picker once a task finishes.
 */
package app.adapter.plugins

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.z_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.cytadex.app.actions.notifications.TripNotificationsEntryPointHelper
import com.cytadex.app.core.AppCore
import app.notifications.linestop.TripNotificationPayload
import com.cytadex.app.runnables.DependencyContainer
import com.cytadex.app.runnables.InstanceFactory
import com.cytadex.app.runnables.QualifiedKey
import com.cytadex.location.mappicker.MapLocationPickerActivity
import com.cytadex.map.items.MapItem
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import ticketholder.SparseViewHolder
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitStop
import components.BackgroundComponent
import dependencies.AuxiliaryService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class BoundCallback(
    val adapterLazy: Any, val pluginViewModel: Any, val holderLazy: Any, val jsonObject: Any,
) : z_2, InstanceFactory, OnCompleteListener<Any> {

    /**
     * Builds the event from the holder's view context and the same item later handed to onClick,
     * and records it before delegating.
     */
    fun recordClick() {
        val adapterLazy = adapterLazy as PluginAdapter
        val pluginViewModel = pluginViewModel as WalletProvider
        val holderLazy = holderLazy as SparseViewHolder
        val jsonObject = jsonObject as WalletItem2
        adapterLazy.analyticsRecorderOwner.addEvent(
            pluginViewModel.writer.createClickEvent(
                holderLazy.itemView.context,
                jsonObject
            )
        )
        pluginViewModel.reader.onClick(holderLazy, jsonObject)
    }

    /**
     * All four fields must be QualifiedKey instances; the first three resolve to Executors and the
     * last to a ScheduledExecutorService, and a null lookup is passed through as null rather than
     * rejected here.
     */
    override fun create(container: DependencyContainer): Any? {
        val adapterLazy = adapterLazy as QualifiedKey
        val pluginViewModel = pluginViewModel as QualifiedKey
        val holderLazy = holderLazy as QualifiedKey
        val jsonObject = jsonObject as QualifiedKey

        return BackgroundComponent(
            container.getProvider(AppCore::class.java),
            container.getDeferred(AuxiliaryService::class.java),
            container.get(adapterLazy) as Executor?,
            container.get(pluginViewModel) as Executor?,
            container.get(holderLazy) as Executor?,
            container.get(jsonObject) as ScheduledExecutorService?
        )
    }

    override fun g(bundle: Bundle, key: String) {
        val adapterLazy = adapterLazy as TripNotificationPayload
        val pluginViewModel = pluginViewModel as TripNotificationsEntryPointHelper
        val holderLazy = holderLazy as Button
        val jsonObject = jsonObject as ProgressBar
        // Bundle.getBoolean returns false for a missing key, so an absent flag counts as not
        // confirmed and nothing happens.
        if (bundle.getBoolean("confirmed"))
            // The new payload copies stop, line and time from the original and passes true as its
            // fourth argument; the button and progress bar go to the helper along with it.
            pluginViewModel.activateNotification(holderLazy, jsonObject, TripNotificationPayload(adapterLazy.stopId,adapterLazy.lineId,adapterLazy.fromTime,true))
    }

    override fun onComplete(task: Task<Any>) {
        val adapterLazy = adapterLazy as MapLocationPickerActivity
        val pluginViewModel = pluginViewModel as LocationDescriptor
        val holderLazy = holderLazy as ServerId
        val jsonObject = jsonObject as MapItem
        // The tag check compares references, so the result is dropped if the location view now
        // carries any descriptor object other than the one this callback was built with.
        if (task.isCanceled || (adapterLazy.locationView.tag as LocationDescriptor?) !== pluginViewModel) {
            return
        } else {
            val serverId = holderLazy
            // A failed task yields a null index, which falls through to the original descriptor
            // below instead of throwing.
            val metroEntityIndex = if (task.isSuccessful) task.result as MetroEntityIndex? else null
            val locationToPick: TransitStop? = metroEntityIndex?.findStop(serverId)
            // When a stop with this server id is found, the picker gets a descriptor built from
            // it; otherwise it falls back to the descriptor it started with.
            if (locationToPick != null) {
                adapterLazy.onLocationPicked(jsonObject, LocationDescriptor.fromStop(locationToPick))
            } else {
                adapterLazy.onLocationPicked(jsonObject, pluginViewModel)
            }
        }
    }


}
