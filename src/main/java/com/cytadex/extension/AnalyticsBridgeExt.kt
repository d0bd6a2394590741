/*
 * Routes old-style analytics events from a context or a fragment to whatever can record them. For
 * a context, it walks the ContextWrapper chain to the first AnalyticsSession and adds the event
 * there. For a fragment, it first looks for an AnalyticsRecorderProvider and sends it the event
 * converted to the core model by matching enum names. Only when no provider is found does it fall
 * back to an AnalyticsSession found the same way. Events with no target are logged and dropped,
 * and findBaseActivity walks the same wrapper chain.
 */
@file:JvmName("AnalyticsBridgeExt")

package com.cytadex.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import analytics.flow2.AnalyticsRecorderProvider
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSession
import com.cytadex.core.analytics.model.AnalyticsEventKey
import logging.Logger

/**
 * Unwraps through each ContextWrapper's baseContext and stops at the first AnalyticsSession or at
 * a context that is not a wrapper; a null context skips the loop and is only logged.
 */
fun recordEventInContext(context: Context?, event: AnalyticsEvent) {
    var walkingContext: Context? = context
    var analyticsSession: AnalyticsSession? = null
    while (walkingContext != null) {
        if (walkingContext is AnalyticsSession) {
            analyticsSession = walkingContext
            break
        }

        if (walkingContext is ContextWrapper) {
            walkingContext = walkingContext.baseContext
        } else {
            break
        }
    }

    if (analyticsSession == null) {
        Logger.log("BridgeExt", "Provided context, ${context?.javaClass?.name}, who do not support analytics")
        return
    }

    analyticsSession.addEvent(event)
}

fun recordEventInFragment(fragment: Fragment?, event: AnalyticsEvent) {
    // Looks at the fragment itself, then its parent fragment, then its activity, and the first
    // match wins; a null fragment gives null at every step.
    val flowProvider: AnalyticsRecorderProvider? = fragment as? AnalyticsRecorderProvider
            ?: (fragment?.parentFragment as? AnalyticsRecorderProvider)
            ?: (fragment?.activity as? AnalyticsRecorderProvider)

    if (flowProvider != null) {
        // Once a recorder provider is found, a failed conversion is only logged and never falls back to the old way
        val newEvent = convertOldEvent(event)
        if (newEvent != null) {
            flowProvider.analyticsRecorder.record(newEvent)
        } else {
            Logger.log("BridgeExt", "Couldn't convert old event in ${fragment?.javaClass?.name}: ${event.eventKey}, ${event.attributes}")
        }
        return
    }

    // Reached only when none of the three is a recorder provider, and checked in the same order.
    val analyticsSession: AnalyticsSession? = fragment as? AnalyticsSession
            ?: (fragment?.parentFragment as? AnalyticsSession)
            ?: (fragment?.activity as? AnalyticsSession)

    if (analyticsSession == null) {
        Logger.log("BridgeExt", "Provided fragment, ${fragment?.javaClass?.name}, who do not support analytics")
        return
    }

    analyticsSession.addEvent(event)
}

/** The fragment's own form of recordEventInFragment. */
@JvmName("recordEventInOwnFragment")
fun Fragment.recordEventInFragment(event: AnalyticsEvent) {
    recordEventInFragment(this, event)
}

/** Sends the event through the fragment, its parent or its activity, as recordEventInFragment does. */
fun Fragment.sendAnalyticsEvent(event: AnalyticsEvent) {
    recordEventInFragment(this, event)
}

/**
 * Matches by enum name, so it returns null if the event key or any one attribute key has no core
 * entry of the same name; for example, attributes with one known and one unknown key drop the
 * whole event, while empty attributes give an event with an empty map.
 */
fun convertOldEvent(oldEvent: AnalyticsEvent): com.cytadex.core.analytics.model.AnalyticsEvent? {
    val eventKey = AnalyticsEventKey.entries
            .find { it.name == oldEvent.eventKey.name }
            ?: return null

    val attributes = HashMap<AnalyticsAttributeKey, String>()
    for (entry in oldEvent.attributes) {
        val key = AnalyticsAttributeKey.entries.find { it.name == entry.key.name } ?: return null
        attributes[key] = entry.value
    }

    return com.cytadex.core.analytics.model.AnalyticsEvent(eventKey, attributes)
}

/**
 * Returns null for a null context or when the wrapper chain ends without reaching a
 * CytadexBaseComponentActivity.
 */
fun findBaseActivity(context: Context?): CytadexBaseComponentActivity? {
    var walkingContext = context
    while (walkingContext != null) {
        if (walkingContext is CytadexBaseComponentActivity){
            return walkingContext
        }
        if (walkingContext is ContextWrapper) {
            walkingContext = walkingContext.baseContext
        } else {
            return null
        }
    }
    return null
}
