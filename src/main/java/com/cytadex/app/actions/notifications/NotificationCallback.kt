/*
 * Holds four untyped slots and a kind, and casts those slots to different types in each of its
 * three entry points, so a caller must fill them to match the method that will be invoked. Casts
 * run before any other work, so a mismatch throws ClassCastException before any side effect. apply
 * opens a camera capture session and hands back a future for it. g starts a trip notification for
 * the line id found in a bundle. then chains a second task onto a finished one, and what it starts
 * depends on kind.
 */
package com.cytadex.app.actions.notifications

import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import androidx.camera.camera2.internal.t_2
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.z_2
import androidx.work.impl.d_2
import app.resources4.MetroContext
import camera.SyncCaptureSession
import camerasetup.SessionConfig
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.cytadex.CytadexExecutors
import com.cytadex.app.mot.purchase.model.MotQrCodeScanResult
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import config.AppConfiguration
import app.converters.ConfigKeys
import futures.AsyncTransform
import futures.CompletedFuture
import futures.FutureUtils
import mot.MotQrCodeScanTask
import places.CountryFilter
import placesapi.PlacesAutocompleteRequest
import placesapi.PlacesAutocompleteResponse
import placessearch.PlacesSearchProvider
import sessionopen.OpenSessionResolver
import support.CameraDeviceHandle
import app.notifications.linestop.TripNotificationPayload
import app.util3.Preconditions2
import app.util3.StringUtils2
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/** Shared callback object; [kind] selects what [then] does. */
class NotificationCallback(
    @JvmField val owner: Any?,
    @JvmField val helper: Any?,
    @JvmField val view: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : z_2, SuccessContinuation<Any?, Any?>, AsyncTransform<Any?, Void?> {

    /**
     * Expects a SyncCaptureSession, a CameraDevice, a SessionConfig and the deferrable surface
     * list in the four slots, in that order.
     */
    override fun apply(input: Any?): ListenableFuture<Void?> {
        val session = owner as SyncCaptureSession
        val cameraDevice = helper as CameraDevice
        val sessionConfig = view as SessionConfig
        val deferrableSurfaces = extra as List<*>
        val list = input as List<*>
        // With the force-close quirk on, each session in the list returned by the repository's a()
        // is closed before the new one is opened.
        if (session.forceCloseQuirk.enabled) {
            for (openedSession in session.repository.a() as ArrayList<t_2>) {
                openedSession.close()
            }
        }
        SyncCaptureSession.debugLog()
        // The disabled flag is read and openFuture is written while holding session.lock, so both
        // happen as one step for other code that takes that lock.
        return synchronized(session.lock) {
            if (!session.disabled) {
                val repository = session.repository
                synchronized(repository.b) {
                    repository.e.add(session)
                }
                val deviceHandle = CameraDeviceHandle(cameraDevice, session.handler)
                // CallbackToFutureAdapter calls the resolver's attachCompleter at once, and the
                // returned future completes only when the resolver sets its completer.
                val future = CallbackToFutureAdapter.getFuture(OpenSessionResolver(session, deferrableSurfaces, deviceHandle, sessionConfig))
                // The future is stored on the session before the listener is attached, so the
                // listener and the returned wrapper both see the same stored future.
                session.openFuture = future
                val callback = d_2(session)
                val executor = j1_2.k()
                // Once the future is done, CallbackRunnable hands its outcome to the d_2 callback
                // on the executor from j1_2.k().
                future.addListener(FutureUtils.CallbackRunnable(future, callback), executor)
                // The caller receives a wrapper made by nonCancellationPropagating, not the stored
                // future itself.
                return FutureUtils.nonCancellationPropagating(session.openFuture)
            }
            // On a disabled session, nothing is added to the repository and no future is stored,
            // and the caller gets a future that has already failed.
            CompletedFuture.FailedFuture<Void?>(CancellationException("Opener is disabled"))
        }
    }

    /**
     * Expects a snapshot, the entry point helper, a Button and a ProgressBar. A bundle without a
     * "lineId" parcelable returns without activating anything.
     */
    override fun g(bundle: Bundle, s: String) {
        val snapshot = owner as TripNotificationSnapshot
        val tripNotificationsEntryPointHelper = helper as TripNotificationsEntryPointHelper
        val button = view as Button
        val progressBar = extra as ProgressBar
        val nearestId = bundle.getParcelable<ServerId>("lineId") ?: return
        tripNotificationsEntryPointHelper.activateNotification(button, progressBar, TripNotificationPayload(snapshot.stopId, nearestId, snapshot.fromTime, false))
    }

    /**
     * The result is the previous task's value. Kind 1 reads it as the bias location, and the other
     * branch passes it on as the list argument of MotQrCodeScanTask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Kind 1 runs a places autocomplete query, any other kind loads the MOT QR code scan data.
        when (kind) {
            1 -> {
                val provider = owner as PlacesSearchProvider
                val executor = helper as Executor
                val str = view as String?
                val latLonE6 = extra as LatLonE6?
                val latLonE62 = result as LatLonE6?
                val appContext = provider.context
                val appConfig = provider.configuration
                val metroCtx = provider.metroContext
                val uri = Uri.parse("https://maps.googleapis.com/maps/api/place/autocomplete/json")
                val request = PlacesAutocompleteRequest(appContext, uri, false, PlacesAutocompleteResponse::class.java, true)
                Preconditions2.checkNotNullWithMessage(str, "searchQuery")
                request.addParam("input", str)
                val _countries = CountryFilter.create(appConfig, metroCtx)
                if (!StringUtils2.isEmpty(_countries)) {
                    request.addParam("components", _countries)
                }
                // A bias location adds both "location" and a "radius" of 10000, which the Places
                // API reads as metres. For example, 52.1,21.0 gives location "52.1,21.0".
                if (latLonE62 != null) {
                    request.addParam("location", "${latLonE62.latitude},${latLonE62.longitude}")
                    request.addParam("radius", "10000")
                }
                // The extra slot supplies the origin. It is independent of the bias, so either
                // one, both or neither may be sent.
                if (latLonE6 != null) {
                    request.addParam("origin", "${latLonE6.latitude},${latLonE6.longitude}")
                }
                // Language is sent only when the default locale has a non-empty language code.
                val loc = Locale.getDefault()
                if (loc != null && !StringUtils2.isEmpty(loc.language)) {
                    request.addParam("language", loc.language)
                }
                request.addIntParam(appConfig.get(ConfigKeys.PLACES_AUTOCOMPLETE_CHANNEL), "channel")
                // Runs the request on the supplied executor, so the returned task completes with
                // whatever the request produces there.
                return Tasks.call(executor, request) as Task<Any?>
            }
            else -> {
                // Runs on the IO executor instead of a caller-supplied one.
                return Tasks.call(
                    CytadexExecutors.IO,
                    MotQrCodeScanTask(owner as RequestContext, helper as MetroContext, view as AppConfiguration, extra as MotQrCodeScanResult, result as List<*>),
                ) as Task<Any?>
            }
        }
    }
}
