/*
 * Gathers several async callbacks into one object that holds three untyped values plus a kind
 * code, and each callback casts those values to the types it needs. A fragment result goes to the
 * presenter's handleFreemiumTry. Task completion either rebuilds the favorite lines from a loaded
 * entity index or passes the outcome to an executor holder. A failure calls the ad view's showAd,
 * and a success converts a task's value into map layer tags for a subscriber. Only onComplete
 * reads kind; the other callbacks assume the instance was built for them.
 */
package com.cytadex.app.home.lines.favorites

import app.activation.Ticket2
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.b_2
import com.cytadex.CytadexApplication
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.app.ads.CytadexAdView
import com.cytadex.metroentities.MetroEntityIndex
import app.request.ErrorCodes
import app.resources9.ExecutorHolder
import app.subscription.freemium.FreemiumPresenter
import helpers.SwitchRunnable
import layers.MapLayerTag
import tags.TagSubscriber

class ResultDispatcher(
    private val target: Any,
    private val argument: Any,
    private val callback: Any,
    private val kind: Int,
) :
    OnCompleteListener<MetroEntityIndex>,
    OnFailureListener,
    FragmentResultListener,
    OnSuccessListener<b_2> {

    /**
     * requestKey and the result bundle are not read, so any result delivered to this listener
     * starts the presenter call.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val presenter = target as FreemiumPresenter
        val activity = argument as FragmentActivity
        val onRestartRequest = callback as () -> Unit
        presenter.handleFreemiumTry(activity, onRestartRequest)
    }

    override fun onComplete(task: Task<MetroEntityIndex>) {
        when (kind) {
            0 -> {
                val fragment = target as FavoriteLinesFragment
                val frequentTransitLines = argument as ArrayList<*>
                val followed = callback as ArrayList<*>
                // A pending favorites load is cancelled first, so an older load cannot overwrite
                // the list this completion is about to build.
                val task2 = fragment.loadTask
                if (task2 != null) {
                    task2.cancel(true)
                    fragment.loadTask = null
                }

                // The entities task has finished, so the fragment's reference to it is cleared.
                fragment.entitiesTask = null

                // A cancelled task ends here silently and shows no error adapter.
                if (task.isCanceled) return

                // The result is read only when the task succeeded, because reading it from a
                // failed task throws.
                val metroEntityIndex = if (task.isSuccessful) task.result else null
                if (metroEntityIndex != null) {
                    // The frequent and followed lines are each matched with their entities from
                    // the same index.
                    val frequentTransitLinesWithEntities = metroEntityIndex.frequentLineEntities.attach(frequentTransitLines)
                    val favoriteLinesWithEntities = metroEntityIndex.favoriteLineEntities.attach(followed)
                    val loadFavoritesTask = fragment.LoadFavoritesTask(fragment.favoritesData, frequentTransitLines, frequentTransitLinesWithEntities, favoriteLinesWithEntities, fragment.loadOptions())
                    loadFavoritesTask.execute(fragment.getContext())
                    // Storing the new load lets the next completion cancel it.
                    fragment.loadTask = loadFavoritesTask
                } else {
                    // The exception can be null when the task succeeded but returned a null index,
                    // and createErrorAdapter receives it as it is.
                    val e = task.exception
                    fragment.recyclerView.setAdapter(ErrorCodes.createErrorAdapter(fragment.recyclerView.getContext(), e))
                }
            }
            else -> {
                val holder = target as ExecutorHolder
                val activationResult = argument as Ticket2
                val activity = callback as Context
                // task.exception is null on success, so handleResult then gets null.
                holder.handleResult(task.exception, activationResult, activity)
            }
        }
    }

    override fun onFailure(e: Exception) {
        val adView = target as CytadexAdView
        val cytadexApplication = argument as CytadexApplication
        val cytadexActivity = callback as CytadexBaseComponentActivity
        // The ad view's own adSource is reused, with null as the last argument.
        adView.showAd(cytadexApplication, cytadexActivity, adView.adSource, null)
    }

    override fun onSuccess(result: b_2) {
        val mapLayerTag = target as MapLayerTag
        val glideTask = argument as Task<*>
        val subscriber = callback as TagSubscriber
        // A FirebaseRemoteConfigException from reading the stored task is swallowed, so no tags
        // are posted to the subscriber.
        try {
            val values = glideTask.result as b_2?
            if (values != null) {
                val mapLayerTags = mapLayerTag.converter.convert(values)
                // Conversion runs on the calling thread, and delivery to the subscriber is queued
                // on mapLayerTag's executor.
                mapLayerTag.executor.execute(SwitchRunnable(8, subscriber, mapLayerTags))
            }
        } catch (ignore: FirebaseRemoteConfigException) {
        }
    }
}
